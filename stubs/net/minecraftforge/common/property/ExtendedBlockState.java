// Stand-in for Forge's ExtendedBlockState: a state container whose states also carry unlisted properties.
package net.minecraftforge.common.property;

import java.util.Collection;
import java.util.Map;
import java.util.Optional;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class ExtendedBlockState extends BlockStateContainer
{
	public ExtendedBlockState(Block block, IProperty<?>[] properties, IUnlistedProperty<?>[] unlistedProperties)
	{
		super(block, properties, buildUnlistedMap(unlistedProperties));
	}

	private static ImmutableMap<IUnlistedProperty<?>, Optional<?>> buildUnlistedMap(IUnlistedProperty<?>[] unlistedProperties)
	{
		ImmutableMap.Builder<IUnlistedProperty<?>, Optional<?>> builder = ImmutableMap.builder();
		for (IUnlistedProperty<?> property : unlistedProperties) builder.put(property, Optional.empty());
		return builder.build();
	}

	/**
	 * Always makes an extended state, even when there are no unlisted properties, unlike Forge,
	 * which then makes the plain state of the parent class.
	 */
	@Override
	protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties)
	{
		return new ExtendedStateImplementation(block, properties, table, unlistedProperties == null ? ImmutableMap.<IUnlistedProperty<?>, Optional<?>>of() : unlistedProperties, null);
	}

	protected static class ExtendedStateImplementation extends StateImplementation implements IExtendedBlockState
	{
		private final ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties;
		private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> stateTable;
		private final IBlockState cleanState;

		protected ExtendedStateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties, Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlistedProperties, IBlockState clean)
		{
			super(block, properties, table);
			this.stateTable = table;
			this.unlistedProperties = unlistedProperties;
			this.cleanState = clean == null ? this : clean;
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			IBlockState clean = ((ExtendedStateImplementation) cleanState).cleanWith(property, value);
			if (clean == cleanState) return this;
			return withUnlisted((ExtendedStateImplementation) clean, unlistedProperties);
		}

		private <T extends Comparable<T>, V extends T> IBlockState cleanWith(IProperty<T> property, V value) { return super.func_177226_a(property, value); }

		@Override
		public Collection<IUnlistedProperty<?>> getUnlistedNames() { return unlistedProperties.keySet(); }

		@Override
		@SuppressWarnings("unchecked")
		public <V> V getValue(IUnlistedProperty<V> property)
		{
			Optional<?> value = unlistedProperties.get(property);
			if (value == null) throw new IllegalArgumentException("Cannot get unlisted property " + property.getName() + " as it does not exist in " + func_177230_c().func_176194_O());
			return property.getType().cast(value.orElse(null));
		}

		@Override
		public <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value)
		{
			// Setting a value the property already holds still builds a new state here whenever
			// some unlisted value is set, unlike Forge, which then returns this state.
			if (!unlistedProperties.containsKey(property)) throw new IllegalArgumentException("Cannot set unlisted property " + property.getName() + " as it does not exist in " + func_177230_c().func_176194_O());
			if (!property.isValid(value)) throw new IllegalArgumentException("Cannot set unlisted property " + property.getName() + " to " + value + " on block " + func_177230_c().getRegistryName() + ", it is not an allowed value");
			ImmutableMap.Builder<IUnlistedProperty<?>, Optional<?>> builder = ImmutableMap.builder();
			for (Map.Entry<IUnlistedProperty<?>, Optional<?>> entry : unlistedProperties.entrySet())
				builder.put(entry.getKey(), entry.getKey() == property ? Optional.ofNullable(value) : entry.getValue());
			return withUnlisted((ExtendedStateImplementation) cleanState, builder.build());
		}

		private static IExtendedBlockState withUnlisted(ExtendedStateImplementation clean, ImmutableMap<IUnlistedProperty<?>, Optional<?>> unlisted)
		{
			for (Optional<?> value : unlisted.values()) if (value.isPresent()) return new ExtendedStateImplementation(clean.func_177230_c(), clean.func_177228_b(), clean.stateTable, unlisted, clean);
			return clean;
		}

		@Override
		public ImmutableMap<IUnlistedProperty<?>, Optional<?>> getUnlistedProperties() { return unlistedProperties; }

		@Override
		public IBlockState getClean() { return cleanState; }
	}
}
