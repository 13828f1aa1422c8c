// Stand-in for Forge's IExtendedBlockState: only the members this mod calls.
package net.minecraftforge.common.property;

import java.util.Collection;
import java.util.Optional;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.state.IBlockState;

public interface IExtendedBlockState extends IBlockState
{
	Collection<IUnlistedProperty<?>> getUnlistedNames();

	/** The value of the unlisted property, null when unset. */
	<V> V getValue(IUnlistedProperty<V> property);

	/** This state with the unlisted property set. */
	<V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value);

	ImmutableMap<IUnlistedProperty<?>, Optional<?>> getUnlistedProperties();

	/** The plain state, without unlisted values. */
	IBlockState getClean();
}
