/*
 * Runs an addiction cycle for a consumable: eating it clears some effects, grants four effects and
 * starts a per-player timer, and periodic updates count that timer through a crash stage and then
 * a withdrawal stage that apply random effects. The state lives on the player as two ranged
 * attributes, dfAddiction (0 to 200) and dfTimer (0 to 180), which register creates together with
 * two marker potions, so register must run before the other methods. getAddiction both adjusts the
 * addiction and turns it into a strength factor that scales durations. PotionDeathFruit marks the
 * current stage and rebuilds a timer the player has lost.
 */
package dallelin.terraqueous.common.misc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.RegistryHelper;
import dallelin.terraqueous.Values;

public class DeathFruitHelper
{
	public static DeathFruitHelper INSTANCE = new DeathFruitHelper();
	public static IAttribute dfAddiction, dfTimer;
	public static Potion countdown, withdraw;
	
	/**
	 * Both lengths count onPlayerUpdate steps of 100 ticks: crash covers remaining 25 to 60 and
	 * withdrawal 1 to 24.
	 */
	private int timeCrash = 36; // 3 Minutes
	private int timeWithdraw = 24; // 2 Minutes
	
	public void register()
	{
		dfAddiction = new RangedAttribute(null, "terraqueous.deathfruit.addiction", 0d, 0d, 200d).func_111117_a("Death Fruit Addiction");
		dfTimer = new RangedAttribute(null, "terraqueous.deathfruit.timer", 0d, 0d, 180d).func_111117_a("Death Fruit Timer");
		
		countdown = (new PotionDeathFruit(3871507)).func_76390_b("potion.terraqueous.deathfruit.countdown");
		RegistryHelper.registerPotion(countdown, "terraqueous:deathfruit_countdown");
		
		withdraw = (new PotionDeathFruit(3871507)).func_76390_b("potion.terraqueous.deathfruit.withdraw");
		RegistryHelper.registerPotion(withdraw, "terraqueous:deathfruit_withdraw");
	}
	
