/*
 * Opens the colorizer screen by a sneaking use on the client while the server player holds a
 * colorizer set to 0. Each test then presses widgets through ClientFixture and reads the result
 * from the server player's held stack. serverColor reads the committed RGB16 value, and the NBT
 * list holds saved presets. Colours are compared as RGB16 indices, so both sides are rounded onto
 * the same palette.
 */
package dallelin.terraqueous.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import dallelin.core.common.ColorHelper;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemColorizer;

/**
 * The colorizer's screen, opened by a sneaking use of the held colorizer. The chosen colour reaches
 * the server's colorizer through the packet each key press sends.
 */
public class ColorizerScreenTest
{
	private Minecraft client;
	private EntityPlayerMP player;
	private ItemColorizer colorizer;

	@Before
	public void openWithABlackColorizer()
	{
		client = ClientFixture.start();
		player = ClientFixture.join();
		colorizer = (ItemColorizer) Values.itemColorizer;
		ItemStack stack = new ItemStack(colorizer);
		// Starting at 0 gives the assertions a known base. The save test also checks that the
		// colour is still 0 after saving.
		colorizer.setRGB16(stack, (short) 0);
		ClientFixture.hold(player, stack);

		// Sneaking is set before the use, because only a sneaking use opens the screen checked
		// below.
		client.field_71439_g.func_70095_a(true);
		colorizer.func_77659_a(client.field_71441_e, client.field_71439_g, EnumHand.MAIN_HAND);
		assertTrue(client.field_71462_r instanceof GuiColorizer);
	}

	private short serverColor()
	{
		return colorizer.getRGB16(player.func_184614_ca());
	}

	@Test
	public void inRgbModeTheFirstSliderSetsTheRedThatAKeyCommits() throws IOException
	{
		ClientFixture.click(0, 0);
		// The first slider's track is 50 pixels wide: its middle is half red.
		ClientFixture.click(4, 0);
		ClientFixture.draw();
		// 30 is Keyboard.KEY_A. The key press is what sends the packet that commits the colour to
		// the server.
		ClientFixture.key(30, 'a');

		assertEquals(RGB16Helper.getIndexFor(ColorHelper.rgbToColor(0.5F, 0.0F, 0.0F)), serverColor());
	}

	@Test
	public void theAddButtonRaisesASliderByAHundredth() throws IOException
	{
		ClientFixture.click(0, 0);
		// Twenty presses of 0.01 take the slider from 0 to 0.2, which the assertion expects as
		// green.
		for (int step = 0; step < 20; step++) ClientFixture.click(8, 0);
		ClientFixture.draw();
		ClientFixture.key(30, 'a');

		assertEquals(RGB16Helper.getIndexFor(ColorHelper.rgbToColor(0.0F, 0.2F, 0.0F)), serverColor());
	}

	@Test
	public void aRightClickOnAPresetSavesTheColourUnderTheTypedName() throws IOException
	{
		ClientFixture.click(0, 0);
		ClientFixture.click(10, 0);
		ClientFixture.draw();
		// Mouse button 1 is the right click that opens the name dialog. The preset saved this way
		// ends up at index 3 of the stack's preset list.
		ClientFixture.click(15, 1);
		ClientFixture.type("Sky");
		ClientFixture.key(Keyboard.KEY_RETURN, (char) 0);

		NBTTagCompound preset = colorizer.getNBTTagList(player.func_184614_ca()).func_150305_b(3);
		assertEquals(RGB16Helper.getIndexFor(ColorHelper.rgbToColor(0.0F, 0.0F, 0.5F)), preset.func_74765_d("rgb16"));
		assertEquals("Sky", preset.func_74779_i("name"));
		// The colour itself is not committed by saving.
		assertEquals(0, serverColor());
	}

	@Test
	public void escapeInTheSaveDialogSavesNothing() throws IOException
	{
		ClientFixture.click(15, 1);
		ClientFixture.type("Sky");
		// Escape closes only the dialog: the colorizer screen stays open and no "rgb16presets" tag
		// is created.
		ClientFixture.key(Keyboard.KEY_ESCAPE, (char) 0);

		assertTrue(client.field_71462_r instanceof GuiColorizer);
		assertFalse(player.func_184614_ca().func_77978_p().func_74764_b("rgb16presets"));
	}

	@Test
	public void aLeftClickOnAPresetLoadsItsColour() throws IOException
	{
		// The screen is closed first so that the preset written to the client's stack is already
		// there when the screen opens again. The left click then loads it, and the key commits it
		// to the server.
		ClientFixture.key(Keyboard.KEY_ESCAPE, (char) 0);
		short orange = RGB16Helper.getIndexFor(0xF0A020);
		colorizer.setRGB16Preset(client.field_71439_g.func_184614_ca(), 5, orange, "Orange");
		colorizer.func_77659_a(client.field_71441_e, client.field_71439_g, EnumHand.MAIN_HAND);

		ClientFixture.click(17, 0);
		ClientFixture.key(30, 'a');

		assertEquals(orange, serverColor());
	}
}
