// Stand-in for Minecraft's EntityEndermite: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEndermite extends EntityMob
{
	public EntityEndermite(World world) { super(world); }
}
