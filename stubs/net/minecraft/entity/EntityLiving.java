// Stand-in for Minecraft's EntityLiving: only the members this mod calls.
package net.minecraft.entity;

import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	protected PathNavigate field_70699_by = new PathNavigate();

	public EntityLiving(World world) { super(world); }

	public PathNavigate func_70661_as() { return field_70699_by; }

	/** Where a kind of mob may spawn: on the ground, in water or in the air. */
	public static enum SpawnPlacementType
	{
		ON_GROUND, IN_WATER, IN_AIR;
	}

	/** What the mob does after eating grass; nothing by default. */
	public void func_70615_aA() {}
}
