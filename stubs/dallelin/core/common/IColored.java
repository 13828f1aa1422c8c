// Replaces part of the maker's core library: the tint hook blocks and items implement for the colour handlers.
package dallelin.core.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IColored
{
	/** Returns the tint (RGB) for the given tint index of the block or stack described by data. */
	int getColorFor(IColored.Data data, int tintIndex);

	/** What is being tinted: a block (state, and world and pos when placed) or an item stack. */
	public static class Data
	{
		public final IBlockAccess world;
		public final BlockPos pos;
		public final IBlockState state;
		public final ItemStack stack;

		/** A block; world and pos may be null (for example a block drawn without a world). */
		public Data(IBlockState state, IBlockAccess world, BlockPos pos)
		{
			this.state = state;
			this.world = world;
			this.pos = pos;
			this.stack = ItemStack.field_190927_a;
		}

		/** An item stack. */
		public Data(ItemStack stack)
		{
			this.state = null;
			this.world = null;
			this.pos = null;
			this.stack = stack == null ? ItemStack.field_190927_a : stack;
		}
	}
}
