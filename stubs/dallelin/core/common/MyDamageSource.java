// Replaces part of the maker's core library: a mod damage type, also usable with the attacking player.
package dallelin.core.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

public class MyDamageSource extends DamageSource
{
	public MyDamageSource(String damageType) { super(damageType); }

	/** The same damage type dealt by the given player. */
	public DamageSource causePlayerDamage(EntityPlayer player) { return new EntityDamageSource(field_76373_n, player); }
}
