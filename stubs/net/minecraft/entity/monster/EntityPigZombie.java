// Stand-in for Minecraft's EntityPigZombie: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie
{
	public EntityPigZombie(World world) { super(world); }
}
