// Stand-in for Minecraft's SoundType: only the members this mod calls.
package net.minecraft.block;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.SoundEvent;

public class SoundType
{
	/**
	 * Each type here plays one sound event for all five actions, and most types share the same
	 * event, whereas in Minecraft each type has its own break, step, place, hit and fall sounds.
	 */
	public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, SoundEvents.field_187889_gU, SoundEvents.field_187889_gU, SoundEvents.field_187889_gU, SoundEvents.field_187889_gU, SoundEvents.field_187889_gU);
	public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT);
	public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT);
	public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT);
	public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT, SoundEvents.field_187575_bT);

	public final float volume;
	public final float pitch;
	private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
	{
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	public float func_185843_a() { return volume; }
	public float func_185847_b() { return pitch; }
	public SoundEvent func_185845_c() { return breakSound; }
	public SoundEvent func_185844_d() { return stepSound; }
	public SoundEvent func_185841_e() { return placeSound; }
	public SoundEvent func_185846_f() { return hitSound; }
	public SoundEvent func_185842_g() { return fallSound; }
}
