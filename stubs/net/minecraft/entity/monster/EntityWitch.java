// Stand-in for Minecraft's EntityWitch: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityWitch extends EntityMob
{
	public EntityWitch(World world) { super(world); }
}
