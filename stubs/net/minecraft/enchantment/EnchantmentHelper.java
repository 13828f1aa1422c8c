// Stand-in for Minecraft's EnchantmentHelper: only the members this mod calls; reads and writes a stack's "ench" list.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper
{
	public static int func_77506_a(Enchantment enchantment, ItemStack stack)
	{
		if (stack.func_190926_b()) return 0;
		NBTTagList list = stack.func_77986_q();
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			if (Enchantment.func_185262_c(tag.func_74765_d("id")) == enchantment) return tag.func_74765_d("lvl");
		}
		return 0;
	}

	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack)
	{
		Map<Enchantment, Integer> map = new LinkedHashMap<Enchantment, Integer>();
		NBTTagList list = stack.func_77973_b() == Items.field_151134_bR && stack.func_77942_o() ? stack.func_77978_p().func_150295_c("StoredEnchantments", 10) : stack.func_77986_q();
		for (int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			Enchantment enchantment = Enchantment.func_185262_c(tag.func_74765_d("id"));
			if (enchantment != null) map.put(enchantment, (int) tag.func_74765_d("lvl"));
		}
		return map;
	}

	public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack)
	{
		// Always writes the ench list here; Minecraft stores an enchanted book's enchantments
		// under StoredEnchantments and adds no tag when there is nothing to write.
		NBTTagList list = new NBTTagList();
		for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet())
		{
			if (entry.getKey() == null) continue;
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74777_a("id", (short) Enchantment.func_185258_b(entry.getKey()));
			tag.func_74777_a("lvl", (short) entry.getValue().intValue());
			list.func_74742_a(tag);
		}
		if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
		if (list.func_82582_d()) stack.func_77978_p().func_82580_o("ench");
		else stack.func_77978_p().func_74782_a("ench", list);
	}

	/** The level an enchanting table offers in option enchantNum (0 to 2) with the power of the shelves around it; 0 when the item can't be enchanted. */
	public static int func_77514_a(Random random, int enchantNum, int power, ItemStack stack)
	{
		if (stack.func_77973_b().getItemEnchantability(stack) <= 0) return 0;
		if (power > 15) power = 15;
		int level = random.nextInt(8) + 1 + (power >> 1) + random.nextInt(power + 1);
		if (enchantNum == 0) return Math.max(level / 3, 1);
		return enchantNum == 1 ? level * 2 / 3 + 1 : Math.max(level, power * 2);
	}

	/** Random enchantments for the stack at that level: one by weight, then more while a roll under the level succeeds. */
	public static List<EnchantmentData> func_77513_b(Random random, ItemStack stack, int level, boolean allowTreasure)
	{
		List<EnchantmentData> chosen = new ArrayList<EnchantmentData>();
		int enchantability = stack.func_77973_b().getItemEnchantability(stack);
		if (enchantability <= 0) return chosen;

		level = level + 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
		float spread = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
		level = Math.max(Math.round(level + level * spread), 1);

		List<EnchantmentData> fitting = new ArrayList<EnchantmentData>();
		boolean isBook = stack.func_77973_b() == Items.field_151122_aG;
		for (Enchantment enchantment : Enchantment.field_185264_b)
		{
			if (enchantment.func_185261_e() && !allowTreasure || !enchantment.canApplyAtEnchantingTable(stack) && !(isBook && enchantment.isAllowedOnBooks())) continue;
			for (int enchantLevel = enchantment.func_77325_b(); enchantLevel >= enchantment.func_77319_d(); enchantLevel--)
				if (level >= enchantment.func_77321_a(enchantLevel) && level <= enchantment.func_77317_b(enchantLevel))
				{
					fitting.add(new EnchantmentData(enchantment, enchantLevel));
					break;
				}
		}

		while (!fitting.isEmpty())
		{
			chosen.add(pickByWeight(random, fitting));
			if (random.nextInt(50) > level) break;
			Enchantment last = chosen.get(chosen.size() - 1).field_76302_b;
			for (Iterator<EnchantmentData> it = fitting.iterator(); it.hasNext();)
				if (!last.func_191560_c(it.next().field_76302_b)) it.remove();
			level /= 2;
		}
		return chosen;
	}

	private static EnchantmentData pickByWeight(Random random, List<EnchantmentData> list)
	{
		int total = 0;
		for (EnchantmentData data : list) total += data.field_76302_b.func_77324_c().func_185270_a();
		int roll = random.nextInt(total);
		for (EnchantmentData data : list)
		{
			roll -= data.field_76302_b.func_77324_c().func_185270_a();
			if (roll < 0) return data;
		}
		return list.get(list.size() - 1);
	}
}
