// Stand-in for the other mods that count as loaded beside this one (Loader.isModLoaded): each starts at its point of the load and reads the IMC messages sent to it.
package net.minecraftforge.fml.common;

import buildcraft.transport.StandInBuildCraftTransport;
import com.buuz135.industrial.StandInIndustrialForegoing;
import crafttweaker.CraftTweakerAPI;
import forestry.StandInForestry;
import ic2.api.item.ElectricItem;
import ic2.core.item.ElectricItemManager;
import mcp.mobius.waila.StandInHwyla;
import mezz.jei.startup.JeiStarter;
import net.darkhax.tesla.capability.TeslaCapabilities;
import pixelpowers.StandInPixelPowers;

import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.relauncher.Side;

public class StandInOtherMods
{
	/** After the mods' preInit and the registry events: what the other mods set up at their start. */
	public static void preInit()
	{
		if (Loader.isModLoaded("forestry")) StandInForestry.preInit();
		if (Loader.isModLoaded("ic2")) ElectricItem.manager = new ElectricItemManager();
		if (Loader.isModLoaded("tesla")) TeslaCapabilities.register();
		if (Loader.isModLoaded("industrialforegoing")) StandInIndustrialForegoing.registerPlants();
		if (Loader.isModLoaded("crafttweaker")) CraftTweakerAPI.registerClasses(StandInLoader.modClasses);
	}

	/** The IMC phase, after init: each loaded mod reads what was sent to it. */
	public static void receiveIMC()
	{
		if (Loader.isModLoaded("waila")) StandInHwyla.receiveIMC(FMLInterModComms.fetchRuntimeMessages("waila"));
		if (Loader.isModLoaded("forestry")) StandInForestry.receiveIMC(FMLInterModComms.fetchRuntimeMessages("forestry"));
		if (Loader.isModLoaded("buildcraft|transport")) StandInBuildCraftTransport.receiveIMC(FMLInterModComms.fetchRuntimeMessages("buildcraft|transport"));
		if (Loader.isModLoaded("pixelpowers")) StandInPixelPowers.receiveIMC(FMLInterModComms.fetchRuntimeMessages("pixelpowers"));
	}

	/** Loading complete: on a client, JEI runs the plugins. */
	public static void loadComplete(Side side) throws ReflectiveOperationException
	{
		if (side == Side.CLIENT && Loader.isModLoaded("jei")) JeiStarter.runtime = JeiStarter.start();
	}
}
