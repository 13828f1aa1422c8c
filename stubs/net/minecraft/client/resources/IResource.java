// Stand-in for Minecraft's IResource: a resource file opened from the resource packs.
package net.minecraft.client.resources;

import java.io.Closeable;
import java.io.InputStream;

public interface IResource extends Closeable
{
	InputStream func_110527_b();
}
