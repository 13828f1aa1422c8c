// Stand-in for Minecraft's EntityOcelot: a tameable animal.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityOcelot extends EntityTameable
{
	public EntityOcelot(World world) { super(world); }
}
