// Stand-in for Minecraft's EntityCreature: a mob that walks about; it keeps no data of its own.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
	public EntityCreature(World world) { super(world); }

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	/**
	 * Writes nothing, so health and equipment go unsaved, while Minecraft's living entities save
	 * both.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
