// Stand-in for Minecraft's EntityEnderman: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEnderman extends EntityMob
{
	public EntityEnderman(World world) { super(world); }
}
