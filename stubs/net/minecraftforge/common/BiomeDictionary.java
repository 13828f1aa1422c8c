// Stand-in for Forge's BiomeDictionary: the types each biome is tagged with; the vanilla biomes of the stand-in come tagged.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.init.Biomes;
import net.minecraft.world.biome.Biome;

public class BiomeDictionary
{
	private static final Map<Biome, Set<Type>> TYPES = new HashMap<Biome, Set<Type>>();

	public static final class Type
	{
		private static final Map<String, Type> BY_NAME = new HashMap<String, Type>();

		public static final Type HOT = getType("HOT");
		public static final Type COLD = getType("COLD");
		public static final Type WET = getType("WET");
		public static final Type DRY = getType("DRY");
		public static final Type SNOWY = getType("SNOWY");
		public static final Type SANDY = getType("SANDY");
		public static final Type PLAINS = getType("PLAINS");
		public static final Type FOREST = getType("FOREST");
		public static final Type CONIFEROUS = getType("CONIFEROUS");
		public static final Type JUNGLE = getType("JUNGLE");
		public static final Type SWAMP = getType("SWAMP");
		public static final Type OCEAN = getType("OCEAN");
		public static final Type NETHER = getType("NETHER");
		public static final Type WASTELAND = getType("WASTELAND");
		public static final Type END = getType("END");
		public static final Type MAGICAL = getType("MAGICAL");
		public static final Type WATER = getType("WATER");
		public static final Type MOUNTAIN = getType("MOUNTAIN");

		private final String name;

		private Type(String name) { this.name = name; }

		/** The type with this (upper-case) name, made the first time it is asked for. */
		public static synchronized Type getType(String name, Type... subTypes)
		{
			name = name.toUpperCase();
			Type type = BY_NAME.get(name);
			if (type == null) BY_NAME.put(name, type = new Type(name));
			return type;
		}

		public String getName() { return name; }

		@Override
		public String toString() { return name; }
	}

	static
	{
		// Only these nine biomes come tagged in this stub, while Forge tags every vanilla biome.
		addTypes(Biomes.field_76771_b, Type.OCEAN, Type.WATER);
		addTypes(Biomes.field_76772_c, Type.PLAINS);
		addTypes(Biomes.field_76769_d, Type.HOT, Type.DRY, Type.SANDY);
		addTypes(Biomes.field_76767_f, Type.FOREST);
		addTypes(Biomes.field_76768_g, Type.COLD, Type.CONIFEROUS, Type.FOREST);
		addTypes(Biomes.field_76780_h, Type.WET, Type.SWAMP);
		addTypes(Biomes.field_76778_j, Type.HOT, Type.DRY, Type.NETHER);
		addTypes(Biomes.field_76774_n, Type.COLD, Type.SNOWY, Type.WASTELAND);
		addTypes(Biomes.field_76782_w, Type.HOT, Type.WET, Type.JUNGLE);
	}

	public static void addTypes(Biome biome, Type... types)
	{
		Set<Type> set = TYPES.get(biome);
		if (set == null) TYPES.put(biome, set = new HashSet<Type>());
		for (Type type : types) set.add(type);
	}

	public static boolean hasType(Biome biome, Type type)
	{
		Set<Type> set = TYPES.get(biome);
		return set != null && set.contains(type);
	}

	public static boolean hasAnyType(Biome biome)
	{
		Set<Type> set = TYPES.get(biome);
		return set != null && !set.isEmpty();
	}

	public static Set<Type> getTypes(Biome biome)
	{
		Set<Type> set = TYPES.get(biome);
		// An untagged biome gives an empty set here, while Forge first guesses its types from the
		// biome's climate. The caller can also change the set returned here, which it cannot do
		// with Forge's set.
		return set == null ? new HashSet<Type>() : new HashSet<Type>(set);
	}
}