	public void onPlayerEat(EntityPlayer player)
	{
		if (player == null) return;
		Collection<PotionEffect> tobeRemoved = new ArrayList<PotionEffect>();
		
		// Effects are collected first and removed afterwards, since removing while iterating the
		// live collection may fail; this takes both markers plus any effect with at most 300 ticks
		// left for which func_76398_f holds.
		for (PotionEffect effect : player.func_70651_bq())
		{
			Potion potion = effect.func_188419_a();
			
			if (potion == countdown || potion == withdraw) tobeRemoved.add(effect);
			else if (effect.func_76459_b() <= 300 && potion.func_76398_f()) tobeRemoved.add(effect);
		}
		
		for (PotionEffect effect : tobeRemoved) player.func_184589_d(effect.func_188419_a());
		if (player.func_130014_f_().field_72995_K) return;
		// Each meal raises addiction by 2; for a player with no addiction attribute yet, the call
		// only registers it and value is 1.
		double value = getAddiction(player, 2);
		IAttributeInstance attTimer = player.func_110148_a(dfTimer);
		
		if (attTimer == null)
		{
			player.func_110140_aT().func_111150_b(dfTimer);
			attTimer = player.func_110148_a(dfTimer);
		}
		
		if (attTimer != null)
		{
			// At value 1 this is 36 + 24 + 62 = 122 steps; at addiction 100 value is 0.5, giving
			// 60 + 31 = 91, so only the stage before the crash shrinks.
			attTimer.func_111128_a(timeCrash + timeWithdraw + (int) (62 * value));
		}
		
		player.func_70690_d(new PotionEffect(MobEffects.field_76439_r, (int) (6000 * value), 0, false, false));
		player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, (int) (4800 * value), 1, false, false));
		player.func_70690_d(new PotionEffect(MobEffects.field_76430_j, (int) (4800 * value), 0, false, false));
		player.func_70690_d(new PotionEffect(MobEffects.field_76420_g, (int) (3600 * value), 2, false, false));
	}
	
	private double getAddiction(EntityPlayer player, int adjustment)
	{
		IAttributeInstance attAddiction = player.func_110148_a(dfAddiction);
		double value = 1d;
		
		if (attAddiction != null)
		{
			double addiction = attAddiction.func_111126_e() + adjustment;
			if (addiction < 0) return 1d;
			addiction = MathHelper.func_151237_a(addiction, 0d, 200d);
			attAddiction.func_111128_a(addiction);
			// The strength comes from the capped addiction, and at the cap it keeps its value one
			// below, so the effect durations that divide by it stay finite.
			value = 1d - (Math.min(addiction, 199d) / 200d);
		}
		else player.func_110140_aT().func_111150_b(dfAddiction);
		
		return value;
	}
	
	public void onPlayerUpdate(EntityPlayer player)
	{
		if (player.func_130014_f_().field_72995_K) return;
		int ticks = player.field_70173_aa;
		// Only every hundredth tick counts, which makes one timer unit 100 ticks.
		if (ticks % 100 != 0) return;
		IAttributeInstance attTimer = player.func_110148_a(dfTimer);
		// With no running timer, addiction decays by one per step.
		if (attTimer == null || attTimer.func_111126_e() < 1d) { getAddiction(player, -1); return; }
		
		double remaining = attTimer.func_111126_e();
		attTimer.func_111128_a(Math.max(remaining - 1d, 0d));
		// remaining is the value before this step's decrement; above 60 neither stage has started
		// and addiction does not grow.
		if (remaining > (timeCrash + timeWithdraw)) return;
		Random random = player.func_130014_f_().field_73012_v;
		double value = getAddiction(player, 1);
		
		if (remaining > timeWithdraw && remaining <= (timeCrash + timeWithdraw))
		{
			// The marker lasts until crash ends: at remaining 40 it gets (40 - 24) * 100 = 1600
			// ticks.
			if (player.func_70660_b(countdown) == null) player.func_70690_d(new PotionEffect(countdown, (int) ((remaining - timeWithdraw) * 100), 0, false, false));
			// Duration is 100 / value ticks, 100 at value 1, which matches one step; above
			// addiction 50 (value below 0.75) the amplifier may be 1.
			addPotion(player, getPotion(random, false), (int) (100d / value), value < 0.75d ? random.nextInt(2) : 0);
		}
		
		if (remaining > 0d && remaining <= (timeWithdraw))
		{
			if (player.func_70660_b(withdraw) == null) player.func_70690_d(new PotionEffect(withdraw, (int) (remaining * 100), 0, false, false));
			Potion firstPotion = getPotion(random, false);
			addPotion(player, firstPotion, (int) (100d / value), random.nextInt(value < 0.75d ? 3 : 2));
			Potion secondPotion = firstPotion;
			// Redraws from the wider pool of seven until the second effect differs from the first.
			while (secondPotion == firstPotion) { secondPotion = getPotion(random, true); }
			addPotion(player, secondPotion, (int) (100d / value), value < 0.75d ? random.nextInt(2) : 0);
		}
	}
	
	private void addPotion(EntityPlayer player, Potion potion, int time, int severity)
	{
		if (potion != null) player.func_70690_d(new PotionEffect(potion, time, severity, false, false));
	}
	
	private Potion getPotion(Random random, boolean withdraw)
	{
		// Crash draws from the first five cases and withdrawal from all seven.
		switch (random.nextInt(withdraw ? 7 : 5))
		{
			case 0:
				return MobEffects.field_76438_s;
			case 1:
				return MobEffects.field_76421_d;
			case 2:
				return MobEffects.field_76437_t;
			case 3:
				return MobEffects.field_76419_f;
			case 4:
				return MobEffects.field_76440_q;
			case 5:
				return MobEffects.field_82731_v;
			case 6:
				return MobEffects.field_76431_k;
		}
		
		return null;
	}
	
	private static ItemStack cacheStack;
	
	public static class PotionDeathFruit extends Potion
	{
		public PotionDeathFruit(final int potionColor)
		{
			super(false, potionColor);
		}
		
		@Override
		public boolean func_76397_a(int remaining, int amplifier)
		{
			return true;
		}
		
		@Override
		public void func_76394_a(EntityLivingBase entity, int amplifier)
		{
			if (entity.func_130014_f_().field_72995_K || !(entity instanceof EntityPlayer)) return;
			EntityPlayer player = (EntityPlayer) entity;
			IAttributeInstance attTimer = player.func_110148_a(dfTimer);
			
			if (attTimer == null)
			{
				// Rebuilds a missing timer from the remaining potion duration; the countdown runs
				// before the withdrawal, so its steps are added for countdown.
				int timer = (player.func_70660_b(this).func_76459_b() / 100) + (this == countdown ? INSTANCE.timeWithdraw : 0);
				player.func_110140_aT().func_111150_b(dfTimer);
				attTimer = player.func_110148_a(dfTimer);
				// For example, a countdown with 1200 ticks left sets the timer to 12 + 24 = 36
				// steps.
				attTimer.func_111128_a(timer);
				// The first call registers dfAddiction if it is absent, so the second can add 25
				// for a lost countdown or 50 for a lost withdrawal.
				INSTANCE.getAddiction(player, 0);
				INSTANCE.getAddiction(player, this == countdown ? 25 : 50);
			}
		}
		
		@SideOnly(Side.CLIENT)
		@Override
		public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc)
		{
			// The stack is fetched once into a static field shared by both markers.
			if (cacheStack == null) cacheStack = Values.stacks.get("deathfruit");
			mc.func_175599_af().func_175042_a(cacheStack, x + 8, y + 8);
		}
	}
}
