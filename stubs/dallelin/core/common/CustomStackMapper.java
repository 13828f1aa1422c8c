// Replaces part of the maker's core library: a mod's named item stacks.
package dallelin.core.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class CustomStackMapper
{
	private final Map<String, ItemStack> stacks = new HashMap<String, ItemStack>();

	/** Files the stack under the name (registration fills the map). */
	public void put(String name, ItemStack stack)
	{
		stacks.put(name, stack);
	}

	/**
	 * The stack filed under name: without an amount the map's own stack, which callers must not change; with an
	 * amount a copy holding that many. EMPTY for an unknown name.
	 */
	public ItemStack get(String name, int... amount)
	{
		ItemStack stack = stacks.get(name);
		if (stack == null || stack.func_190926_b()) return ItemStack.field_190927_a;
		if (amount == null || amount.length == 0) return stack;
		ItemStack copy = stack.func_77946_l();
		copy.func_190920_e(amount[0]);
		return copy;
	}
}
