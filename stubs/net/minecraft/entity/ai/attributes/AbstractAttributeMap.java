// Stand-in for Minecraft's AbstractAttributeMap: an entity's attribute instances by attribute name.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap
{
	/**
	 * Names are case-sensitive here, unlike Minecraft, whose map ignores case.
	 */
	private final Map<String, IAttributeInstance> attributesByName = new HashMap<String, IAttributeInstance>();

	public IAttributeInstance func_111151_a(IAttribute attribute) { return attributesByName.get(attribute.func_111108_a()); }

	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		if (attributesByName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
		attributesByName.put(attribute.func_111108_a(), instance);
		return instance;
	}
}
