// Stand-in for Minecraft's EnchantedItemTrigger: the advancement criterion for enchanting an item.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class EnchantedItemTrigger
{
	/** Tells the advancements that listen for enchanting; the stand-in has no advancements, so none listens. */
	public void func_192190_a(EntityPlayerMP player, ItemStack item, int levelsSpent) {}
}
