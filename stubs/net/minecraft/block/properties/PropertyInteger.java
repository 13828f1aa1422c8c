// Stand-in for Minecraft's PropertyInteger: a block-state property taking the whole numbers from min to max.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer>
{
	private final List<Integer> allowedValues = new ArrayList<Integer>();

	protected PropertyInteger(String name, int min, int max)
	{
		super(name, Integer.class);
		// Unlike Minecraft, there is no range check: a negative min or a max not above min does
		// not throw, and min greater than max leaves the list empty.
		for (int value = min; value <= max; value++) allowedValues.add(value);
	}

	@Override
	public Collection<Integer> func_177700_c() { return allowedValues; }

	@Override
	public String func_177702_a(Integer value) { return value.toString(); }

	public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }
}
