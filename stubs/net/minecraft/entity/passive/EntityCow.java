// Stand-in for Minecraft's EntityCow: an animal.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityCow extends EntityAnimal
{
	public EntityCow(World world) { super(world); }
}
