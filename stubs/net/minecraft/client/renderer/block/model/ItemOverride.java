// Stand-in for Minecraft's ItemOverride: a model swap in a model file's "overrides" list; no model files are read here.
package net.minecraft.client.renderer.block.model;

/**
 * Keeps no model location or predicates, unlike Minecraft's.
 */
public class ItemOverride
{
}
