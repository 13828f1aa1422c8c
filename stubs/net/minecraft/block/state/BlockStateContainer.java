// Stand-in for Minecraft's BlockStateContainer: only the members this mod calls.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IUnlistedProperty;

public class BlockStateContainer
{
	private final Block block;
	private final List<IProperty<?>> properties;
	private final ImmutableList<IBlockState> validStates;

	public BlockStateContainer(Block block, IProperty<?>... properties)
	{
		this(block, properties, null);
	}

	/** Forge's constructor for containers whose states also carry unlisted properties (null for none). */
	protected BlockStateContainer(Block block, IProperty<?>[] properties, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties)
	{
		// Nothing is validated here. Minecraft throws IllegalArgumentException for duplicate or
		// badly formed property names and for properties with fewer than two values.
		this.block = block;
		List<IProperty<?>> sorted = new ArrayList<IProperty<?>>();
		Collections.addAll(sorted, properties);
		sorted.sort(Comparator.comparing(IProperty::func_177701_a));
		this.properties = Collections.unmodifiableList(sorted);

		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
		combos.add(new LinkedHashMap<IProperty<?>, Comparable<?>>());
		for (IProperty<?> property : this.properties)
		{
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<Map<IProperty<?>, Comparable<?>>>();
			for (Map<IProperty<?>, Comparable<?>> combo : combos)
				for (Comparable<?> value : property.func_177700_c())
				{
					Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<IProperty<?>, Comparable<?>>(combo);
					copy.put(property, value);
					next.add(copy);
				}
			combos = next;
		}

		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
		ImmutableList.Builder<IBlockState> builder = ImmutableList.builder();
		for (Map<IProperty<?>, Comparable<?>> combo : combos)
		{
			StateImplementation state = createState(block, ImmutableMap.copyOf(combo), states, unlistedProperties);
			states.put(combo, state);
			builder.add(state);
		}
		this.validStates = builder.build();
	}

	protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties)
	{
		return new StateImplementation(block, properties, table);
	}

	public ImmutableList<IBlockState> func_177619_a() { return validStates; }
	public IBlockState func_177621_b() { return validStates.get(0); }
	public Block func_177622_c() { return block; }
	public Collection<IProperty<?>> func_177623_d() { return properties; }

	@Override
	public String toString() { return "BlockStateContainer{block=" + block + ", properties=" + properties + "}"; }

	public static class StateImplementation implements IBlockState
	{
		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> values;
		private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table;

		protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> values, Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table)
		{
			this.block = block;
			this.values = values;
			this.table = table;
		}

		@Override
		public Block func_177230_c() { return block; }

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return values; }

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			Comparable<?> value = values.get(property);
			if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
			return property.func_177699_b().cast(value);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
			if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
			Map<IProperty<?>, Comparable<?>> key = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
			key.put(property, value);
			return table.get(key);
		}

		@Override
		public Material func_185904_a() { return block.func_149688_o(this); }

		@Override
		public IBlockState func_185899_b(IBlockAccess world, BlockPos pos) { return block.func_176221_a(this, world, pos); }

		@Override
		public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return block.func_185496_a(this, world, pos); }

		@Override
		public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return block.func_180646_a(this, world, pos); }

		@Override
		public float func_185887_b(World world, BlockPos pos) { return block.func_176195_g(this, world, pos); }

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder(String.valueOf(block.getRegistryName()));
			if (!values.isEmpty())
			{
				builder.append('[');
				boolean first = true;
				for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet())
				{
					if (!first) builder.append(',');
					builder.append(entry.getKey().func_177701_a()).append('=').append(name(entry.getKey(), entry.getValue()));
					first = false;
				}
				builder.append(']');
			}
			return builder.toString();
		}

		@SuppressWarnings("unchecked")
		private static <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) { return property.func_177702_a((T) value); }
	}
}
