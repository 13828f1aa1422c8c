// Stand-in for CraftTweaker's start and script calls: registers the @ZenRegister classes and runs one script call at a time.
package crafttweaker;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;

import net.minecraftforge.fml.common.Loader;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

public class CraftTweakerAPI
{
	private static final Map<String, Class<?>> zenClasses = new HashMap<String, Class<?>>();

	/** CraftTweaker's start: each @ZenRegister class whose @ModOnly mod is loaded becomes known to scripts by its @ZenClass name. */
	public static void registerClasses(Iterable<Class<?>> classes)
	{
		for (Class<?> clazz : classes)
		{
			ModOnly only = clazz.getAnnotation(ModOnly.class);
			ZenClass name = clazz.getAnnotation(ZenClass.class);
			if (clazz.isAnnotationPresent(ZenRegister.class) && name != null && (only == null || Loader.isModLoaded(only.value()))) zenClasses.put(name.value(), clazz);
		}
	}

	/**
	 * One script call, e.g. {@code mods.terraqueous.StormForge.addConversion(...)}: the static @ZenMethod of that name whose
	 * parameters take the arguments, left-out trailing @Optional parameters given null (0 or false for primitives).
	 */
	public static Object call(String zenClass, String method, Object... args) throws Throwable
	{
		Class<?> clazz = zenClasses.get(zenClass);
		if (clazz == null) throw new IllegalArgumentException("No such ZenScript class: " + zenClass);
		for (Method candidate : clazz.getMethods())
		{
			ZenMethod zen = candidate.getAnnotation(ZenMethod.class);
			if (zen == null || !(zen.value().isEmpty() ? candidate.getName() : zen.value()).equals(method)) continue;
			Object[] values = fit(candidate, args);
			if (values == null) continue;
			try { return candidate.invoke(null, values); }
			catch (InvocationTargetException e) { throw e.getCause(); }
		}
		throw new IllegalArgumentException("No method " + zenClass + "." + method + " takes these arguments");
	}

	private static Object[] fit(Method method, Object[] args)
	{
		Class<?>[] types = method.getParameterTypes();
		Annotation[][] annotations = method.getParameterAnnotations();
		if (args.length > types.length) return null;
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++)
		{
			if (i >= args.length)
			{
				if (!isOptional(annotations[i])) return null;
				values[i] = types[i] == boolean.class ? Boolean.FALSE : types[i].isPrimitive() ? convert(types[i], 0) : null;
			}
			else if (args[i] == null ? types[i].isPrimitive() : !fits(types[i], args[i])) return null;
			else values[i] = types[i].isPrimitive() && args[i] instanceof Number ? convert(types[i], (Number) args[i]) : args[i];
		}
		return values;
	}

	private static boolean isOptional(Annotation[] annotations)
	{
		for (Annotation annotation : annotations) if (annotation instanceof Optional) return true;
		return false;
	}

	private static boolean fits(Class<?> type, Object arg)
	{
		if (type == boolean.class) return arg instanceof Boolean;
		if (type == int.class) return arg instanceof Integer;
		if (type == float.class || type == double.class) return arg instanceof Number;
		return type.isInstance(arg);
	}

	private static Object convert(Class<?> type, Number value)
	{
		if (type == float.class) return value.floatValue();
		if (type == double.class) return value.doubleValue();
		return value.intValue();
	}
}
