// Stand-in for Minecraft's EntityTameable: an animal a player can tame.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal
{
	private boolean tamed;

	public EntityTameable(World world) { super(world); }

	public boolean func_70909_n() { return tamed; }

	public void func_70903_f(boolean tamed) { this.tamed = tamed; }

	/**
	 * This stub keeps a Tamed flag; Minecraft saves owner UUID and sitting.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound) { compound.func_74757_a("Tamed", tamed); }

	@Override
	protected void func_70037_a(NBTTagCompound compound) { this.tamed = compound.func_74767_n("Tamed"); }
}
