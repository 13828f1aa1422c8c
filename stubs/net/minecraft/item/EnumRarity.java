// Stand-in for Minecraft's EnumRarity: only the members this mod calls.
package net.minecraft.item;

public enum EnumRarity
{
	/**
	 * Unlike Minecraft, no text colour or rarity name is attached.
	 */
	COMMON, UNCOMMON, RARE, EPIC;
}
