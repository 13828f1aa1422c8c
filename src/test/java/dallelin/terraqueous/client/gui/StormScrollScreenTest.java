/*
 * Uses the held scroll first on the server and then on the client. It checks that only the client
 * use opens GuiStormScroll, that the screen pauses the game, that the held item's equip progress
 * is reset to 0, and that Escape closes the screen.
 */
package dallelin.terraqueous.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;

public class StormScrollScreenTest
{
	@Test
	public void usingTheScrollShowsTheStormForgePlanOnTheClient() throws IOException
	{
		Minecraft client = ClientFixture.start();
		EntityPlayerMP player = ClientFixture.join();
		// This itemMain metadata, 477, is the scroll variant the test holds.
		ClientFixture.hold(player, new ItemStack(Values.itemMain, 1, 477));

		// The game calls the item on both sides; the plan has no container, so only the client's
		// call shows it.
		Values.itemMain.func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND);
		assertNull(client.field_71462_r);
		Values.itemMain.func_77659_a(client.field_71441_e, client.field_71439_g, EnumHand.MAIN_HAND);

		assertTrue(client.field_71462_r instanceof GuiStormScroll);
		// The storm scroll screen reports that it pauses the game.
		assertTrue(client.field_71462_r.func_73868_f());
		// The client proxy restarts the held item's equip animation.
		assertEquals(0.0F, client.field_71460_t.field_78516_c.field_187469_f, 0.0F);
		ClientFixture.draw();
		ClientFixture.key(Keyboard.KEY_ESCAPE, (char) 0);
		assertNull(client.field_71462_r);
	}
}
