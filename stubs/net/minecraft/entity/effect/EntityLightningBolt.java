// Stand-in for Minecraft's EntityLightningBolt: a bolt placed at a spot, kept by the world as a weather effect.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity
{
	/** A bolt that only shows, without setting fire. */
	private final boolean effectOnly;

	public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly)
	{
		super(world);
		func_70107_b(x, y, z);
		// Lights no fire even without effectOnly, unlike Minecraft.
		this.effectOnly = effectOnly;
	}

	@Override
	protected void func_70088_a() {}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {}
}
