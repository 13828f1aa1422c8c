// Stand-in for FML's mod loading: loads one @Mod class the way FML does, in FML's order.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class StandInLoader
{
	/** Every class of the loaded mod, as FML's annotation scan finds them; other stand-ins (JEI, capabilities) read it. */
	public static final List<Class<?>> modClasses = new ArrayList<Class<?>>();
	public static final List<Runnable> afterRegistries = new ArrayList<Runnable>();
	public static final List<Runnable> beforeServerStart = new ArrayList<Runnable>();
	public static Object modInstance;
	public static String modId;
	/** Where the mods' config files are (Forge's config folder). */
	public static File configDir;

	/**
	 * Loads the mod: instance and proxy fields, event bus subscribers, the config file, preInit, the registry events, the object
	 * holders, init, the IMC messages sent to it, postInit, then server start. otherMods are the mods that count as
	 * loaded beside it. On the client side a client is made first, ModelRegistryEvent follows the object holders, and
	 * after server start the models are baked and a player joins (startClient).
	 */
	public static Object load(Class<?> modClass, Side side, MinecraftServer server, File configDir, Iterable<String> otherMods) throws Exception
	{
		Mod mod = modClass.getAnnotation(Mod.class);
		modId = mod.modid();
		List<String> loaded = new ArrayList<String>();
		for (String other : otherMods) loaded.add(other);
		loaded.add(modId);
		Loader.setLoadedMods(loaded);
		FMLCommonHandler.instance().setup(side, server);
		FMLInterModComms.activeMod = modId;
		// The client exists before the proxies are made (the client proxy keeps it).
		if (side == Side.CLIENT) new Minecraft();

		bootstrap();
		scan(modClass);
		for (Class<?> clazz : modClasses) CapabilityManager.INSTANCE.addInjectTarget(clazz);

		modInstance = modClass.newInstance();
		for (Field field : modClass.getDeclaredFields())
		{
			// Every @Mod.Instance field gets this mod's instance; FML reads a non-empty value as
			// another mod's id and injects that mod's instance.
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, modInstance);
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}

		for (Class<?> clazz : modClasses)
		{
			Mod.EventBusSubscriber subscriber = clazz.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side) && onSide(clazz, side)) MinecraftForge.EVENT_BUS.register(clazz);
		}

		// FML injects the mod's @Config classes from its config file as it constructs the mod.
		StandInLoader.configDir = configDir;
		ConfigManager.sync(modId, Config.Type.INSTANCE);
		fire(new FMLPreInitializationEvent(modId, configDir));
		fireRegistryEvents();
		net.minecraftforge.common.crafting.CraftingHelper.loadRecipes(modId);
		fillObjectHolders(modClasses);
		if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		StandInOtherMods.preInit();
		for (Runnable task : afterRegistries) task.run();
		fire(new FMLInitializationEvent());
		fire(new FMLInterModComms.IMCEvent(FMLInterModComms.fetchRuntimeMessages(modId)));
		StandInOtherMods.receiveIMC();
		fire(new FMLPostInitializationEvent());
		StandInOtherMods.loadComplete(side);
		for (Runnable task : beforeServerStart) task.run();
		if (server != null) fire(new FMLServerStartingEvent(server));
		if (side == Side.CLIENT) startClient(server);
		return modInstance;
	}

	/**
	 * The client's part once the mods are loaded: the models are baked (ModelBakeEvent), the render manager makes
	 * the entity renderers, and a player joins the server's world 0 (when there is one).
	 */
	private static void startClient(MinecraftServer server)
	{
		Minecraft client = Minecraft.func_71410_x();
		client.func_110436_a();
		RenderingRegistry.loadEntityRenderers(client.func_175598_ae(), client.func_175598_ae().field_78729_o);
		if (server != null && server.func_71218_a(0) != null) client.joinWorld(server.func_71218_a(0), new GameProfile(UUID.randomUUID(), "Player"));
	}

	/** The game's own objects come first, as the game's bootstrap registers them. */
	public static void bootstrap() throws ClassNotFoundException
	{
		for (String name : new String[] { "net.minecraft.init.SoundEvents", "net.minecraft.init.Blocks", "net.minecraft.init.Items", "net.minecraft.init.Biomes", "net.minecraft.init.MobEffects" })
			Class.forName(name, true, StandInLoader.class.getClassLoader());
	}

	/** Posts RegistryEvent.Register for every registry, as FML does after preInit. */
	public static void fireRegistryEvents() throws IllegalAccessException
	{
		for (Field field : ForgeRegistries.class.getFields())
			if (IForgeRegistry.class.isAssignableFrom(field.getType())) post((IForgeRegistry<?>) field.get(null));
	}

	private static <T extends IForgeRegistryEntry<T>> void post(IForgeRegistry<T> registry)
	{
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<T>(registry));
	}

	/** Methods and classes marked for the other side are stripped, as FML strips them. */
	public static boolean onSide(java.lang.reflect.AnnotatedElement element, Side side)
	{
		SideOnly only = element.getAnnotation(SideOnly.class);
		return only == null || only.value() == side;
	}

	private static void fire(FMLEvent event) throws Exception
	{
		for (Method method : modInstance.getClass().getDeclaredMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0] == event.getClass())
			{
				try { method.invoke(modInstance, event); }
				catch (java.lang.reflect.InvocationTargetException e)
				{
					if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
					throw (Error) e.getCause();
				}
			}
	}

	/** Fills the static @GameRegistry.ObjectHolder fields of the classes from the registries. */
	public static void fillObjectHolders(Iterable<Class<?>> classes) throws IllegalAccessException
	{
		for (Class<?> clazz : classes)
			for (Field field : clazz.getDeclaredFields())
			{
				GameRegistry.ObjectHolder holder = field.getAnnotation(GameRegistry.ObjectHolder.class);
				// Only annotated static fields are filled; FML also fills the public static final
				// fields of a class annotated @GameRegistry.ObjectHolder, by field name.
				if (holder == null || !Modifier.isStatic(field.getModifiers())) continue;
				ResourceLocation name = new ResourceLocation(holder.value());
				for (Field registryField : ForgeRegistries.class.getFields())
				{
					IForgeRegistry<?> registry = (IForgeRegistry<?>) registryField.get(null);
					if (registry.getRegistrySuperType().isAssignableFrom(field.getType()))
					{
						field.setAccessible(true);
						field.set(null, registry.getValue(name));
					}
				}
			}
	}

	/**
	 * Only classes under the mod class's package in its code source are found; FML's scan covers
	 * every class in the mod's file.
	 */
	private static void scan(Class<?> modClass) throws IOException, URISyntaxException
	{
		modClasses.clear();
		Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		String packagePath = modClass.getPackage().getName().replace('.', '/');
		Path base = root.resolve(packagePath);
		try (Stream<Path> files = Files.walk(base))
		{
			for (String name : files.map(path -> root.relativize(path).toString().replace(File.separatorChar, '/')).filter(path -> path.endsWith(".class")).sorted().collect(Collectors.toList()))
			{
				try { modClasses.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader())); }
				catch (ClassNotFoundException | LinkageError e) { /* a class that needs what this side lacks is skipped */ }
			}
		}
	}
}
