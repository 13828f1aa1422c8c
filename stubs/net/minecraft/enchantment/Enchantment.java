// Stand-in for Minecraft's Enchantment: only the members this mod calls; each enchantment is known by its numeric id.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment>
{
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<ResourceLocation, Enchantment>();
	private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
	private static final Map<Enchantment, Integer> IDS = new HashMap<Enchantment, Integer>();

	static
	{
		// The game's own enchantments are in the registry whenever enchantments are used, as after the game's start.
		try { Class.forName("net.minecraft.init.Enchantments", true, Enchantment.class.getClassLoader()); }
		catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
	}


	/** Adds the enchantment to the game's registry under its vanilla id and name. */
	public static Enchantment register(int id, String name, Enchantment enchantment)
	{
		enchantment.setRegistryName(name);
		field_185264_b.func_82595_a(enchantment.getRegistryName(), enchantment);
		BY_ID.put(id, enchantment);
		IDS.put(enchantment, id);
		return enchantment;
	}

	public static Enchantment func_185262_c(int id) { return BY_ID.get(id); }

	// -- What the enchanting table asks, with the game's defaults for an enchantment that sets nothing else.
	/** How often it is picked among those that fit. */
	public Rarity func_77324_c() { return Rarity.COMMON; }
	public int func_77319_d() { return 1; }
	public int func_77325_b() { return 1; }
	/** The lowest and highest enchanting level that can give this enchantment level. */
	public int func_77321_a(int level) { return 1 + level * 10; }
	public int func_77317_b(int level) { return func_77321_a(level) + 5; }
	public boolean func_185261_e() { return false; }
	/**
	 * Asks only whether the item can be enchanted at all; Minecraft's item check also asks whether
	 * this enchantment's type fits the item.
	 */
	public boolean canApplyAtEnchantingTable(net.minecraft.item.ItemStack stack) { return stack.func_77973_b().func_77616_k(stack); }
	public boolean isAllowedOnBooks() { return true; }
	/** Whether both can be on one item; never with itself. */
	public final boolean func_191560_c(Enchantment other) { return this != other && func_77326_a(other); }
	/**
	 * Only this enchantment's side is asked by func_191560_c here; Minecraft's check asks both
	 * enchantments.
	 */
	protected boolean func_77326_a(Enchantment other) { return this != other; }

	/** The translated name, with the level's numeral unless the enchantment has a single level; keys "enchantment." + name and "enchantment.level." + level. */
	public String func_77316_c(int level)
	{
		// The key comes from the registry name here; Minecraft uses the enchantment's own name, as
		// enchantment.damage.all for sharpness, and shows curses in red.
		String name = net.minecraft.util.text.translation.I18n.func_74838_a("enchantment." + getRegistryName().func_110623_a());
		return level == 1 && func_77325_b() == 1 ? name : name + " " + net.minecraft.util.text.translation.I18n.func_74838_a("enchantment.level." + level);
	}

	public static int func_185258_b(Enchantment enchantment)
	{
		Integer id = IDS.get(enchantment);
		return id == null ? -1 : id;
	}

	@Override
	public String toString() { return String.valueOf(getRegistryName()); }

	public static enum Rarity
	{
		COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

		private final int weight;

		private Rarity(int weight) { this.weight = weight; }

		public int func_185270_a() { return weight; }
	}
}
