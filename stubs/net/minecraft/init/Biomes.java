// Stand-in for Minecraft's Biomes: only the vanilla biomes the stand-in world uses.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class Biomes
{
	public static final Biome field_76772_c = register("plains", new Biome("Plains", 0.8F, 0.4F));
	public static final Biome field_76769_d = register("desert", new Biome("Desert", 2.0F, 0.0F));
	public static final Biome field_76771_b = register("ocean", new Biome("Ocean", 0.5F, 0.5F));
	public static final Biome field_76767_f = register("forest", new Biome("Forest", 0.7F, 0.8F));
	public static final Biome field_76768_g = register("taiga", new Biome("Taiga", 0.25F, 0.8F));
	public static final Biome field_76780_h = register("swampland", new Biome("Swampland", 0.8F, 0.9F));
	public static final Biome field_76778_j = register("hell", new Biome("Hell", 2.0F, 0.0F));
	public static final Biome field_76774_n = register("ice_plains", new Biome("Ice Plains", 0.0F, 0.5F));
	public static final Biome field_76782_w = register("jungle", new Biome("Jungle", 0.95F, 0.9F));

	/**
	 * Registers by name only in this stub; Minecraft also gives each biome a fixed numeric id.
	 */
	private static Biome register(String name, Biome biome)
	{
		Biome.field_185377_q.func_82595_a(new ResourceLocation(name), biome);
		return biome;
	}
}
