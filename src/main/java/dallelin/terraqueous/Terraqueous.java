/*
 * Forge entry point for the mod. It wires the Forge lifecycle to the mod's registries, proxies and
 * helpers. The static registry-event handlers pass each Forge registry to Registry.INSTANCE. The
 * instance handlers then run in lifecycle order: preInit stores the logger and sets up
 * capabilities and helpers, init registers content, networking, rendering, recipes and the GUI
 * handler, and postInit processes configuration. Inter-mod messages are parsed from strings into
 * CloudAPI calls, and any rejected message is logged rather than thrown.
 */
package dallelin.terraqueous;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionType;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.FuelHelper;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.machines.CapabilityStormForge;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.command.StormForgeCommand;
import dallelin.terraqueous.common.crafting.Recipes;
import dallelin.terraqueous.common.misc.DeathFruitHelper;
import dallelin.terraqueous.common.misc.PitchforkHelper;
import dallelin.terraqueous.common.misc.ProxyCommon;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.modintegration.ModIntegration;

/**
 * The required-after dependency makes Forge load the core library before this mod and refuse to
 * start without it.
 */
@Mod(modid = Terraqueous.MOD_ID, name = "Terraqueous", version = Values.version, dependencies = "required-after:shetiphiancore@[3.5.4,)", updateJSON = Values.updateURL, acceptedMinecraftVersions = "[1.12]")
@Mod.EventBusSubscriber
public class Terraqueous
{
	/**
	 * Forge injects the client class or the server class, depending on the running side, so both
	 * must be assignable to ProxyCommon.
	 */
	@SidedProxy(clientSide = "dallelin.terraqueous.client.misc.ProxyClient", serverSide = "dallelin.terraqueous.common.misc.ProxyCommon")
	public static ProxyCommon proxy;
	/**
	 * Forge fills this with the loaded mod object, looked up by MOD_ID.
	 */
	@Mod.Instance(Terraqueous.MOD_ID)
	public static Terraqueous INSTANCE;
	public static final String MOD_ID = "terraqueous";
	
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> register)
	{
		Registry.INSTANCE.registerBlocks(register.getRegistry());
	}
	
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> register)
	{
		// Item blocks go into the same item registry as plain items and are registered first.
		Registry.INSTANCE.registerItemBlocks(register.getRegistry());
		Registry.INSTANCE.registerItems(register.getRegistry());
	}
	
	@SubscribeEvent
	public static void registerPotionTypes(RegistryEvent.Register<PotionType> register)
	{
		Registry.INSTANCE.registerPotionTypes(register.getRegistry());
	}
	
	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void modelRegistryEvent(ModelRegistryEvent event) throws Exception
	{
		// The SideOnly annotation strips this handler from dedicated servers, so client rendering
		// classes are never loaded there.
		RenderRegistry.renderingPreInit();
	}
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Assigned first because later steps, the IMC handler and errorPropertyNotFound all write
		// to this logger, which is null until preInit runs.
		Values.logTerraqueous = event.getModLog();
		proxy.renderingPreInit();
		
		GameRegistry.registerFuelHandler(FuelHelper.INSTANCE);
		CapabilityStormForge.register();
		DeathFruitHelper.INSTANCE.register();
		PitchforkHelper.INSTANCE.register();
		(new ModIntegration()).preInit();
	}
	
	@Mod.EventHandler
	public void load(FMLInitializationEvent event)
	{
		// Runs during init, after every RegistryEvent handler above has already fired.
		Registry.INSTANCE.doRegistration();
		NetworkHandler.initialise();
		proxy.renderingInit();
		proxy.registerEventHandlers();
		(new Recipes()).loadRecipes();
		// Registers the mod object together with the proxy, so GUI opening for this mod is routed
		// through the proxy.
		NetworkRegistry.INSTANCE.registerGuiHandler(this, proxy);
		(new ModIntegration()).load();
		// Called at the end of init, once integration loading has finished; postInit later calls
		// process on the same handler.
		Configuration.EventHandler.cleanup();
	}
	
	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		Configuration.EventHandler.process();
	}
	
	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event)
	{
		event.registerServerCommand(new StormForgeCommand());
	}
	
	@Mod.EventHandler
	public void fmlInterModComms(FMLInterModComms.IMCEvent event)
	{
		// Each message sits in its own try block, so a malformed message is logged and the loop
		// goes on to the next one.
		for (FMLInterModComms.IMCMessage msg : event.getMessages())
		{
			try
			{
				if (msg.isStringMessage())
				{
					// This sentinel means no known key matched. The check after the keys uses it to
					// tell a failed format check from an unknown key.
					String regex = "~NOT-SET~";
					
					if (msg.key.equals("addCloudBlock"))
					{
						// The third field needs a literal question mark before the boolean. For
						// example, "minecraft:stone,0-15,?true" splits into the name, the pair 0
						// and 15, and "?true", which becomes true once the mark is removed. An
						// empty number such as ",-15," still matches, but parseInt then throws and
						// the catch block logs it.
						regex = "[^:, ]*:[^:, ]*,[0-9]*-[0-9]*,\\?(true|false)";
						if (msg.getStringValue().matches(regex))
						{
							String[] data = msg.getStringValue().split(",");
							String[] numbers = data[1].split("-");
							CloudAPI.addCloudBlock(data[0], Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Boolean.parseBoolean(data[2].replace("?", "")));
							continue;
						}
					}
					else if (msg.key.equals("addCloudWalkItem"))
					{
						// For example, "minecraft:feather,3" calls addCloudWalkItem with that name
						// and 3. An empty number matches the pattern, but parseInt throws and the
						// message is caught below.
						regex = "[^:, ]*:[^:, ]*,[0-9]*";
						if (msg.getStringValue().matches(regex))
						{
							String[] data = msg.getStringValue().split(",");
							CloudAPI.addCloudWalkItem(data[0], Integer.parseInt(data[1]));
							continue;
						}
					}
					
					if (!regex.equals("~NOT-SET~")) // Only do this if a check was done and failed.
					{
						Values.logTerraqueous.error(String.format("Received an invalid %s IMC: %s from mod %s. Regex Check Failure: %s", msg.key, msg.getStringValue(), msg.getSender(), regex));
						continue;
					}
				}
				
				// Reached for non-string messages and for string messages with an unknown key.
				Values.logTerraqueous.error(String.format("Received an unknown IMC: %s from mod %s.", msg.key, msg.getSender()));
			}
			catch (Exception e)
			{
				// Catches parse or CloudAPI failures, and only reads the string value when the
				// message actually carries one.
				if (msg.isStringMessage())
					Values.logTerraqueous.error(String.format("Received an invalid %s IMC: %s from mod %s", msg.key, msg.getStringValue(), msg.getSender()));
				else
					Values.logTerraqueous.error(String.format("Received an invalid %s IMC from mod %s", msg.key, msg.getSender()));
			}
		}
	}
	
	/**
	 * Only logs the problem; the caller is still responsible for returning the fallback value it
	 * names.
	 */
	public static void errorPropertyNotFound(String property, String returning, String state)
	{
		Values.logTerraqueous.error("PropertyEnum '" + property + "' not found in provided BlockState, returning '" + returning +"'. Provided BlockState: " + state);
	}
	
	/** Returns the custom item stack registered under the given name. */
	@Nonnull
	public static ItemStack getCustomItemStack(String name, int... amount)
	{
		// The varargs amount is passed unchanged to Values.stacks.
		return Values.stacks.get(name, amount);
	}
}
