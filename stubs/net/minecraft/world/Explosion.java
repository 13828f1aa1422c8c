// Stand-in for Minecraft's Explosion: only the members this mod calls.
package net.minecraft.world;

/**
 * Empty in this stub; Minecraft's Explosion holds the blast's position, strength and affected
 * blocks.
 */
public class Explosion
{
}
