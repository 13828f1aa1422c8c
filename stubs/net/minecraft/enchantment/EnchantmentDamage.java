// Stand-in for Minecraft's EnchantmentDamage: sharpness (type 0), with the game's levels and enchanting ranges.
package net.minecraft.enchantment;

public class EnchantmentDamage extends Enchantment
{
	public final int field_77361_a;

	public EnchantmentDamage(int damageType)
	{
		this.field_77361_a = damageType;
	}

	@Override
	public int func_77325_b() { return 5; }

	/**
	 * Sharpness numbers are used for every damage type here; in Minecraft, types 1 and 2 start at
	 * 5 + (level - 1) * 8.
	 */
	@Override
	public int func_77321_a(int level) { return 1 + (level - 1) * 11; }

	@Override
	public int func_77317_b(int level) { return func_77321_a(level) + 20; }

	/** The damage enchantments exclude each other. */
	@Override
	protected boolean func_77326_a(Enchantment other) { return !(other instanceof EnchantmentDamage); }
}
