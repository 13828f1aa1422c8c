// Replaces part of the maker's core library: per-metadata names and item models of a mod's items.
package dallelin.core.common.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/**
 * Each key (an item's name id) maps metadata values to a model (modid:folder+model, variant inventory) and a name
 * suffix. The unlocalized name of a stack is its item's (or block's) own unlocalized name followed by
 * getUnlocalizedNameFor: "." + suffix, nothing for an empty suffix, ".unused" for an unmapped metadata.
 */
public class NameMapper
{
	private final String modid;
	private final Map<String, Map<Integer, NameData>> names = new HashMap<String, Map<Integer, NameData>>();

	public NameMapper(String modid) { this.modid = modid; }

	public void add(String key, int meta, String folder, String model, String suffix)
	{
		Map<Integer, NameData> data = names.get(key);
		if (data == null) names.put(key, data = new TreeMap<Integer, NameData>());
		data.put(meta, new NameData(modid, folder, model, suffix));
	}

	/** The part of the unlocalized name that follows the item's own name. */
	public String getUnlocalizedNameFor(String key, int meta)
	{
		NameData data = getAllDataFor(key).get(meta);
		if (data == null) return ".unused";
		return data.suffix.isEmpty() ? "" : "." + data.suffix;
	}

	/** Metadata to name data for the key, in metadata order; empty for an unknown key. */
	public Map<Integer, NameData> getAllDataFor(String key)
	{
		Map<Integer, NameData> data = names.get(key);
		return data == null ? Collections.<Integer, NameData>emptyMap() : Collections.unmodifiableMap(data);
	}

	public static class NameData
	{
		private final String modid, folder, model, suffix;

		public NameData(String modid, String folder, String model, String suffix)
		{
			this.modid = modid;
			this.folder = folder;
			this.model = model;
			this.suffix = suffix;
		}

		/** The item model: modid:folder+model, variant inventory. */
		public ModelResourceLocation getResource() { return new ModelResourceLocation(modid + ":" + folder + model, "inventory"); }
	}
}
