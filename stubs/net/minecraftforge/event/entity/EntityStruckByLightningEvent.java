// Stand-in for Forge's EntityStruckByLightningEvent: only the members this mod calls; cancelling it spares the entity.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class EntityStruckByLightningEvent extends Event
{
	private final Entity entity;

	public EntityStruckByLightningEvent(Entity entity, EntityLightningBolt lightning)
	{
		// The bolt is dropped in this stub, unlike Forge, which keeps it and returns it from
		// getLightning.
		this.entity = entity;
	}

	public Entity getEntity() { return entity; }
}
