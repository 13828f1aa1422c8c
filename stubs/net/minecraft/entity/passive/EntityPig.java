// Stand-in for Minecraft's EntityPig: an animal.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal
{
	public EntityPig(World world) { super(world); }
}
