// Stand-in for IC2's own electric item manager: an item's charge lives in its stack's NBT ("charge").
package ic2.core.item;

import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ElectricItemManager implements IElectricItemManager
{
	/** Adds up to amount, no more than the item's tier allows, its transfer limit (unless ignored) and the room left. */
	@Override
	public double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate)
	{
		if (!(stack.func_77973_b() instanceof IElectricItem) || amount < 0) return 0;
		IElectricItem item = (IElectricItem) stack.func_77973_b();
		if (item.getTier(stack) > tier) return 0;
		if (!ignoreTransferLimit) amount = Math.min(amount, item.getTransferLimit(stack));
		double charge = getCharge(stack);
		amount = Math.min(amount, item.getMaxCharge(stack) - charge);
		if (amount <= 0) return 0;
		if (!simulate)
		{
			if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74780_a("charge", charge + amount);
		}
		return amount;
	}

	@Override
	public double getCharge(ItemStack stack)
	{
		return stack.func_77978_p() == null ? 0 : stack.func_77978_p().func_74769_h("charge");
	}
}
