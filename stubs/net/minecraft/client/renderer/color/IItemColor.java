// Stand-in for Minecraft's IItemColor: tints an item's layers.
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor
{
	int func_186726_a(ItemStack stack, int tintIndex);
}
