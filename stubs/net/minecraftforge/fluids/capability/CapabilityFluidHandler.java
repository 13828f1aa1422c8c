// Stand-in for Forge's CapabilityFluidHandler: the item fluid handler capability, registered when the class loads.
package net.minecraftforge.fluids.capability;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

public class CapabilityFluidHandler
{
	@CapabilityInject(IFluidHandlerItem.class)
	public static Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = null;

	static { register(); }

	/**
	 * Registers only the item capability, on class load; Forge's register also registers
	 * FLUID_HANDLER_CAPABILITY, and Forge calls it during its own startup.
	 */
	public static void register()
	{
		if (CapabilityManager.INSTANCE.isRegistered(IFluidHandlerItem.class)) return;
		CapabilityManager.INSTANCE.addInjectTarget(CapabilityFluidHandler.class);
		CapabilityManager.INSTANCE.register(IFluidHandlerItem.class, new Capability.IStorage<IFluidHandlerItem>()
		{
			@Override
			public NBTBase writeNBT(Capability<IFluidHandlerItem> capability, IFluidHandlerItem instance, EnumFacing side)
			{
				NBTTagCompound nbt = new NBTTagCompound();
				FluidStack fluid = ((FluidHandlerItemStack) instance).getFluid();
				if (fluid != null) fluid.writeToNBT(nbt);
				return nbt;
			}

			@Override
			public void readNBT(Capability<IFluidHandlerItem> capability, IFluidHandlerItem instance, EnumFacing side, NBTBase nbt)
			{
				FluidHandlerItemStack handler = (FluidHandlerItemStack) instance;
				handler.drain(Integer.MAX_VALUE, true);
				FluidStack fluid = FluidStack.loadFluidStackFromNBT((NBTTagCompound) nbt);
				if (fluid != null) handler.fill(fluid, true);
			}
		}, () -> new FluidHandlerItemStack(new ItemStack(Items.field_151133_ar), 1000));
	}
}
