/*
 * Covers eating the mod's foods: the timed eat of fruit, the refusal when full, and death fruit's
 * addiction. The addiction lives in the player attributes dfTimer and dfAddiction and ends in a
 * countdown effect when the timer runs down. Foods are copies of the stacks in Values.stacks, held
 * by the fixture player. eat calls the item's finish hook directly to skip the eating ticks, and
 * DeathFruitHelper.INSTANCE.onPlayerUpdate is called by hand to run one update step.
 */
package dallelin.terraqueous.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketRemoveEntityEffect;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.DeathFruitHelper;

public class FoodTest extends ItemTestBase
{
	private ItemStack food(String name, int count)
	{
		// Copies the registered stack so that count changes never touch Values.stacks.
		ItemStack stack = Values.stacks.get(name).func_77946_l();
		stack.func_190920_e(count);
		return hold(stack);
	}

	private void eat(ItemStack stack)
	{
		stack.func_77973_b().func_77654_b(stack, world, player);
	}

	@Test
	public void fruitIsEatenOverThirtyTwoTicks()
	{
		// The food level starts at 10 so that eating is allowed.
		player.func_71024_bL().func_75114_a(10);
		ItemStack cherries = food("cherry", 2);

		assertEquals(EnumActionResult.SUCCESS, cherries.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
		// After 31 ticks the level is still 10. The 32nd tick finishes eating, giving 12 and
		// leaving 1 of the 2 cherries.
		for (int tick = 0; tick < 31; tick++) player.func_70071_h_();
		assertEquals(10, player.func_71024_bL().func_75116_a());
		player.func_70071_h_();

		assertEquals(12, player.func_71024_bL().func_75116_a());
		assertEquals(1, cherries.func_190916_E());
		assertEquals("Cherries", cherries.func_82833_r());
	}

	@Test
	public void aFullPlayerCannotStartEating()
	{
		ItemStack pineapple = food("pineapple", 1);

		// The fixture player starts fed, so starting to eat fails and the pineapple is kept.
		assertEquals(EnumActionResult.FAIL, pineapple.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
		assertEquals(1, pineapple.func_190916_E());
	}

	@Test
	public void eachDeathFruitFeedsTheAddiction()
	{
		ItemStack fruit = food("deathfruit", 2);

		eat(fruit);
		// The first fruit sets the timer to 122 and gives a field_76439_r effect lasting 6000
		// ticks.
		assertEquals(122.0D, player.func_110148_a(DeathFruitHelper.dfTimer).func_111126_e(), 0.0D);
		assertEquals(6000, player.func_70660_b(MobEffects.field_76439_r).func_76459_b());

		eat(fruit);
		assertEquals(2.0D, player.func_110148_a(DeathFruitHelper.dfAddiction).func_111126_e(), 0.0D);
		// A second fruit raises the addiction to 2, and the timer now reads 121.
		assertEquals(121.0D, player.func_110148_a(DeathFruitHelper.dfTimer).func_111126_e(), 0.0D);
		assertTrue(fruit.func_190926_b());
	}

	@Test
	public void theCrashComesWhenTheTimerRunsDown()
	{
		eat(food("deathfruit", 1));
		// The timer's base value is set to 60 and func_70173_aa to 100 before the update. One
		// update then takes the timer down by 1, to 59, and starts the countdown effect.
		player.func_110148_a(DeathFruitHelper.dfTimer).func_111128_a(60.0D);
		player.field_70173_aa = 100;

		DeathFruitHelper.INSTANCE.onPlayerUpdate(player);

		assertEquals(59.0D, player.func_110148_a(DeathFruitHelper.dfTimer).func_111126_e(), 0.0D);
		assertEquals(1.0D, player.func_110148_a(DeathFruitHelper.dfAddiction).func_111126_e(), 0.0D);
		assertNotNull(player.func_70660_b(DeathFruitHelper.countdown));

		eat(food("deathfruit", 1));
		// Eating during the countdown removes it, and a SPacketRemoveEntityEffect appears among
		// the connection's sentPackets.
		assertNull(player.func_70660_b(DeathFruitHelper.countdown));
		assertTrue("the client is told", player.field_71135_a.sentPackets.stream().anyMatch(packet -> packet instanceof SPacketRemoveEntityEffect));
	}

	@Test
	public void aCrashAtTheAddictionCapHasAnEnd()
	{
		eat(food("deathfruit", 1));
		player.func_110148_a(DeathFruitHelper.dfTimer).func_111128_a(60.0D);
		// An addiction of 199 reaches the cap of 200 in one update. After that, no effect may last
		// longer than 20000 ticks.
		player.func_110148_a(DeathFruitHelper.dfAddiction).func_111128_a(199.0D);
		player.field_70173_aa = 100;

		DeathFruitHelper.INSTANCE.onPlayerUpdate(player);

		assertEquals(200.0D, player.func_110148_a(DeathFruitHelper.dfAddiction).func_111126_e(), 0.0D);
		for (PotionEffect effect : player.func_70651_bq()) assertTrue(effect.toString(), effect.func_76459_b() <= 20000);
	}

	@Test
	public void otherFruitLeaveNoAddiction()
	{
		eat(food("lifefruit", 1));

		// Life fruit never creates dfTimer, and it fills the food level to 20. The stack with
		// metadata 13 is named "Death Fruit".
		assertNull(player.func_110148_a(DeathFruitHelper.dfTimer));
		assertEquals(20, player.func_71024_bL().func_75116_a());
		assertEquals("Death Fruit", new ItemStack(Values.itemMultiFood, 1, 13).func_82833_r());
	}
}
