// Replaces part of the maker's core library: registers a potion under its name.
package dallelin.core.common;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class RegistryHelper
{
	/** Registers the potion as name ("modid:path"). */
	public static Potion registerPotion(Potion potion, String name)
	{
		potion.setRegistryName(new ResourceLocation(name));
		ForgeRegistries.POTIONS.register(potion);
		return potion;
	}
}
