// Stand-in for Minecraft's IResourceManager: finds resource files by location.
package net.minecraft.client.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager
{
	/** Throws FileNotFoundException when there is no such resource. */
	IResource func_110536_a(ResourceLocation location) throws IOException;
}
