// Stand-in for Minecraft's ModelResourceLocation: a resource location with a variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String variant;

	public ModelResourceLocation(String location, String variant)
	{
		super(location);
		this.variant = variant.toLowerCase();
	}

	public ModelResourceLocation(ResourceLocation location, String variant) { this(location.toString(), variant); }

	/** "domain:path#variant"; without a variant, "normal". */
	public ModelResourceLocation(String name)
	{
		this(name.indexOf('#') < 0 ? name : name.substring(0, name.indexOf('#')), name.indexOf('#') < 0 ? "normal" : name.substring(name.indexOf('#') + 1));
	}

	public String func_177518_c() { return variant; }

	@Override
	public boolean equals(Object other) { return other instanceof ModelResourceLocation && super.equals(other) && ((ModelResourceLocation) other).variant.equals(variant); }

	@Override
	public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }

	@Override
	public String toString() { return super.toString() + "#" + variant; }
}
