// Stand-in for Minecraft's StateMapperBase: maps every valid state of a block through getModelResourceLocation.
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper
{
	protected Map<IBlockState, ModelResourceLocation> field_178133_b = new LinkedHashMap<IBlockState, ModelResourceLocation>();

	/** "name=value" for each entry, in the map's order, joined by commas; "normal" for none. */
	public String func_178131_a(Map<IProperty<?>, Comparable<?>> values)
	{
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet())
		{
			if (builder.length() != 0) builder.append(",");
			builder.append(entry.getKey().func_177701_a()).append("=").append(getPropertyName(entry.getKey(), entry.getValue()));
		}
		if (builder.length() == 0) builder.append("normal");
		return builder.toString();
	}

	@SuppressWarnings("unchecked")
	private <T extends Comparable<T>> String getPropertyName(IProperty<T> property, Comparable<?> value) { return property.func_177702_a((T) value); }

	@Override
	public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block)
	{
		for (IBlockState state : block.func_176194_O().func_177619_a()) field_178133_b.put(state, func_178132_a(state));
		return field_178133_b;
	}

	protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
