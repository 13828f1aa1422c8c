// Replaces part of the maker's core library: materials that pistons cannot push.
package dallelin.core.common;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public class MaterialImmovable extends Material
{
	/** Blocks movement, is not opaque, and pistons cannot push it. */
	public static final Material TRANSLUCENT = new MaterialImmovable(new MapColor(0), true);

	private final boolean translucent;

	public MaterialImmovable(MapColor color, boolean translucent)
	{
		super(color);
		this.translucent = translucent;
		func_76225_o();
	}

	@Override
	public boolean func_76218_k() { return !translucent && super.func_76218_k(); }
}
