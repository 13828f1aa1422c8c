// Stand-in for Forge's FluidStack: only the members this mod calls.
package net.minecraftforge.fluids;

public class FluidStack
{
	public int amount;
	private final Fluid fluid;

	public FluidStack(Fluid fluid, int amount)
	{
		this.fluid = fluid;
		this.amount = amount;
	}

	public Fluid getFluid() { return fluid; }

	/**
	 * Compares the fluids alone, unlike Forge, which also needs the NBT tags to match; this stub
	 * keeps no tag.
	 */
	public boolean isFluidEqual(FluidStack other) { return other != null && fluid == other.fluid; }

	/** The same fluid, at least as much. */
	public boolean containsFluid(FluidStack other) { return isFluidEqual(other) && amount >= other.amount; }

	public FluidStack copy() { return new FluidStack(fluid, amount); }

	public net.minecraft.nbt.NBTTagCompound writeToNBT(net.minecraft.nbt.NBTTagCompound nbt)
	{
		nbt.func_74778_a("FluidName", fluid.getName());
		nbt.func_74768_a("Amount", amount);
		return nbt;
	}

	/** Null when the tag names no registered fluid. */
	public static FluidStack loadFluidStackFromNBT(net.minecraft.nbt.NBTTagCompound nbt)
	{
		if (nbt == null || !nbt.func_74764_b("FluidName")) return null;
		Fluid fluid = FluidRegistry.getFluid(nbt.func_74779_i("FluidName"));
		return fluid == null ? null : new FluidStack(fluid, nbt.func_74762_e("Amount"));
	}
}
