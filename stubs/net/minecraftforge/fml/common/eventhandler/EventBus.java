// Stand-in for Forge's EventBus: dispatches @SubscribeEvent methods by event type, in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus
{
	private final List<Listener> listeners = new ArrayList<Listener>();

	/** An object registers its instance methods; a Class registers its static methods. */
	public void register(Object target)
	{
		// Registering the same target twice adds its listeners again, so each one runs twice per
		// post; Forge ignores a target that is already registered.
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getMethods())
		{
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			// A subscribed method with other than one parameter, or whose parameter is not an
			// Event, is skipped silently here; Forge throws IllegalArgumentException for it.
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass || method.getParameterCount() != 1) continue;
			if (!Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			if (!net.minecraftforge.fml.common.StandInLoader.onSide(method, net.minecraftforge.fml.common.FMLCommonHandler.instance().getSide())) continue;
			Type generic = method.getGenericParameterTypes()[0];
			Type filter = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
			listeners.add(new Listener(isClass ? null : target, method, subscribe, filter));
		}
		listeners.sort(Comparator.comparing(listener -> listener.subscribe.priority()));
	}

	public void unregister(Object target)
	{
		listeners.removeIf(listener -> listener.target == target || target instanceof Class && listener.target == null && listener.method.getDeclaringClass() == target);
	}

	/** Returns true when the event was canceled. */
	public boolean post(Event event)
	{
		for (Listener listener : new ArrayList<Listener>(listeners))
		{
			if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
			if (listener.filter != null && event instanceof IGenericEvent && !listener.filter.equals(((IGenericEvent<?>) event).getGenericType())) continue;
			if (event.isCanceled() && !listener.subscribe.receiveCanceled()) continue;
			try { listener.method.invoke(listener.target, event); }
			catch (java.lang.reflect.InvocationTargetException e)
			{
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				if (e.getCause() instanceof Error) throw (Error) e.getCause();
				throw new RuntimeException(e.getCause());
			}
			catch (IllegalAccessException e) { throw new RuntimeException(e); }
		}
		return event.isCancelable() && event.isCanceled();
	}

	private static class Listener
	{
		final Object target;
		final Method method;
		final SubscribeEvent subscribe;
		final Type filter;

		Listener(Object target, Method method, SubscribeEvent subscribe, Type filter)
		{
			this.target = target;
			this.method = method;
			this.subscribe = subscribe;
			this.filter = filter;
		}
	}
}
