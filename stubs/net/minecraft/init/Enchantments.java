// Stand-in for Minecraft's Enchantments: only the members this mod calls, each registered under its vanilla id and name.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments
{
	public static final Enchantment field_185302_k = Enchantment.register(16, "sharpness", new net.minecraft.enchantment.EnchantmentDamage(0));
	public static final Enchantment field_180313_o = Enchantment.register(19, "knockback", new Enchantment());
	public static final Enchantment field_77334_n = Enchantment.register(20, "fire_aspect", new Enchantment());
	public static final Enchantment field_185306_r = Enchantment.register(33, "silk_touch", new Enchantment());
	public static final Enchantment field_185308_t = Enchantment.register(35, "fortune", new Enchantment());
}
