// Replaces part of the maker's core library: items that hold a 4096-colour index.
package dallelin.core.common.rgb16;

import net.minecraft.item.ItemStack;

public interface IRGB16_Item
{
	/** The stack's colour index, -1 when it has none. */
	short getRGB16(ItemStack stack);

	/** Stores the colour index; true when the stack's colour changed. */
	boolean setRGB16(ItemStack stack, short rgbIndex);
}
