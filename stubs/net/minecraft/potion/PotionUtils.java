// Stand-in for Minecraft's PotionUtils: only the members this mod calls; a bottle's potion type is its "Potion" tag.
package net.minecraft.potion;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class PotionUtils
{
	/** Sets the stack's potion type (the empty type removes it) and returns the stack. */
	public static ItemStack func_185188_a(ItemStack stack, PotionType type)
	{
		ResourceLocation name = PotionType.field_185176_a.func_177774_c(type);
		if (type == PotionType.func_185168_a("empty"))
		{
			// Leaves an empty compound behind, unlike Minecraft, which then clears the stack's
			// tag.
			if (stack.func_77942_o()) stack.func_77978_p().func_82580_o("Potion");
		}
		else
		{
			if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74778_a("Potion", name.toString());
		}
		return stack;
	}
}
