// Stand-in for Minecraft's EntityAmbientCreature: a harmless creature that only adds life to the world.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAmbientCreature extends EntityLiving
{
	public EntityAmbientCreature(World world) { super(world); }

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
