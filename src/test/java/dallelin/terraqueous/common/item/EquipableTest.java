/*
 * Checks the cloud talisman as a Baubles amulet, and how equipable items move into armour slots
 * when used. Equipping through the IBauble calls turns CloudAPI.canWalkOnClouds on for the player,
 * and unequipping turns it off again. A mob may neither equip nor unequip it. Using a held monocle
 * or talisman puts it in its slot and empties the hand.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;

public class EquipableTest extends ItemTestBase
{
	@Test
	public void talismanWornAsABaubleGrantsCloudWalk()
	{
		ItemStack talisman = new ItemStack(Values.itemCloudTalisman);
		IBauble bauble = (IBauble) Values.itemCloudTalisman;
		assertSame(BaubleType.AMULET, bauble.getBaubleType(talisman));
		// Equipping must be allowed for the player before the onEquipped call below.
		assertTrue(bauble.canEquip(talisman, player));

		bauble.onEquipped(talisman, player);
		assertTrue(CloudAPI.canWalkOnClouds(player));

		bauble.onUnequipped(talisman, player);
		assertFalse(CloudAPI.canWalkOnClouds(player));
	}

	@Test
	public void onlyPlayersWearTheTalisman()
	{
		EntitySheep sheep = new EntitySheep(world);
		IBauble bauble = (IBauble) Values.itemCloudTalisman;

		// canEquip and canUnequip both reject an entity that is not a player.
		assertFalse(bauble.canEquip(new ItemStack(Values.itemCloudTalisman), sheep));
		assertFalse(bauble.canUnequip(new ItemStack(Values.itemCloudTalisman), sheep));
	}

	@Test
	public void equipablesGoIntoTheirSlotOnUse()
	{
		ItemStack monocle = hold(new ItemStack(Values.itemEnderMonocle));

		assertEquals(EnumActionResult.SUCCESS, monocle.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
		assertSame(Values.itemEnderMonocle, player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b());
		// The held stack is emptied in place, which is why the test's own reference shows it.
		assertTrue(monocle.func_190926_b());

		ItemStack second = hold(new ItemStack(Values.itemEnderMonocle));
		// The first monocle already fills HEAD, so a second use answers FAIL.
		assertEquals(EnumActionResult.FAIL, second.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());

		ItemStack talisman = hold(new ItemStack(Values.itemCloudTalisman));
		talisman.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertSame(Values.itemCloudTalisman, player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b());
		// The talisman lands in CHEST, and its unlocalized name is checked there.
		assertEquals("item.terraqueous.cloudtalisman", player.func_184582_a(EntityEquipmentSlot.CHEST).func_77977_a());
	}
}
