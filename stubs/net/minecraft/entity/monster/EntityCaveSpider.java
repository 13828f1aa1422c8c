// Stand-in for Minecraft's EntityCaveSpider: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityCaveSpider extends EntitySpider
{
	public EntityCaveSpider(World world) { super(world); }
}
