// Stand-in for Minecraft's SoundEvents: only the members this mod calls.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents
{
	public static final SoundEvent field_187534_aX = create("entity.endermen.teleport");
	public static final SoundEvent field_187575_bT = create("block.grass.hit");
	public static final SoundEvent field_187630_M = create("item.bucket.fill");
	public static final SoundEvent field_187691_dJ = create("entity.painting.break");
	public static final SoundEvent field_187694_dK = create("entity.painting.place");
	public static final SoundEvent field_187719_p = create("item.armor.equip_generic");
	public static final SoundEvent field_187807_fF = create("block.snow.break");
	public static final SoundEvent field_187809_fG = create("block.snow.fall");
	public static final SoundEvent field_187811_fH = create("block.snow.hit");
	public static final SoundEvent field_187813_fI = create("block.snow.place");
	public static final SoundEvent field_187815_fJ = create("block.snow.step");
	public static final SoundEvent field_187889_gU = create("block.wood.hit");

	/**
	 * Builds a new, unregistered event for each name, whereas the game looks the name up in its
	 * sound registry and throws if it is missing.
	 */
	private static SoundEvent create(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
