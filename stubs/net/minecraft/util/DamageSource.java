// Stand-in for Minecraft's DamageSource: only the members this mod calls.
package net.minecraft.util;

public class DamageSource
{
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	/**
	 * The game also marks this source as fire damage; the stub keeps no fire flag.
	 */
	public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

	public final String field_76373_n;
	private boolean unblockable;

	public DamageSource(String damageType) { this.field_76373_n = damageType; }

	/** Damage dealt by the player. */
	public static DamageSource func_76365_a(net.minecraft.entity.player.EntityPlayer player) { return new EntityDamageSource("player", player); }

	protected DamageSource func_76348_h() { this.unblockable = true; return this; }

	public boolean func_76363_c() { return unblockable; }

	public String func_76355_l() { return field_76373_n; }

	/** The entity that caused the damage; none for plain sources. */
	public net.minecraft.entity.Entity func_76346_g() { return null; }
}
