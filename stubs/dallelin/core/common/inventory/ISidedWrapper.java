// Replaces part of the maker's core library: per-face item handler wrappers of a tile that has a facing.
package dallelin.core.common.inventory;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * A tile whose faces each show one of a list of item handler wrappers (or none). The choice per face can be changed by
 * the player in the side-config screen.
 */
public interface ISidedWrapper
{
	SidedWrapper getSidedWrapper();

	/**
	 * Face indexes are kept relative to the block: they are the faces as seen when the block faces north, and
	 * getWrapper turns the asked world side into that frame. Index -1 means the face shows no wrapper.
	 */
	public static class SidedWrapper
	{
		private static final String NBT_NAME = "sidedWrapper";
		private final InvWrapper[] wrappers;
		private final int[] faceIndex = new int[6];

		public SidedWrapper(int defaultIndex, InvWrapper[] wrappers)
		{
			this.wrappers = wrappers;
			for (int face = 0; face < 6; face++) faceIndex[face] = defaultIndex;
		}

		public void setFaceIndex(EnumFacing face, int index) { faceIndex[face.func_176745_a()] = index; }

		public int getFaceIndex(EnumFacing face) { return faceIndex[face.func_176745_a()]; }

		public int getWrapperCount() { return wrappers.length; }

		/**
		 * The wrapper shown on a world side of a block facing blockFacing, or null when that face has none. A null side
		 * (asked from no particular face) gets the first wrapper.
		 */
		public InvWrapper getWrapper(EnumFacing blockFacing, EnumFacing side)
		{
			if (side == null) return wrappers.length > 0 ? wrappers[0] : null;

			int index = faceIndex[toRelative(blockFacing, side).func_176745_a()];
			return index >= 0 && index < wrappers.length ? wrappers[index] : null;
		}

		/** Turns a world side into the side it would be on the same block facing north. */
		private static EnumFacing toRelative(EnumFacing blockFacing, EnumFacing side)
		{
			if (blockFacing == null || blockFacing.func_176740_k() == EnumFacing.Axis.Y || side.func_176740_k() == EnumFacing.Axis.Y) return side;
			return EnumFacing.func_176731_b(side.func_176736_b() - blockFacing.func_176736_b() + EnumFacing.NORTH.func_176736_b() + 4);
		}

		public void writeToNBT(NBTTagCompound nbtTag) { nbtTag.func_74783_a(NBT_NAME, faceIndex); }

		/** Saves without the face list keep the current indexes. */
		public void readFromNBT(NBTTagCompound nbtTag)
		{
			if (!nbtTag.func_74764_b(NBT_NAME)) return;
			int[] saved = nbtTag.func_74759_k(NBT_NAME);
			if (saved.length == 6) System.arraycopy(saved, 0, faceIndex, 0, 6);
		}
	}
}
