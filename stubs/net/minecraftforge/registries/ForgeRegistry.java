// Stand-in for Forge's ForgeRegistry: a map from registry name to object, which also fills the game's own registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final Class<V> superType;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();
	private final Consumer<V> onAdd;

	public ForgeRegistry(Class<V> superType, Consumer<V> onAdd)
	{
		this.superType = superType;
		this.onAdd = onAdd;
	}

	@Override
	public Class<V> getRegistrySuperType() { return superType; }

	@Override
	public void register(V value)
	{
		ResourceLocation name = value.getRegistryName();
		if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
		if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice, for " + entries.get(name) + " and " + value);
		entries.put(name, value);
		if (onAdd != null) onAdd.accept(value);
	}

	@Override
	@SafeVarargs
	public final void registerAll(V... values) { for (V value : values) register(value); }

	@Override
	public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }

	/**
	 * An unknown name gives null in this stub; Forge gives the registry's default value where one
	 * is set, such as air for blocks.
	 */
	@Override
	public V getValue(ResourceLocation key) { return entries.get(key); }

	/**
	 * Gives the object's own name even when it was never registered; Forge gives the default key
	 * then.
	 */
	@Override
	public ResourceLocation getKey(V value) { return value.getRegistryName(); }

	@Override
	public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }

	@Override
	public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(entries.values()); }

	@Override
	public Iterator<V> iterator() { return getValuesCollection().iterator(); }
}
