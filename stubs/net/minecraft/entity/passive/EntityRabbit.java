// Stand-in for Minecraft's EntityRabbit: an animal.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal
{
	public EntityRabbit(World world) { super(world); }
}
