// Stand-in for Forge's IFluidHandler: only the members this mod calls.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler
{
	/** How much of the resource was (or, when not doFill, would be) taken in. */
	int fill(FluidStack resource, boolean doFill);

	/** What was (or would be) drained of the resource, null for nothing. */
	FluidStack drain(FluidStack resource, boolean doDrain);

	FluidStack drain(int maxDrain, boolean doDrain);
}
