// Stand-in for Minecraft's EnumHand: only the members this mod calls.
package net.minecraft.util;

public enum EnumHand
{
	MAIN_HAND, OFF_HAND;
}
