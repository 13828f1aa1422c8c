// Stand-in for Minecraft's MapGenStructureIO: structure pieces by saved name.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;

public class MapGenStructureIO
{
	private static final Map<String, Class<? extends StructureComponent>> componentNameToClassMap = new HashMap<String, Class<? extends StructureComponent>>();
	private static final Map<Class<? extends StructureComponent>, String> componentClassToNameMap = new HashMap<Class<? extends StructureComponent>, String>();

	public static void func_143031_a(Class<? extends StructureComponent> clazz, String name)
	{
		componentNameToClassMap.put(name, clazz);
		componentClassToNameMap.put(clazz, name);
	}

	public static String func_143036_a(StructureComponent component) { return componentClassToNameMap.get(component.getClass()); }
}
