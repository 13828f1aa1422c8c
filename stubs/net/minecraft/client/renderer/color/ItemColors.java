// Stand-in for Minecraft's ItemColors: the tint handler of each item.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors
{
	/**
	 * Starts empty; Minecraft's ItemColors.init registers handlers for leather armour, potions,
	 * spawn eggs and more.
	 */
	private final Map<Item, IItemColor> handlers = new HashMap<Item, IItemColor>();

	public void func_186731_a(IItemColor handler, Block... blocks)
	{
		for (Block block : blocks) handlers.put(Item.func_150898_a(block), handler);
	}

	public void func_186730_a(IItemColor handler, Item... items)
	{
		for (Item item : items) handlers.put(item, handler);
	}

	/** The tint of the stack's item, or -1 (no tint) when the item has no handler. */
	public int func_186728_a(ItemStack stack, int tintIndex)
	{
		IItemColor handler = handlers.get(stack.func_77973_b());
		return handler == null ? -1 : handler.func_186726_a(stack, tintIndex);
	}
}
