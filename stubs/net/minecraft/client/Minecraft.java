// Stand-in for Minecraft's client: only the members this mod and the core replacement call. The host makes one.
package net.minecraft.client;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.lwjgl.input.Mouse;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft
{
	private static Minecraft instance;

	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public PlayerControllerMP field_71442_b;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public FontRenderer field_71466_p = new FontRenderer();
	public TextureManager field_71446_o = new TextureManager();
	public GuiScreen field_71462_r;
	/** The enchanting table's (galactic) font. */
	public FontRenderer field_71464_q = new FontRenderer();
	public EntityRenderer field_71460_t = new EntityRenderer();
	public ParticleManager field_71452_i = new ParticleManager();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	private final ModelManager modelManager = new ModelManager();
	private final RenderItem renderItem = new RenderItem(modelManager);
	private final RenderManager renderManager = new RenderManager(field_71446_o);
	private final SoundHandler soundHandler = new SoundHandler();
	/** The resource packs: here only the assets on the class path. */
	private final IResourceManager resourceManager = location ->
	{
		InputStream stream = Minecraft.class.getClassLoader().getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (stream == null) throw new FileNotFoundException(location.toString());
		return new IResource()
		{
			@Override
			public InputStream func_110527_b() { return stream; }

			@Override
			public void close() throws java.io.IOException { stream.close(); }
		};
	};

	public Minecraft() { instance = this; }

	public static Minecraft func_71410_x() { return instance; }

	public TextureManager func_110434_K() { return field_71446_o; }

	public BlockColors func_184125_al() { return blockColors; }

	public ItemColors getItemColors() { return itemColors; }

	public RenderItem func_175599_af() { return renderItem; }

	public RenderManager func_175598_ae() { return renderManager; }

	public IResourceManager func_110442_L() { return resourceManager; }

	public SoundHandler func_147118_V() { return soundHandler; }

	/** Reloads the resources: bakes the models (posting ModelBakeEvent) and hands the item models to the item renderer. */
	public void func_110436_a()
	{
		modelManager.func_110549_a(resourceManager);
		ModelLoader.onRegisterItems(renderItem.func_175037_a());
	}

	/**
	 * Stand-in for the part of the game tick that reads the mouse while no screen is open: each queued event goes to
	 * Forge's MouseEvent first (a cancelled one is ignored), then a wheel turn moves the hotbar selection.
	 */
	public void runTickMouse()
	{
		while (Mouse.next())
		{
			if (MinecraftForge.EVENT_BUS.post(new MouseEvent())) continue;
			int dwheel = Mouse.getEventDWheel();
			if (dwheel != 0 && field_71462_r == null && field_71439_g != null) field_71439_g.field_71071_by.func_70453_c(dwheel);
		}
	}

	/**
	 * Stand-in for joining a world in the same JVM: makes a server player in the world and ties this client to it
	 * (connection, player, world copy and controller). Returns the server player.
	 */
	public EntityPlayerMP joinWorld(WorldServer world, GameProfile profile)
	{
		func_147108_a(null);
		EntityPlayerMP serverPlayer = new EntityPlayerMP(world, profile);
		world.func_72838_d(serverPlayer);
		NetHandlerPlayClient connection = new NetHandlerPlayClient(serverPlayer.field_71135_a);
		field_71441_e = new WorldClient(connection);
		field_71439_g = new EntityPlayerSP(field_71441_e, profile, connection);
		field_71441_e.func_72838_d(field_71439_g);
		field_71442_b = new PlayerControllerMP(connection);
		return serverPlayer;
	}

	/** Closes the open screen and shows the given one (null shows none), sized to the window at the automatic GUI scale. */
	public void func_147108_a(GuiScreen screen)
	{
		if (field_71462_r != null) field_71462_r.func_146281_b();
		// Unlike Minecraft with Forge, no GuiOpenEvent is posted, so handlers cannot swap or
		// cancel the screen, and a null screen never turns into the main menu or the game-over
		// screen.
		field_71462_r = screen;
		if (screen != null)
		{
			// The size rounds down here, where Minecraft's ScaledResolution rounds up. For 854 x
			// 480, scale 2 gives 427 x 240 in both, but 855 wide would give 427 here and 428
			// there.
			int scale = 1;
			while (field_71443_c / (scale + 1) >= 320 && field_71440_d / (scale + 1) >= 240) scale++;
			screen.func_146280_a(this, field_71443_c / scale, field_71440_d / scale);
		}
	}
}
