// Stand-in for Minecraft's CreativeTabs: only the members this mod calls.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs
{
	public static final CreativeTabs field_78027_g = new CreativeTabs("search")
	{
		// The icon is an empty stack in this stub; Minecraft's search tab shows a compass.
		@Override
		public ItemStack func_78016_d() { return ItemStack.field_190927_a; }
	};

	public static final CreativeTabs field_78039_h = new CreativeTabs("food")
	{
		@Override
		public ItemStack func_78016_d() { return new ItemStack(net.minecraft.init.Items.field_151034_e); }
	};

	public static final CreativeTabs field_78040_i = new CreativeTabs("tools")
	{
		@Override
		public ItemStack func_78016_d() { return new ItemStack(net.minecraft.init.Items.field_151036_c); }
	};

	private final String tabLabel;

	public CreativeTabs(String label) { this.tabLabel = label; }

	public String func_78013_b() { return tabLabel; }

	public String func_78024_c() { return "itemGroup." + tabLabel; }

	public abstract ItemStack func_78016_d();

	public void func_78018_a(NonNullList<ItemStack> list)
	{
		for (net.minecraft.item.Item item : net.minecraft.item.Item.field_150901_e) item.func_150895_a(this, list);
	}
}
