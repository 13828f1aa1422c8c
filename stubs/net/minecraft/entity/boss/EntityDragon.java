// Stand-in for Minecraft's EntityDragon: the ender dragon.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityDragon extends EntityLiving
{
	public EntityDragon(World world)
	{
		super(world);
		// Max health stays 20, while Minecraft's dragon has 200.
		func_70105_a(16.0F, 8.0F);
	}

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
