// Stand-in for Forge's FluidHandlerItemStack: a fluid container that keeps its fluid in the stack's "Fluid" tag.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidHandlerItemStack implements IFluidHandlerItem, ICapabilityProvider
{
	public static final String FLUID_NBT_KEY = "Fluid";
	protected ItemStack container;
	protected int capacity;

	public FluidHandlerItemStack(ItemStack container, int capacity)
	{
		this.container = container;
		this.capacity = capacity;
	}

	@Override
	public ItemStack getContainer() { return container; }

	public FluidStack getFluid()
	{
		NBTTagCompound tag = container.func_77978_p();
		if (tag == null || !tag.func_74764_b(FLUID_NBT_KEY)) return null;
		return FluidStack.loadFluidStackFromNBT(tag.func_74775_l(FLUID_NBT_KEY));
	}

	protected void setFluid(FluidStack fluid)
	{
		if (!container.func_77942_o()) container.func_77982_d(new NBTTagCompound());
		NBTTagCompound fluidTag = new NBTTagCompound();
		fluid.writeToNBT(fluidTag);
		container.func_77978_p().func_74782_a(FLUID_NBT_KEY, fluidTag);
	}

	/** Fills a single container up to its capacity with a fluid it accepts. */
	@Override
	public int fill(FluidStack resource, boolean doFill)
	{
		if (container.func_190916_E() != 1 || resource == null || resource.amount <= 0 || !canFillFluidType(resource)) return 0;
		FluidStack contained = getFluid();
		if (contained == null)
		{
			int fillAmount = Math.min(capacity, resource.amount);
			if (doFill)
			{
				FluidStack filled = resource.copy();
				filled.amount = fillAmount;
				setFluid(filled);
			}
			return fillAmount;
		}
		if (!contained.isFluidEqual(resource)) return 0;
		int fillAmount = Math.min(capacity - contained.amount, resource.amount);
		if (doFill && fillAmount > 0)
		{
			contained.amount += fillAmount;
			setFluid(contained);
		}
		return fillAmount;
	}

	@Override
	public FluidStack drain(FluidStack resource, boolean doDrain)
	{
		if (container.func_190916_E() != 1 || resource == null || resource.amount <= 0 || !resource.isFluidEqual(getFluid())) return null;
		return drain(resource.amount, doDrain);
	}

	@Override
	public FluidStack drain(int maxDrain, boolean doDrain)
	{
		if (container.func_190916_E() != 1 || maxDrain <= 0) return null;
		FluidStack contained = getFluid();
		if (contained == null || contained.amount <= 0 || !canDrainFluidType(contained)) return null;
		int drainAmount = Math.min(contained.amount, maxDrain);
		FluidStack drained = contained.copy();
		drained.amount = drainAmount;
		if (doDrain)
		{
			contained.amount -= drainAmount;
			if (contained.amount == 0) container.func_77978_p().func_82580_o(FLUID_NBT_KEY);
			else setFluid(contained);
		}
		return drained;
	}

	public boolean canFillFluidType(FluidStack fluid) { return true; }

	public boolean canDrainFluidType(FluidStack fluid) { return true; }

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY; }

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return capability == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? (T) this : null; }
}
