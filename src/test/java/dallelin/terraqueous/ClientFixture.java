/*
 * Keeps one client-side game in a static field for every test in the JVM. start loads it on the
 * first call and registers the GUI handler again on every call, and server and join go through
 * start. The input and drawing helpers act on Minecraft.func_71410_x() and its open screen
 * field_71462_r, so a screen must be open before they are used.
 */
package dallelin.terraqueous;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.StandInLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Starts the mod once per JVM through the loader's client side (a game with its own server: the
 * server side runs as it does on a dedicated server) and joins the client to fresh worlds. The
 * input helpers go through the mouse and keyboard queues the open screen reads, so clicks and keys
 * arrive as the game delivers them.
 */
public class ClientFixture
{
	/** Where the tests put their block; join() puts the player just south of it. */
	public static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * Null until a load succeeds, so it also serves as the started flag.
	 */
	private static MinecraftServer server;

	/** Starts the mod with the given other mods counted as loaded (their stand-ins start too); the first start decides. */
	public static synchronized Minecraft start(String... otherMods)
	{
		// start is synchronized, so two tests cannot both see null and load twice.
		if (server == null)
		{
			// The mod loads once per JVM; a start that filled the registries for the server side
			// only leaves nothing the client side could be added to.
			if (Values.blockCrafting != null) throw new IllegalStateException("The mod was started without its client side in this JVM; start it through ClientFixture.");
			try
			{
				MinecraftServer game = new MinecraftServer();
				game.addWorld(0, new WorldServer(game));
				// Each load gets a new temporary config directory, so no config file from an
				// earlier run is read.
				File config = Files.createTempDirectory("terraqueous-client").toFile();
				StandInLoader.load(Terraqueous.class, Side.CLIENT, game, config, Arrays.asList(otherMods));
				server = game;
			}
			catch (Exception e)
			{
				// Failures become unchecked so callers need no throws clause; server stays null,
				// so a later call tries again and stops at the check above if the registries were
				// filled.
				throw new IllegalStateException(e);
			}
		}

		// Terraqueous registers its proxy as the GUI handler in init; other tests may have put a
		// server proxy in its place since.
		NetworkRegistry.INSTANCE.registerGuiHandler(Terraqueous.INSTANCE, Terraqueous.proxy);
		return Minecraft.func_71410_x();
	}

	/** The game's server, its world 0 made before the load. */
	public static MinecraftServer server()
	{
		// With nothing loaded yet this loads without other mods; otherwise it only registers the
		// GUI handler again.
		start();
		return server;
	}

	/**
	 * Joins the client to a fresh server world as a new player, standing south of POS and looking
	 * north. Returns the server's player; the client's is Minecraft's.
	 */
	public static EntityPlayerMP join()
	{
		Minecraft client = start();
		// A new WorldServer and a random UUID on each join keep players from earlier tests out of
		// this one's world.
		EntityPlayerMP player = client.joinWorld(new WorldServer(server), new GameProfile(UUID.randomUUID(), "Tester"));
		// x 0.5 and z 3.5 are the middle of the block three south of POS, and yaw 180 faces north
		// toward it.
		player.func_70012_b(0.5D, 64.0D, 3.5D, 180.0F, 0.0F);
		// The client's player gets the same position and angles, so both sides agree.
		client.field_71439_g.func_70012_b(0.5D, 64.0D, 3.5D, 180.0F, 0.0F);
		return player;
	}

	/** Puts a copy of the stack in the main hand of both players, as the server's sync would. */
	public static void hold(EntityPlayerMP player, ItemStack stack)
	{
		// Each side gets its own copy, so a change to one player's stack never reaches the other
		// or the caller's stack.
		player.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
		Minecraft.func_71410_x().field_71439_g.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
	}

	/** The server player uses the block at pos, as the game calls it on the server. */
	public static boolean activate(EntityPlayerMP player, BlockPos pos)
	{
		World world = player.field_70170_p;
		// The hit point 0.5, 0.5, 0.5 on the UP face is passed as the game would for a click on
		// the block.
		return world.func_180495_p(pos).func_177230_c().func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
	}

	/** The button with the id on the open screen. */
	@SuppressWarnings("unchecked")
	public static GuiButton button(int id)
	{
		try
		{
			// The list is reached by reflection under the name field_146292_n, with access forced.
			Field field = GuiScreen.class.getDeclaredField("field_146292_n");
			field.setAccessible(true);
			for (GuiButton button : (List<GuiButton>) field.get(Minecraft.func_71410_x().field_71462_r))
				if (button.field_146127_k == id) return button;
			// A missing id fails the test as an AssertionError, not as a fixture exception.
			throw new AssertionError("No button " + id);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Clicks the middle of the button with the mouse button (0 left, 1 right). */
	public static void click(int id, int mouseButton) throws IOException
	{
		GuiButton button = button(id);
		// Adding half of field_146120_f and field_146121_g to field_146128_h and field_146129_i
		// aims at the button's middle.
		click(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g / 2, mouseButton);
	}

	/**
	 * Presses and releases the mouse button at the screen point, given in the screen's pixels; the
	 * mouse reports window pixels counted from the bottom, which the screen turns back.
	 */
	public static void click(int x, int y, int mouseButton) throws IOException
	{
		Minecraft client = Minecraft.func_71410_x();
		GuiScreen screen = client.field_71462_r;
		// Scales screen pixels up to window pixels: an 854-wide window over a 427-wide screen
		// turns x 100 into 200.
		int windowX = x * client.field_71443_c / screen.field_146294_l;
		// Subtracting from height - 1 flips the row so that screen row 0 is the top window row:
		// with both heights 480, y 0 becomes 479 and y 479 becomes 0.
		int windowY = (screen.field_146295_m - 1 - y) * client.field_71440_d / screen.field_146295_m;
		Mouse.addEvent(windowX, windowY, mouseButton, true);
		Mouse.addEvent(windowX, windowY, mouseButton, false);
		// One call lets the screen read both queued events, the press and then the release.
		screen.func_146269_k();
	}

	/** Presses and releases a key that types the character (0 for none); a release types nothing. */
	public static void key(int keyCode, char character) throws IOException
	{
		Keyboard.addEvent(keyCode, character, true);
		// The release carries character 0, so a letter reaches the screen only once.
		Keyboard.addEvent(keyCode, (char) 0, false);
		Minecraft.func_71410_x().field_71462_r.func_146269_k();
	}

	/** Types the text, one character at a time. */
	public static void type(String text) throws IOException
	{
		// Every character is sent with key code 0, so only the character tells the screen what was
		// typed.
		for (char character : text.toCharArray()) key(0, character);
	}

	/** Draws the open screen once with the mouse at the top left corner, as a frame does. */
	public static void draw()
	{
		Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0.0F);
	}
}
