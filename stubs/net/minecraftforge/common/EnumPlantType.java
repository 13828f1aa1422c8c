// Stand-in for Forge's EnumPlantType: only the members this mod calls. Forge adds new types to the enum at run
// time; the stand-in keeps its types as interned constants instead, so getPlantType gives one instance per name.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

public final class EnumPlantType
{
	private static final Map<String, EnumPlantType> TYPES = new HashMap<String, EnumPlantType>();

	public static final EnumPlantType Plains = getPlantType("Plains");
	public static final EnumPlantType Desert = getPlantType("Desert");
	public static final EnumPlantType Beach = getPlantType("Beach");
	public static final EnumPlantType Cave = getPlantType("Cave");
	public static final EnumPlantType Water = getPlantType("Water");
	public static final EnumPlantType Nether = getPlantType("Nether");
	public static final EnumPlantType Crop = getPlantType("Crop");

	private final String name;

	private EnumPlantType(String name) { this.name = name; }

	/** The type with this name, made the first time it is asked for. */
	public static synchronized EnumPlantType getPlantType(String name)
	{
		EnumPlantType type = TYPES.get(name);
		if (type == null) TYPES.put(name, type = new EnumPlantType(name));
		return type;
	}

	public String name() { return name; }

	@Override
	public String toString() { return name; }
}
