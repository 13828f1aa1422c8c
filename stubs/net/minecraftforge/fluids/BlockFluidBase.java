// Stand-in for Forge's BlockFluidBase: only the members this mod calls; the base of modded fluid blocks.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block implements IFluidBlock
{
	protected final Fluid definedFluid;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		super(material);
		this.definedFluid = fluid;
	}

	@Override
	public Fluid getFluid() { return definedFluid; }
}
