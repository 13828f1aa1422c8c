// Stand-in for Minecraft's EntityWolf: a tameable animal.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable
{
	public EntityWolf(World world) { super(world); }
}
