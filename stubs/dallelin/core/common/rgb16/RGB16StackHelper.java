// Replaces part of the maker's core library: the colour tags of an item stack.
package dallelin.core.common.rgb16;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A coloured stack holds "rgb16" (the index) and "color" (the nearest dye's metadata) in its tag. */
public class RGB16StackHelper
{
	/** Colours the stack with the named dye's colour and returns it. */
	public static ItemStack setRGB16(ItemStack stack, String dyeName)
	{
		writeColorTags(stack, RGB16Helper.getIndexFor(dyeName));
		return stack;
	}

	/** Colours the stack with the colour and returns it. */
	public static ItemStack setRGB16(ItemStack stack, RGB16 rgb16)
	{
		writeColorTags(stack, rgb16.getIndex());
		return stack;
	}

	/** The stack's colour index; white when it has none. */
	public static short readColorTag(ItemStack stack)
	{
		return readColorTag(stack, RGB16Helper.getIndexFor("white"));
	}

	/** The stack's colour index; fallback when it has none. */
	public static short readColorTag(ItemStack stack, short fallback)
	{
		NBTTagCompound tag = stack.func_77978_p();
		return tag != null && tag.func_150297_b("rgb16", 99) ? tag.func_74765_d("rgb16") : fallback;
	}

	/** Stores the colour index; false when it is outside 0..4095 or the stack already holds it. */
	public static boolean writeColorTags(ItemStack stack, short index)
	{
		if (index < 0 || index > 4095) return false;
		NBTTagCompound tag = stack.func_77978_p();
		if (tag != null && tag.func_150297_b("rgb16", 99) && tag.func_74765_d("rgb16") == index) return false;
		if (tag == null) stack.func_77982_d(tag = new NBTTagCompound());
		tag.func_74777_a("rgb16", index);
		tag.func_74774_a("color", RGB16Helper.getSimpleColor(index));
		return true;
	}

	/** The metadata (0..15, white 0) of the dye nearest to the stack's colour. */
	public static byte readSimpleColorTag(ItemStack stack)
	{
		NBTTagCompound tag = stack.func_77978_p();
		return tag != null && tag.func_150297_b("color", 99) ? tag.func_74771_c("color") : RGB16Helper.getSimpleColor(readColorTag(stack));
	}
}
