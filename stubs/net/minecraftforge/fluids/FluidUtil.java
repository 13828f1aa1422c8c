// Stand-in for Forge's FluidUtil: only the members this mod calls.
package net.minecraftforge.fluids;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil
{
	/** The stack's fluid handler, or null when it holds no fluid. */
	public static IFluidHandlerItem getFluidHandler(ItemStack stack)
	{
		ItemStack copy = stack.func_77946_l();
		copy.func_190920_e(1);
		return copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
	}

	/** A handler for a vanilla liquid block, whose source can be drained a bucket at a time; null for other blocks. */
	public static IFluidHandler getFluidHandler(World world, BlockPos pos, EnumFacing side)
	{
		IBlockState state = world.func_180495_p(pos);
		// Only vanilla liquid blocks get a handler here, and side is ignored; Forge also returns a
		// tile entity's fluid capability and wraps IFluidBlock blocks.
		if (state.func_177230_c() instanceof BlockLiquid) return new BlockLiquidWrapper((BlockLiquid) state.func_177230_c(), world, pos);
		return null;
	}

	private static class BlockLiquidWrapper implements IFluidHandler
	{
		private final BlockLiquid block;
		private final World world;
		private final BlockPos pos;

		BlockLiquidWrapper(BlockLiquid block, World world, BlockPos pos)
		{
			this.block = block;
			this.world = world;
			this.pos = pos;
		}

		@Override
		public int fill(FluidStack resource, boolean doFill) { return 0; }

		@Override
		public FluidStack drain(FluidStack resource, boolean doDrain)
		{
			if (resource == null || resource.amount < 1000) return null;
			IBlockState state = world.func_180495_p(pos);
			if (state.func_177230_c() != block || state.func_177229_b(BlockLiquid.field_176367_b) != 0) return null;
			// Only water drains; lava gives null here, unlike Forge's wrapper, which drains lava
			// too.
			FluidStack contained = state.func_185904_a() == Material.field_151586_h ? new FluidStack(FluidRegistry.WATER, 1000) : null;
			if (contained == null || !resource.containsFluid(contained)) return null;
			if (doDrain) world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
			return contained;
		}

		@Override
		public FluidStack drain(int maxDrain, boolean doDrain)
		{
			return drain(new FluidStack(FluidRegistry.WATER, maxDrain), doDrain);
		}
	}
}
