// Stand-in for Minecraft's ItemRenderer: the held-item equip animation of each hand; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.util.EnumHand;

/**
 * The equip progress never rises back here, unlike Minecraft's per-tick update.
 */
public class ItemRenderer
{
	/** How far each hand's item has come up, 0 (just switched) to 1. */
	public float field_187469_f = 1.0F, field_187471_h = 1.0F;

	/** Starts the hand's equip animation again. */
	public void func_187460_a(EnumHand hand)
	{
		if (hand == EnumHand.MAIN_HAND) field_187469_f = 0.0F;
		else field_187471_h = 0.0F;
	}
}
