// Stand-in for Minecraft's TextureUtil: only image reading, for images used as data (colour maps); nothing is uploaded.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureUtil
{
	/** The image's pixels as ARGB, row by row. */
	public static int[] func_110986_a(IResourceManager manager, ResourceLocation location) throws IOException
	{
		try (IResource resource = manager.func_110536_a(location))
		{
			BufferedImage image = ImageIO.read(resource.func_110527_b());
			if (image == null) throw new IOException("Not an image: " + location);
			int width = image.getWidth();
			int height = image.getHeight();
			int[] data = new int[width * height];
			image.getRGB(0, 0, width, height, data, 0, width);
			return data;
		}
	}
}
