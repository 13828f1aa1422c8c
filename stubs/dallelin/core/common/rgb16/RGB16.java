// Replaces part of the maker's core library: one colour of the 4096-colour space.
package dallelin.core.common.rgb16;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;

public class RGB16
{
	private short index;

	/** Red, green and blue levels, each 0..15. */
	public RGB16(int red, int green, int blue)
	{
		this.index = RGB16Helper.getIndexFor(red, green, blue);
	}

	/** The colour of the named dye (see RGB16Helper.getIndexFor(String)); black for a name that is no dye. */
	public RGB16(String dyeName)
	{
		setValues(RGB16Helper.getIndexFor(dyeName));
	}

	public short getIndex() { return index; }

	/** Takes the colour of the index; false when the index is outside 0..4095 or the colour did not change. */
	public boolean setValues(short index)
	{
		if (index < 0 || index > 4095 || index == this.index) return false;
		this.index = index;
		return true;
	}

	/** The opaque colour. */
	public int getColor() { return RGB16Helper.getColor(index); }

	/** The dye colour nearest to this colour. */
	public EnumDyeColor getDyeColor() { return EnumDyeColor.func_176764_b(RGB16Helper.getSimpleColor(index)); }

	/** Mixes the named dye into this colour, each level becoming the (rounded up) mean of the two; false when nothing changed. */
	public boolean recolor(EntityPlayer player, String dyeName)
	{
		short dye = RGB16Helper.getIndexFor(dyeName);
		if (dye < 0) return false;
		byte[] current = RGB16Helper.getValuesFrom(index), added = RGB16Helper.getValuesFrom(dye);
		return setValues(RGB16Helper.getIndexFor((current[0] + added[0] + 1) / 2, (current[1] + added[1] + 1) / 2, (current[2] + added[2] + 1) / 2));
	}
}
