/*
 * Each test starts with the server player holding a PICKAXE multitool. Mouse wheel events are
 * queued and then run through the client's mouse tick. Sneaking scrolls change the tool's mode on
 * the server; plain scrolls move the hotbar. The talisman test runs the server player's tick and
 * checks both the cloud walk flag and the chest slot on the client player.
 */
package dallelin.terraqueous.client.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Mouse;

import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.item.ItemMultiTool;

/**
 * The mouse wheel as the game tick reads it: ClientEventHandler sees it first. Also the worn
 * equipment the server's tick reports, through PacketEquipmentChange, to the client.
 */
public class ClientEventHandlerTest
{
	private Minecraft client;
	private EntityPlayerMP player;

	@Before
	public void holdAPickaxeMultitool()
	{
		client = ClientFixture.start();
		player = ClientFixture.join();
		ClientFixture.hold(player, ItemMultiTool.newTool(ItemMultiTool.EnumType.PICKAXE));
	}

	@Test
	public void aSneakingScrollChangesTheHeldToolsModeOnTheServerInsteadOfTheHotbar()
	{
		client.field_71439_g.func_70095_a(true);
		// A positive delta of 120 is one notch away from the user. runTickMouse then handles the
		// queued event.
		Mouse.addWheelEvent(400, 240, 120);
		client.runTickMouse();

		// Away from the user sends true, which steps the multitool down from PICKAXE to WEAPON.
		assertEquals(ItemMultiTool.EnumType.WEAPON, ItemMultiTool.getEnumType(player.func_184614_ca()));
		// The hotbar slot stays at 0, so the sneaking scroll was taken by the mode change and did
		// not reach the hotbar.
		assertEquals(0, client.field_71439_g.field_71071_by.field_70461_c);

		// One notch the other way steps the mode back up from WEAPON to PICKAXE.
		Mouse.addWheelEvent(400, 240, -120);
		client.runTickMouse();
		assertEquals(ItemMultiTool.EnumType.PICKAXE, ItemMultiTool.getEnumType(player.func_184614_ca()));
	}

	@Test
	public void theTalismanWornAsArmourGrantsCloudWalkOnBothSides()
	{
		player.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(Values.itemCloudTalisman));
		// The server player's tick is where the equipment change is noticed, the cloud walk grant
		// changes and the client's copy is updated.
		player.func_70071_h_();
		assertTrue(CloudAPI.canWalkOnClouds(player));
		assertSame(Values.itemCloudTalisman, client.field_71439_g.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b());

		player.func_184201_a(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
		player.func_70071_h_();
		assertFalse(CloudAPI.canWalkOnClouds(player));
		assertTrue(client.field_71439_g.func_184582_a(EntityEquipmentSlot.CHEST).func_190926_b());
	}

	@Test
	public void withoutSneakingTheScrollMovesTheHotbar()
	{
		Mouse.addWheelEvent(400, 240, 120);
		client.runTickMouse();

		assertEquals(ItemMultiTool.EnumType.PICKAXE, ItemMultiTool.getEnumType(player.func_184614_ca()));
		// Without sneaking, one notch away from slot 0 wraps the hotbar round to slot 8.
		assertEquals(8, client.field_71439_g.field_71071_by.field_70461_c);
	}
}
