// Stand-in for Forge's JsonContext: the mod whose recipe files are read, for names given without a domain.
package net.minecraftforge.common.crafting;

public class JsonContext
{
	private final String modId;

	public JsonContext(String modId) { this.modId = modId; }

	public String getModId() { return modId; }

	/** "name" becomes "modid:name"; a name that has a domain stays as it is. */
	public String appendModId(String data) { return data.indexOf(':') == -1 ? modId + ":" + data : data; }
}
