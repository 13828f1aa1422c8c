// Stand-in for Minecraft's EntitySlime: a slime.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySlime extends EntityLiving
{
	public EntitySlime(World world) { super(world); }

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	/**
	 * Writes nothing; Minecraft saves the slime's size.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
