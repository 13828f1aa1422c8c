// Stand-in for Minecraft's AbstractSkeleton: the skeleton kinds.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public abstract class AbstractSkeleton extends EntityMob
{
	public AbstractSkeleton(World world) { super(world); }
}
