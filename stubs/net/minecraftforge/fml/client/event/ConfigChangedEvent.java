// Stand-in for FML's ConfigChangedEvent: only the members this mod calls.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event
{
	private final String modID;

	public ConfigChangedEvent(String modID) { this.modID = modID; }

	public String getModID() { return modID; }

	/** Posted when a mod's settings were changed through its config screen. */
	public static class OnConfigChangedEvent extends ConfigChangedEvent
	{
		public OnConfigChangedEvent(String modID) { super(modID); }
	}
}
