/*
 * Builds a vineyard as one piece of a village. buildComponent checks that the 9 by 4 by 7 plot
 * fits before the piece is made. On its first call, func_74875_a levels the piece to the village
 * ground; it then lays dirt, clears the air above and places the rows of pergola.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPergola;

/**
 * A village vineyard: three rows of pergola walls grown with grapevines under a grapevine roof,
 * on a plot of dirt.
 */
public class Component_Vineyard extends StructureVillagePieces.Village
{
	private static final int SIZE_X = 9, SIZE_Y = 4, SIZE_Z = 7;

	/**
	 * The empty constructor serves structure loading from saved data, which fills in the piece
	 * afterwards.
	 */
	public Component_Vineyard() {}

	public Component_Vineyard(StructureVillagePieces.Start start, int type, StructureBoundingBox box, EnumFacing facing)
	{
		super(start, type);
		// Sets the facing that the piece-relative placing calls below use to map x and z.
		this.func_186164_a(facing);
		this.field_74887_e = box;
	}

	/** Null when the pergola block is off, or the plot doesn't fit among the other pieces. */
	public static Component_Vineyard buildComponent(StructureVillagePieces.Start start, List<StructureComponent> pieces, int x, int y, int z, EnumFacing facing, int type)
	{
		if (Values.blockPergola == null) return null;
		// The box spans SIZE_X by SIZE_Y by SIZE_Z from x, y, z, turned to the facing.
		StructureBoundingBox box = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, SIZE_X, SIZE_Y, SIZE_Z, facing);
		// A box whose bottom is not above y 10 is refused, as is one that overlaps any existing
		// piece.
		return func_74895_a(box) && StructureComponent.func_74883_a(pieces, box) == null ? new Component_Vineyard(start, type, box, facing) : null;
	}

	@Override
	public boolean func_74875_a(World world, Random random, StructureBoundingBox box)
	{
		// A negative level means the ground has not been measured yet. Once measured, the box is
		// shifted so its bottom sits one block below the average ground. Example: with ground at
		// 64 and the box at 70, the shift is -7, which puts the dirt at 63.
		if (field_143015_k < 0)
		{
			field_143015_k = func_74889_b(world, box);
			// Returning true without building leaves the level unset, so a later call measures
			// again.
			if (field_143015_k < 0) return true;
			field_74887_e.func_78886_a(0, field_143015_k - field_74887_e.field_78895_b - 1, 0);
		}

		IBlockState air = Blocks.field_150350_a.func_176223_P();
		IBlockState wall = Values.blockPergola.func_176223_P().func_177226_a(BlockPergola.VARIANT, BlockPergola.EnumType.WALL_GRAPEVINE);
		IBlockState roof = Values.blockPergola.func_176223_P().func_177226_a(BlockPergola.VARIANT, BlockPergola.EnumType.TOP_GRAPEVINE);

		func_175804_a(world, box, 0, 0, 0, SIZE_X - 1, 0, SIZE_Z - 1, Blocks.field_150346_d.func_176223_P(), Blocks.field_150346_d.func_176223_P(), false);
		// Clears the three layers above the floor so terrain doesn't cut into the vines.
		func_175804_a(world, box, 0, 1, 0, SIZE_X - 1, SIZE_Y - 1, SIZE_Z - 1, air, air, false);
		// Rows run at z 1, 3 and 5, each from x 1 to 7, which leaves a one-block path around and
		// between them.
		for (int z = 1; z < SIZE_Z; z += 2)
			for (int x = 1; x < SIZE_X - 1; x++)
			{
				func_175811_a(world, wall, x, 1, z, box);
				// The roof sits directly on each wall, at y 2.
				func_175811_a(world, roof, x, 2, z, box);
			}
		return true;
	}
}
