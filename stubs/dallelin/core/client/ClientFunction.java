// Replaces part of the maker's core library: client-side registration helpers.
package dallelin.core.client;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;

import dallelin.core.common.IColored;

public class ClientFunction
{
	/**
	 * Registers tint handlers that ask IColored: the block's (when the block is IColored) for the placed block, and
	 * the item's own (when its item is IColored, else the block's) for its stacks. A null block is skipped.
	 */
	public static void registerColorize(Block block)
	{
		if (block == null) return;
		Minecraft client = Minecraft.func_71410_x();

		if (block instanceof IColored)
		{
			IColored colored = (IColored) block;
			client.func_184125_al().func_186722_a((state, world, pos, tintIndex) -> colored.getColorFor(new IColored.Data(state, world, pos), tintIndex), block);
		}

		Item item = Item.func_150898_a(block);
		IColored itemColored = item instanceof IColored ? (IColored) item : block instanceof IColored ? (IColored) block : null;
		if (itemColored != null) client.getItemColors().func_186730_a((stack, tintIndex) -> itemColored.getColorFor(new IColored.Data(stack), tintIndex), item);
	}
}
