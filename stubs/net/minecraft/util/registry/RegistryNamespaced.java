// Stand-in for Minecraft's RegistryNamespaced: only the members this mod calls.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V>
{
	protected final Map<K, V> registryObjects = new LinkedHashMap<K, V>();
	protected final Map<V, K> inverseObjectRegistry = new LinkedHashMap<V, K>();

	public void func_82595_a(K key, V value)
	{
		registryObjects.put(key, value);
		inverseObjectRegistry.put(value, key);
	}

	public V func_82594_a(K key) { return registryObjects.get(key); }
	public K func_177774_c(V value) { return inverseObjectRegistry.get(value); }
	public boolean func_148741_d(K key) { return registryObjects.containsKey(key); }
	public java.util.Set<K> func_148742_b() { return registryObjects.keySet(); }

	/**
	 * Iterates in registration order; Minecraft's iterates its values by numeric id.
	 */
	@Override
	public Iterator<V> iterator() { return registryObjects.values().iterator(); }
}
