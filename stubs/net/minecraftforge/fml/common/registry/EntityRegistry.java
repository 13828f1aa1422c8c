// Stand-in for FML's EntityRegistry: only the members this mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry
{
	/** Stand-in bookkeeping: each registered entity class with its registration. */
	public static final Map<Class<? extends Entity>, Registration> REGISTERED = new LinkedHashMap<Class<? extends Entity>, Registration>();

	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
	{
		// Only records the registration, unlike FML, which also adds the entity to the game's
		// entity list and tracks it with these values.
		REGISTERED.put(entityClass, new Registration(registryName, entityClass, entityName, id, trackingRange, updateFrequency, sendsVelocityUpdates));
	}

	public static class Registration
	{
		public final ResourceLocation registryName;
		public final Class<? extends Entity> entityClass;
		public final String entityName;
		public final int id, trackingRange, updateFrequency;
		public final boolean sendsVelocityUpdates;

		Registration(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
		{
			this.registryName = registryName;
			this.entityClass = entityClass;
			this.entityName = entityName;
			this.id = id;
			this.trackingRange = trackingRange;
			this.updateFrequency = updateFrequency;
			this.sendsVelocityUpdates = sendsVelocityUpdates;
		}
	}
}
