// Stand-in for Tesla's API: its capabilities, filled when Tesla registers them at its start (null without Tesla).
package net.darkhax.tesla.capability;

import net.darkhax.tesla.api.ITeslaConsumer;
import net.darkhax.tesla.api.ITeslaHolder;
import net.darkhax.tesla.api.implementation.BaseTeslaContainer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class TeslaCapabilities
{
	@CapabilityInject(ITeslaConsumer.class)
	public static Capability<ITeslaConsumer> CAPABILITY_CONSUMER = null;

	@CapabilityInject(ITeslaHolder.class)
	public static Capability<ITeslaHolder> CAPABILITY_HOLDER = null;

	/** Tesla's preInit. */
	public static void register()
	{
		CapabilityManager.INSTANCE.addInjectTarget(TeslaCapabilities.class);
		// Passes no storage here, where Tesla registers its consumer capability with a storage
		// that saves the power to NBT.
		CapabilityManager.INSTANCE.register(ITeslaConsumer.class, null, BaseTeslaContainer::new);
		CapabilityManager.INSTANCE.register(ITeslaHolder.class, null, BaseTeslaContainer::new);
	}
}
