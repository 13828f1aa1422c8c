// Stand-in for Forge's ConfigManager: only the members this mod calls.
package net.minecraftforge.common.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraftforge.fml.common.StandInLoader;

public class ConfigManager
{
	/**
	 * Syncs the mod's @Config classes. The stand-in keeps no config file, so the fields hold the
	 * values; what loading does to them is done here: each value is brought into the range its
	 * annotation gives, through every category.
	 */
	public static void sync(String modid, Config.Type type)
	{
		try
		{
			for (Class<?> clazz : StandInLoader.modClasses)
			{
				Config config = clazz.getAnnotation(Config.class);
				if (config != null && config.modid().equals(modid)) sync(clazz, null);
			}
		}
		catch (IllegalAccessException e) { throw new IllegalStateException(e); }
	}

	private static void sync(Class<?> clazz, Object instance) throws IllegalAccessException
	{
		for (Field field : clazz.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) != (instance == null) || Modifier.isFinal(field.getModifiers())) continue;
			Class<?> fieldType = field.getType();
			Config.RangeInt rangeInt = field.getAnnotation(Config.RangeInt.class);
			Config.RangeDouble rangeDouble = field.getAnnotation(Config.RangeDouble.class);

			if (fieldType == int.class && rangeInt != null) field.setInt(instance, Math.max(rangeInt.min(), Math.min(rangeInt.max(), field.getInt(instance))));
			else if (fieldType == double.class && rangeDouble != null) field.setDouble(instance, Math.max(rangeDouble.min(), Math.min(rangeDouble.max(), field.getDouble(instance))));
			else if (!fieldType.isPrimitive() && !fieldType.isArray() && !fieldType.isEnum() && fieldType != String.class && field.get(instance) != null) sync(fieldType, field.get(instance));
		}
	}
}
