// Stand-in for Minecraft's RegistryNamespacedDefaultedByKey: only the members this mod calls.
package net.minecraft.util.registry;

public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V>
{
	private final K defaultKey;

	public RegistryNamespacedDefaultedByKey(K defaultKey) { this.defaultKey = defaultKey; }

	@Override
	public V func_82594_a(K key)
	{
		V value = super.func_82594_a(key);
		return value == null ? super.func_82594_a(defaultKey) : value;
	}
}
