// Stand-in for Minecraft's Items: only the members this mod calls, each registered under its vanilla name.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
	public static final Item field_190931_a = register("air", new Item());
	public static final Item field_151014_N = register("wheat_seeds", new Item());
	public static final Item field_151007_F = register("string", new Item());
	public static final Item field_151012_L = register("diamond_hoe", new net.minecraft.item.ItemHoe(Item.ToolMaterial.DIAMOND));
	public static final Item field_151034_e = register("apple", new Item());
	/**
	 * A plain item in this stub, unlike Minecraft's iron axe, which is a tool that breaks wood
	 * faster; only stack size and durability match.
	 */
	public static final Item field_151036_c = register("iron_axe", new Item().func_77625_d(1).func_77656_e(250));
	public static final Item field_151042_j = register("iron_ingot", new Item());
	public static final Item field_151043_k = register("gold_ingot", new Item());
	public static final Item field_151074_bl = register("gold_nugget", new Item());
	public static final Item field_151044_h = register("coal", new Item().func_77627_a(true));
	public static final Item field_151045_i = register("diamond", new Item());
	public static final Item field_151046_w = register("diamond_pickaxe", new net.minecraft.item.ItemPickaxe(Item.ToolMaterial.DIAMOND));
	public static final Item field_151047_v = register("diamond_shovel", new net.minecraft.item.ItemSpade(Item.ToolMaterial.DIAMOND));
	public static final Item field_151048_u = register("diamond_sword", new net.minecraft.item.ItemSword(Item.ToolMaterial.DIAMOND));
	public static final Item field_151055_y = register("stick", new Item());
	public static final Item field_151061_bv = register("ender_eye", new Item());
	public static final Item field_151065_br = register("blaze_powder", new Item());
	public static final Item field_151068_bn = register("potion", new net.minecraft.item.ItemPotion());
	public static final Item field_151079_bi = register("ender_pearl", new Item().func_77625_d(16));
	public static final Item field_151097_aZ = register("shears", new Item().func_77625_d(1).func_77656_e(238));
	public static final Item field_151100_aR = register("dye", new net.minecraft.item.ItemDye());
	public static final Item field_151119_aD = register("clay_ball", new Item());
	public static final Item field_151122_aG = register("book", new net.minecraft.item.ItemBook());
	public static final Item field_151129_at = register("lava_bucket", new Item().func_77625_d(1));
	public static final Item field_151131_as = register("water_bucket", new Item().func_77625_d(1));
	public static final Item field_151133_ar = register("bucket", new Item());
	public static final Item field_151134_bR = register("enchanted_book", new net.minecraft.item.ItemEnchantedBook());
	public static final Item field_151137_ax = register("redstone", new Item());
	/**
	 * A plain item in this stub; Minecraft's flower pot item places the flower pot block.
	 */
	public static final Item field_151162_bE = register("flower_pot", new Item().func_77655_b("flowerPot"));
	public static final Item field_151166_bC = register("emerald", new Item());
	/**
	 * Plain items in this stub, unlike Minecraft's splash and lingering potions, which are thrown
	 * potion items.
	 */
	public static final Item field_185155_bH = register("splash_potion", new Item().func_77627_a(true));
	public static final Item field_185156_bI = register("lingering_potion", new Item().func_77627_a(true));

	private static Item register(String name, Item item)
	{
		item.setRegistryName(name);
		Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
		return item;
	}
}
