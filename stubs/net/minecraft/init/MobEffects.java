// Stand-in for Minecraft's MobEffects: only the members this mod calls, each registered under its vanilla name.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects
{
	public static final Potion field_76424_c = Potion.register("speed", false, 8171462);
	public static final Potion field_76421_d = Potion.register("slowness", true, 5926017);
	public static final Potion field_76419_f = Potion.register("mining_fatigue", true, 4866583);
	public static final Potion field_76420_g = Potion.register("strength", false, 9643043);
	public static final Potion field_76430_j = Potion.register("jump_boost", false, 2293580);
	public static final Potion field_76431_k = Potion.register("nausea", true, 5578058);
	public static final Potion field_76440_q = Potion.register("blindness", true, 2039587);
	public static final Potion field_76438_s = Potion.register("hunger", true, 5797459);
	public static final Potion field_76437_t = Potion.register("weakness", true, 4738376);
	public static final Potion field_76439_r = Potion.register("night_vision", false, 2039713);
	public static final Potion field_82731_v = Potion.register("wither", true, 3484199);

	/** The game's other effects, which the mod reaches only by name (its trickster bloom list). */
	static
	{
		// These effects are all registered with colour 0 and only "unluck" as harmful, whereas the
		// game gives every effect its own colour.
		for (String name : new String[] { "haste", "fire_resistance", "water_breathing", "invisibility", "absorption", "saturation", "glowing", "levitation", "luck", "unluck" })
			Potion.register(name, name.equals("unluck"), 0);
	}
}
