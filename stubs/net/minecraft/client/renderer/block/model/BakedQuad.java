// Stand-in for Minecraft's BakedQuad: one face of a baked model; the stand-in renderer draws none, so it holds nothing.
package net.minecraft.client.renderer.block.model;

public class BakedQuad
{
}
