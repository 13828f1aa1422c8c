// Stand-in for Minecraft's EntitySilverfish: a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntitySilverfish extends EntityMob
{
	public EntitySilverfish(World world) { super(world); }
}
