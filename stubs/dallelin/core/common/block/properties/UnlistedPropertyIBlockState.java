// Replaces part of the maker's core library: an unlisted block-state property holding another block state.
package dallelin.core.common.block.properties;

import net.minecraft.block.state.IBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;

public class UnlistedPropertyIBlockState implements IUnlistedProperty<IBlockState>
{
	private final String name;

	private UnlistedPropertyIBlockState(String name) { this.name = name; }

	public static UnlistedPropertyIBlockState create(String name) { return new UnlistedPropertyIBlockState(name); }

	@Override
	public String getName() { return name; }

	@Override
	public boolean isValid(IBlockState value) { return true; }

	@Override
	public Class<IBlockState> getType() { return IBlockState.class; }

	@Override
	public String valueToString(IBlockState value) { return String.valueOf(value); }
}
