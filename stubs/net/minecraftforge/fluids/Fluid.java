// Stand-in for Forge's Fluid: only the members this mod calls.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;

public class Fluid
{
	protected final String fluidName;

	/**
	 * Still and flowing are ignored and the name is lowercased in the default locale, unlike
	 * Forge, which keeps both textures and lowercases in English.
	 */
	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) { this.fluidName = fluidName.toLowerCase(); }

	public final String getName() { return fluidName; }
}
