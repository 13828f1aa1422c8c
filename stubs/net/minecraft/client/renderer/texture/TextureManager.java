// Stand-in for Minecraft's TextureManager: binding a texture does nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	/**
	 * Empty here; Minecraft loads the texture if needed and binds it.
	 */
	public void func_110577_a(ResourceLocation resource) {}
}
