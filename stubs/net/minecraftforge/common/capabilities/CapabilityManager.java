// Stand-in for Forge's CapabilityManager: registers a capability and fills the @CapabilityInject fields of the classes told to it.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager
{
	INSTANCE;

	private final Map<String, Capability<?>> providers = new HashMap<String, Capability<?>>();
	private final List<Class<?>> injectTargets = new ArrayList<Class<?>>();

	/** The loader hands over each class it loads, as FML's annotation scan would. */
	public void addInjectTarget(Class<?> clazz)
	{
		injectTargets.add(clazz);
		for (Capability<?> capability : providers.values()) inject(clazz, capability);
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> implementation)
	{
		register(type, storage, () -> implementation.newInstance());
	}

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		String name = type.getName().intern();
		if (providers.containsKey(name)) throw new IllegalArgumentException("Cannot register a capability implementation multiple times : " + name);
		Capability<T> capability = new Capability<T>(name, storage, factory);
		providers.put(name, capability);
		for (Class<?> clazz : injectTargets) inject(clazz, capability);
	}

	public boolean isRegistered(Class<?> type) { return providers.containsKey(type.getName()); }

	private static void inject(Class<?> clazz, Capability<?> capability)
	{
		// Only static fields are filled here, while Forge also calls static methods annotated with
		// @CapabilityInject and passes them the capability.
		for (Field field : clazz.getDeclaredFields())
		{
			CapabilityInject inject = field.getAnnotation(CapabilityInject.class);
			if (inject == null || !Modifier.isStatic(field.getModifiers()) || !inject.value().getName().equals(capability.getName())) continue;
			try
			{
				field.setAccessible(true);
				field.set(null, capability);
			}
			catch (IllegalAccessException e) { throw new RuntimeException(e); }
		}
	}
}
