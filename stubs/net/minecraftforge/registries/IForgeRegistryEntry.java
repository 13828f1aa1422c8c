// Stand-in for Forge's IForgeRegistryEntry: only the members this mod calls.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	/** The plain base every registered game object extends. */
	public static class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName;

		@SuppressWarnings("unchecked")
		public final T setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

		public final T setRegistryName(String domain, String name) { return setRegistryName(new ResourceLocation(domain, name)); }

		@Override
		@SuppressWarnings("unchecked")
		public final T setRegistryName(ResourceLocation name)
		{
			if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
			registryName = name;
			return (T) this;
		}

		@Override
		public final ResourceLocation getRegistryName() { return registryName; }

		@Override
		@SuppressWarnings("unchecked")
		public Class<T> getRegistryType() { return (Class<T>) getClass(); }
	}
}
