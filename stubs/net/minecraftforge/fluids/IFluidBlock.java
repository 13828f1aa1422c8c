// Stand-in for Forge's IFluidBlock: only the members this mod calls; a block that is a fluid.
package net.minecraftforge.fluids;

public interface IFluidBlock
{
	Fluid getFluid();
}
