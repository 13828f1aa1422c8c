// Stand-in for Minecraft's ItemEnchantedBook: only the members this mod calls.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Unlike Minecraft, the book does not glint: hasEffect checks the "ench" list, not
 * StoredEnchantments.
 */
public class ItemEnchantedBook extends Item
{
	/** Stores the enchantment in the book, raising the level of one already stored. */
	public static void func_92115_a(ItemStack stack, EnchantmentData data)
	{
		if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
		NBTTagCompound tag = stack.func_77978_p();
		if (!tag.func_150297_b("StoredEnchantments", 9)) tag.func_74782_a("StoredEnchantments", new NBTTagList());
		NBTTagList list = tag.func_150295_c("StoredEnchantments", 10);
		short id = (short) Enchantment.func_185258_b(data.field_76302_b);

		for (int index = 0; index < list.func_74745_c(); index++)
		{
			NBTTagCompound entry = list.func_150305_b(index);
			if (entry.func_74765_d("id") == id)
			{
				if (entry.func_74765_d("lvl") < data.field_76303_c) entry.func_74777_a("lvl", (short) data.field_76303_c);
				return;
			}
		}

		NBTTagCompound entry = new NBTTagCompound();
		entry.func_74777_a("id", id);
		entry.func_74777_a("lvl", (short) data.field_76303_c);
		list.func_74742_a(entry);
	}
}
