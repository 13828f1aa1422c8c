// Stand-in for Minecraft's ResourceLocation: only the members this mod calls.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation>
{
	protected final String resourceDomain;
	protected final String resourcePath;

	public ResourceLocation(String name)
	{
		int colon = name.indexOf(':');
		// Here the path keeps its case and ":x" has an empty domain; the game lowercases paths and
		// uses minecraft.
		this.resourceDomain = colon < 0 ? "minecraft" : name.substring(0, colon).toLowerCase();
		this.resourcePath = colon < 0 ? name : name.substring(colon + 1);
	}

	public ResourceLocation(String domain, String path)
	{
		this.resourceDomain = domain.toLowerCase();
		this.resourcePath = path;
	}

	public String func_110623_a() { return resourcePath; }
	public String func_110624_b() { return resourceDomain; }

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceLocation && ((ResourceLocation) other).resourceDomain.equals(resourceDomain) && ((ResourceLocation) other).resourcePath.equals(resourcePath);
	}

	@Override
	public int hashCode() { return 31 * resourceDomain.hashCode() + resourcePath.hashCode(); }

	@Override
	public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }

	@Override
	public String toString() { return resourceDomain + ":" + resourcePath; }
}
