// Stand-in for BuildCraft Transport itself: reads the facade messages sent to it and tells which stacks may become facades.
package buildcraft.transport;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInterModComms.IMCMessage;

public class StandInBuildCraftTransport
{
	public static final List<ItemStack> blacklistedFacades = new ArrayList<ItemStack>();
	public static final List<ItemStack> addedFacades = new ArrayList<ItemStack>();

	/** BuildCraft's IMC: "blacklist-facade" and "add-facade" each carry a stack (metadata 32767 stands for all). */
	public static void receiveIMC(List<IMCMessage> messages)
	{
		for (IMCMessage message : messages)
		{
			if (!message.isItemStackMessage()) continue;
			if (message.key.equals("blacklist-facade")) blacklistedFacades.add(message.getItemStackValue());
			else if (message.key.equals("add-facade")) addedFacades.add(message.getItemStackValue());
		}
	}

	/** A stack added as a facade may be one; otherwise any stack not blacklisted may. */
	public static boolean canBeFacade(ItemStack stack)
	{
		return matchesAny(addedFacades, stack) || !matchesAny(blacklistedFacades, stack);
	}

	private static boolean matchesAny(List<ItemStack> list, ItemStack stack)
	{
		for (ItemStack entry : list)
			if (entry.func_77973_b() == stack.func_77973_b() && (entry.func_77952_i() == 32767 || entry.func_77952_i() == stack.func_77952_i())) return true;
		return false;
	}
}
