// Stand-in for Minecraft's PotionType: only the members this mod calls.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType>
{
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType> field_185176_a = new RegistryNamespacedDefaultedByKey<ResourceLocation, PotionType>(new ResourceLocation("empty"));

	/**
	 * Only three types are registered here; the game registers many more, such as mundane and
	 * thick.
	 */
	static
	{
		// The game's own types, registered at start as its bootstrap does.
		for (String name : new String[] { "empty", "water", "awkward" })
		{
			PotionType type = new PotionType();
			type.setRegistryName(name);
			field_185176_a.func_82595_a(type.getRegistryName(), type);
		}
	}

	private final String baseName;
	private final List<PotionEffect> effects;

	public PotionType(PotionEffect... effects) { this(null, effects); }

	public PotionType(String baseName, PotionEffect... effects)
	{
		this.baseName = baseName;
		// The game keeps effects in an immutable list; this one allows set.
		this.effects = Arrays.asList(effects);
	}

	public static PotionType func_185168_a(String name) { return field_185176_a.func_82594_a(new ResourceLocation(name)); }

	public String func_185174_b(String prefix) { return prefix + (baseName == null ? String.valueOf(field_185176_a.func_177774_c(this).func_110623_a()) : baseName); }

	public List<PotionEffect> func_185170_a() { return effects; }
}
