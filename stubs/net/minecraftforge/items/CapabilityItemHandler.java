// Stand-in for Forge's CapabilityItemHandler: the item handler capability, registered when the class loads.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityItemHandler
{
	@CapabilityInject(IItemHandler.class)
	public static Capability<IItemHandler> ITEM_HANDLER_CAPABILITY = null;

	static { register(); }

	public static void register()
	{
		if (CapabilityManager.INSTANCE.isRegistered(IItemHandler.class)) return;
		CapabilityManager.INSTANCE.addInjectTarget(CapabilityItemHandler.class);
		CapabilityManager.INSTANCE.register(IItemHandler.class, new Capability.IStorage<IItemHandler>()
		{
			@Override
			public NBTBase writeNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side)
			{
				NBTTagList list = new NBTTagList();
				for (int slot = 0; slot < instance.getSlots(); slot++)
				{
					ItemStack stack = instance.getStackInSlot(slot);
					if (stack.func_190926_b()) continue;
					NBTTagCompound entry = new NBTTagCompound();
					entry.func_74768_a("Slot", slot);
					stack.func_77955_b(entry);
					list.func_74742_a(entry);
				}
				return list;
			}

			@Override
			public void readNBT(Capability<IItemHandler> capability, IItemHandler instance, EnumFacing side, NBTBase base)
			{
				// A handler that is not modifiable fails here with ClassCastException; Forge
				// checks first and throws a RuntimeException that says so.
				IItemHandlerModifiable handler = (IItemHandlerModifiable) instance;
				NBTTagList list = (NBTTagList) base;
				for (int index = 0; index < list.func_74745_c(); index++)
				{
					NBTTagCompound entry = list.func_150305_b(index);
					int slot = entry.func_74762_e("Slot");
					if (slot >= 0 && slot < handler.getSlots()) handler.setStackInSlot(slot, new ItemStack(entry));
				}
			}
		}, ItemStackHandler::new);
	}
}
