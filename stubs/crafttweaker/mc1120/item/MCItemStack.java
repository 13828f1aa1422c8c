// Stand-in for CraftTweaker's own MCItemStack: a script item stack over a game item stack.
package crafttweaker.mc1120.item;

import crafttweaker.api.item.IItemStack;

import net.minecraft.item.ItemStack;

public class MCItemStack implements IItemStack
{
	private final ItemStack stack;

	public MCItemStack(ItemStack stack) { this.stack = stack; }

	@Override
	public int getAmount() { return stack.func_190916_E(); }

	@Override
	public IItemStack[] getItemArray() { return new IItemStack[] { this }; }

	@Override
	public Object getInternal() { return stack; }

	/** Same item, at least as many, and the same metadata unless this one is a wildcard or the item has none. */
	@Override
	public boolean matches(IItemStack item)
	{
		ItemStack other = item == null || !(item.getInternal() instanceof ItemStack) ? ItemStack.field_190927_a : (ItemStack) item.getInternal();
		if (other.func_190926_b() || stack.func_190926_b()) return false;
		return other.func_77973_b() == stack.func_77973_b() && other.func_190916_E() >= stack.func_190916_E()
				&& (stack.func_77952_i() == 32767 || stack.func_77952_i() == other.func_77952_i() || !stack.func_77981_g() && !stack.func_77973_b().func_77645_m());
	}
}
