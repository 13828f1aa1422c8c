// Stand-in for Minecraft's EntityAgeable: a creature that grows up; the stand-in's are all grown.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature
{
	public EntityAgeable(World world) { super(world); }
}
