// Stand-in for Forge's OreDictionary: names mapped to registered stacks.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary
{
	public static final int WILDCARD_VALUE = Short.MAX_VALUE;
	public static final NonNullList<ItemStack> EMPTY_LIST = NonNullList.func_191196_a();
	private static final List<String> idToName = new ArrayList<String>();
	private static final List<NonNullList<ItemStack>> idToStack = new ArrayList<NonNullList<ItemStack>>();

	static
	{
		// Forge's entries for the game's own items, as its vanilla init makes them (the ones this mod asks for).
		registerOre("ingotIron", net.minecraft.init.Items.field_151042_j);
		registerOre("ingotGold", net.minecraft.init.Items.field_151043_k);
		registerOre("nuggetGold", net.minecraft.init.Items.field_151074_bl);
		String[] dyes = { "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray", "Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White" };
		for (int meta = 0; meta < dyes.length; meta++) registerOre("dye" + dyes[meta], new ItemStack(net.minecraft.init.Items.field_151100_aR, 1, meta));
	}

	public static int getOreID(String name)
	{
		int id = idToName.indexOf(name);
		if (id < 0)
		{
			idToName.add(name);
			idToStack.add(NonNullList.<ItemStack>func_191196_a());
			id = idToName.size() - 1;
		}
		return id;
	}

	public static String getOreName(int id) { return id >= 0 && id < idToName.size() ? idToName.get(id) : "Unknown"; }

	public static String[] getOreNames() { return idToName.toArray(new String[0]); }

	/**
	 * The list returned here is the stored one and can be changed by callers; Forge returns an
	 * unmodifiable view.
	 */
	public static NonNullList<ItemStack> getOres(String name) { return idToStack.get(getOreID(name)); }

	public static boolean doesOreNameExist(String name) { return idToName.contains(name); }

	/**
	 * An empty stack gives an empty array here; Forge throws IllegalArgumentException for it.
	 */
	public static int[] getOreIDs(ItemStack stack)
	{
		List<Integer> ids = new ArrayList<Integer>();
		if (!stack.func_190926_b())
			for (int id = 0; id < idToStack.size(); id++)
				for (ItemStack ore : idToStack.get(id)) if (itemMatches(ore, stack, false)) { ids.add(id); break; }
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
		return result;
	}

	public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
	{
		if (input.func_190926_b() && !target.func_190926_b() || !input.func_190926_b() && target.func_190926_b()) return false;
		return target.func_77973_b() == input.func_77973_b() && (target.func_77960_j() == WILDCARD_VALUE && !strict || target.func_77960_j() == input.func_77960_j());
	}

	public static void registerOre(String name, Item item) { registerOre(name, new ItemStack(item, 1, WILDCARD_VALUE)); }

	public static void registerOre(String name, Block block) { registerOre(name, new ItemStack(block, 1, WILDCARD_VALUE)); }

	/**
	 * An empty stack or name is skipped silently and no OreRegisterEvent is posted, unlike Forge,
	 * which logs a warning for an empty stack and posts the event on each registration.
	 */
	public static void registerOre(String name, ItemStack stack)
	{
		if (name == null || name.isEmpty() || stack.func_190926_b()) return;
		getOres(name).add(stack.func_77946_l());
	}

	public static List<String> names() { return Collections.unmodifiableList(idToName); }
}
