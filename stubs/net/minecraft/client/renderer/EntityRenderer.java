// Stand-in for Minecraft's EntityRenderer: only the held-item renderer this mod reaches through it.
package net.minecraft.client.renderer;

public class EntityRenderer
{
	public final ItemRenderer field_78516_c = new ItemRenderer();
}
