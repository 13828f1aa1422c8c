// Stand-in for Minecraft's CriteriaTriggers: only the members this mod calls.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.EnchantedItemTrigger;

public class CriteriaTriggers
{
	public static final EnchantedItemTrigger field_192129_i = new EnchantedItemTrigger();
}
