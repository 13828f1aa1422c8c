// Stand-in for Minecraft's StructureVillagePieces: only the members this mod calls.
package net.minecraft.world.gen.structure;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class StructureVillagePieces
{
	public static class PieceWeight
	{
		public Class<? extends Village> field_75090_a;
		public final int field_75088_b;
		public int field_75089_c;
		public int field_75087_d;

		public PieceWeight(Class<? extends Village> pieceClass, int weight, int limit)
		{
			this.field_75090_a = pieceClass;
			this.field_75088_b = weight;
			this.field_75087_d = limit;
		}
	}

	public abstract static class Village extends StructureComponent
	{
		protected int field_143015_k = -1;
		protected Start startPiece;

		public Village() {}

		protected Village(Start start, int type)
		{
			super(type);
			this.startPiece = start;
		}

		/** Pieces stay above the bottom of the world. */
		protected static boolean func_74895_a(StructureBoundingBox box) { return box != null && box.field_78895_b > 10; }

		/** The average height of the ground under the piece: the first free block over solid ground, per column. */
		protected int func_74889_b(World world, StructureBoundingBox box)
		{
			int total = 0, count = 0;
			for (int z = field_74887_e.field_78896_c; z <= field_74887_e.field_78892_f; z++)
				for (int x = field_74887_e.field_78897_a; x <= field_74887_e.field_78893_d; x++)
				{
					BlockPos pos = new BlockPos(x, 64, z);
					if (!box.func_175898_b(pos)) continue;
					// This stops above any non-air block; Minecraft skips leaves, foliage and
					// blocks that don't block movement, and counts no column below the average
					// ground level minus one.
					int y = world.func_72940_L() - 1;
					while (y > 0 && world.func_175623_d(new BlockPos(x, y - 1, z))) y--;
					total += y;
					count++;
				}
			return count == 0 ? -1 : total / count;
		}
	}

	public static class Start extends Village
	{
		public Start() {}

		@Override
		public boolean func_74875_a(World world, java.util.Random random, StructureBoundingBox box) { return true; }
	}
}
