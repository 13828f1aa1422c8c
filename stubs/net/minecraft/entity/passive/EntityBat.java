// Stand-in for Minecraft's EntityBat: a bat.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityBat extends EntityAmbientCreature
{
	public EntityBat(World world)
	{
		super(world);
		func_70105_a(0.5F, 0.9F);
	}
}
