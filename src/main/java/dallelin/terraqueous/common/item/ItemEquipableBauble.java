/*
 * Makes the equipable a Baubles amulet that grants cloud walking while it is worn and removes it
 * when taken off. The grant and the revoke use the same key, "Bauble:CloudTalisman", so removal
 * undoes exactly this item's grant. The interface and every bauble method are stripped when the
 * "baubles" mod is absent, leaving a plain ItemEquipable. Only players may put the item on or take
 * it off, so the non-player branches in the equip callbacks are not reached through Baubles.
 */
package dallelin.terraqueous.common.item;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Optional;

import dallelin.terraqueous.api.cloud.CloudAPI;

@Optional.Interface(iface = "baubles.api.IBauble", modid = "baubles")
public class ItemEquipableBauble extends ItemEquipable implements IBauble
{
	public ItemEquipableBauble(String nameId, EntityEquipmentSlot type)
	{
		super(nameId, type);
	}

	@Optional.Method(modid = "baubles")
	@Override
	public BaubleType getBaubleType(ItemStack stack)
	{
		return BaubleType.AMULET;
	}

	@Optional.Method(modid = "baubles")
	@Override
	public void onWornTick(ItemStack stack, EntityLivingBase player)
	{}

	@Optional.Method(modid = "baubles")
	@Override
	public void onEquipped(ItemStack stack, EntityLivingBase player)
	{
		if (player instanceof EntityPlayer) CloudAPI.grantCloudWalk((EntityPlayer) player, "Bauble:CloudTalisman");
	}

	@Optional.Method(modid = "baubles")
	@Override
	public void onUnequipped(ItemStack stack, EntityLivingBase player)
	{
		if (player instanceof EntityPlayer) CloudAPI.revokeCloudWalk((EntityPlayer) player, "Bauble:CloudTalisman");
	}

	@Optional.Method(modid = "baubles")
	@Override
	public boolean canEquip(ItemStack stack, EntityLivingBase player)
	{
		return player instanceof EntityPlayer;
	}

	@Optional.Method(modid = "baubles")
	@Override
	public boolean canUnequip(ItemStack stack, EntityLivingBase player)
	{
		return player instanceof EntityPlayer;
	}
}
