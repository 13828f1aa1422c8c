// Stand-in for Minecraft's BlockFlower: the red flower (a poppy), a bush on grass, dirt or farmland.
package net.minecraft.block;

public class BlockFlower extends BlockBush
{
	/**
	 * This flower is concrete and has no flower-type property, unlike Minecraft's abstract
	 * BlockFlower.
	 */
	public BlockFlower() { super(); }
}
