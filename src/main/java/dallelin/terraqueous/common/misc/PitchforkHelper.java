/*
 * Creates the pitchfork's potion effect once, when register is called, and keeps it in the static
 * field ready for other code to check.
 */
package dallelin.terraqueous.common.misc;

import net.minecraft.potion.Potion;

import dallelin.core.common.RegistryHelper;

/**
 * Holds the "ready" effect: while a player has it, a pitchfork hit may set the target on fire.
 */
public class PitchforkHelper
{
	public static PitchforkHelper INSTANCE = new PitchforkHelper();
	public static Potion ready;

	public void register()
	{
		// register must run before ready is read; until then the field is null.
		ready = new PotionReady(0xC04010).func_76390_b("potion.terraqueous.pitchfork.ready");
		RegistryHelper.registerPotion(ready, "terraqueous:pitchfork_ready");
	}

	public static class PotionReady extends Potion
	{
		public PotionReady(int potionColor)
		{
			// Passing false makes this a beneficial effect rather than a bad one.
			super(false, potionColor);
		}
	}
}
