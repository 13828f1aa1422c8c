// Stand-in for Minecraft's EntityDataManager: an entity's synced values, kept in a map.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager
{
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<Class<? extends Entity>, Integer>();
	private final Entity entity;
	private final Map<DataParameter<?>, Object> entries = new HashMap<DataParameter<?>, Object>();

	public EntityDataManager(Entity entity) { this.entity = entity; }

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		Integer id = NEXT_ID.get(clazz);
		// Ids start at 0 for each class here, unlike Minecraft, which continues after the
		// superclass's last id and throws above 254.
		int next = id == null ? 0 : id + 1;
		NEXT_ID.put(clazz, next);
		return new DataParameter<T>(next, serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		if (entries.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + " in " + entity.getClass());
		entries.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key)
	{
		if (!entries.containsKey(key)) throw new IllegalArgumentException("Unknown data parameter " + key.func_187155_a() + " in " + entity.getClass());
		return (T) entries.get(key);
	}

	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		Object old = func_187225_a(key);
		if (old == null ? value != null : !old.equals(value)) entries.put(key, key.func_187156_b().func_192717_a(value));
	}
}
