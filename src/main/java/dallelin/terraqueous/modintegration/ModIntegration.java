/*
 * Calls integration classes by reflection and sends inter-mod messages to other mods. Class names
 * are relative to `base` and resolved through the mod's own class loader. The caller's `preInit()`
 * runs a single "preInit" hook. The later `load()` runs every "init" hook through `loadAPIs`
 * before `sendComms` posts messages, with configuration flags and loaded-mod checks deciding which
 * integrations take part.
 */
package dallelin.terraqueous.modintegration;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.modintegration.bc.BC_Comms;
import dallelin.terraqueous.modintegration.forestry.Forestry_Comms;
import dallelin.terraqueous.modintegration.pixelpowers.PixPow_Comms;

public class ModIntegration
{
	/**
	 * Prefix joined to each relative class name in `loadAPI`, and also used to build the fully
	 * qualified callback path sent to WAILA.
	 */
	private static String base = "dallelin.terraqueous.modintegration.";
	
	public void preInit()
	{
		ClassLoader cl = Terraqueous.class.getClassLoader();
		// The same `MFR_Active` class is called again with "init" from `loadAPIs`, so it must
		// expose both no-argument static methods.
		if (Configuration.INTEGRATION.enableIndustrialForegoing) loadAPI(cl,"mfr.MFR_Active", "preInit");
	}
	public void load()
	{
		loadAPIs();
		sendComms();
	}
	
	private void loadAPIs()
	{
		ClassLoader cl = Terraqueous.class.getClassLoader();
		if (Configuration.INTEGRATION.enableForestry)			loadAPI(cl,"forestry.Forestry_Active", "init");
		if (Configuration.INTEGRATION.enableIndustrialForegoing)loadAPI(cl,"mfr.MFR_Active", "init");
		if (Configuration.INTEGRATION.enableOpenComputers) 		loadAPI(cl,"opencomputers.OpenComputer_Active", "init");
		
		// The power and repair classes have no configuration gate; if one cannot be loaded,
		// `loadAPI` simply skips it.
		loadAPI(cl,"power.EnergyUnits", "init");
		loadAPI(cl,"power.ForgeUnits", "init");
		loadAPI(cl,"power.ImmersiveFlux", "init");
		loadAPI(cl,"power.Joules", "init");
		loadAPI(cl,"power.RedstoneFlux", "init");
		loadAPI(cl,"power.Tesla", "init");
		
		loadAPI(cl,"repair.Basic", "init");
		loadAPI(cl,"repair.TiC", "init");
	}
	
	private void loadAPI(ClassLoader cl, String api, String method)
	{
		try
		{
			// `getMethod` with no parameter types finds only a public no-argument method, and
			// `invoke(null)` needs it to be static. Every `Throwable`, including one thrown inside
			// the hook, is caught, so one failing integration does not stop the rest.
			cl.loadClass(base+api).getMethod(method).invoke(null);
		}
		catch (Throwable t) 
		{
			// Integration classes that can not be loaded are silently skipped
		}
	}
	
	private void sendComms()
	{
		FMLInterModComms.sendMessage("shetiphiancore", "loadGuideFile", "Terraqueous:terraqueous.json");
		
		if (Loader.isModLoaded("pixelpowers")) PixPow_Comms.sendComms();
		if (Configuration.INTEGRATION.enableBuildCraft && Loader.isModLoaded("buildcraft|transport")) BC_Comms.sendComms();
		if (Configuration.INTEGRATION.enableForestry && Loader.isModLoaded("forestry")) Forestry_Comms.sendComms();
		// WAILA is given a string naming a static callback method, not a class reference.
		if (Configuration.INTEGRATION.enableWAILA && Loader.isModLoaded("waila")) FMLInterModComms.sendMessage("waila", "register", base + "waila.WailaDataProvider.callbackRegister");
	}
}
