// Stand-in for Baubles' API: only the members this mod calls. Baubles calls these on the item in a bauble slot.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBauble
{
	BaubleType getBaubleType(ItemStack stack);

	default void onWornTick(ItemStack stack, EntityLivingBase player) {}

	default void onEquipped(ItemStack stack, EntityLivingBase player) {}

	default void onUnequipped(ItemStack stack, EntityLivingBase player) {}

	default boolean canEquip(ItemStack stack, EntityLivingBase player) { return true; }

	default boolean canUnequip(ItemStack stack, EntityLivingBase player) { return true; }
}
