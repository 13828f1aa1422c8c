// Stand-in for Minecraft's PropertyEnum: only the members this mod calls.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T>
{
	private final List<T> allowedValues;

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues)
	{
		super(name, valueClass);
		// Duplicate value names are not checked. Minecraft's PropertyEnum throws
		// IllegalArgumentException when two allowed values share a name.
		this.allowedValues = Collections.unmodifiableList(new ArrayList<T>(allowedValues));
	}

	@Override
	public Collection<T> func_177700_c() { return allowedValues; }

	@Override
	public String func_177702_a(T value) { return value.func_176610_l(); }

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz)
	{
		return new PropertyEnum<T>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter)
	{
		List<T> values = new ArrayList<T>();
		for (T value : clazz.getEnumConstants()) if (filter.apply(value)) values.add(value);
		return new PropertyEnum<T>(name, clazz, values);
	}

	@SafeVarargs
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values)
	{
		return new PropertyEnum<T>(name, clazz, Arrays.asList(values));
	}
}
