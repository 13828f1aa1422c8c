// Stand-in for Minecraft's EntityLiving: only the members this mod calls.
package net.minecraft.entity;

import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
	protected PathNavigate field_70699_by = new PathNavigate();
	public final net.minecraft.entity.ai.EntityAITasks field_70714_bg = new net.minecraft.entity.ai.EntityAITasks();

	public EntityLiving(World world) { super(world); }

	/** The server runs the mob's AI each tick. */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K) field_70714_bg.func_75774_a();
	}

	public PathNavigate func_70661_as() { return field_70699_by; }

	/** Where a kind of mob may spawn: on the ground, in water or in the air. */
	public static enum SpawnPlacementType
	{
		ON_GROUND, IN_WATER, IN_AIR;
	}

	/** What the mob does after eating grass; nothing by default. */
	public void func_70615_aA() {}
}
