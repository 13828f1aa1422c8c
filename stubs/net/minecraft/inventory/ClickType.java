// Stand-in for Minecraft's ClickType: the kinds of slot click.
package net.minecraft.inventory;

public enum ClickType
{
	/**
	 * Lacks the game's SWAP, CLONE and THROW.
	 */
	PICKUP, QUICK_MOVE, QUICK_CRAFT, PICKUP_ALL;
}
