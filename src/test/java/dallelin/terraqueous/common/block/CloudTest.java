/*
 * Tests a dense cloud set at POS before each test by moving entities down onto it with their own
 * moves. The result depends on who moves: a player granted cloud walk lands on top, a pig sinks in
 * slowed with its fall cancelled, and a player without the grant passes in as the pig does. The
 * last tests cover a cloud a sprinting walker knocks loose and one that is gone once lava is set
 * beside it.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;

public class CloudTest extends BlockTestBase
{
	@Before
	public void cloud()
	{
		world.func_175656_a(POS, Values.blockClouds.func_176203_a(CloudAPI.CloudType.DENSE.getID()));
	}

	@Test
	public void aCloudWalkerLandsOnACloud()
	{
		CloudAPI.grantCloudWalk(player, "test");
		player.func_70107_b(0.5D, 65.5D, 0.5D);
		player.func_70091_d(MoverType.SELF, 0.0D, -1.0D, 0.0D);
		// Starting at 65.5 and moving down 1 would reach 64.5; stopping at 65.0, the top of the
		// cloud at y 64, and standing on ground show the cloud held the player.
		assertEquals(65.0D, player.field_70163_u, 0.001D);
		assertTrue(player.field_70122_E);
	}

	@Test
	public void anythingElseFallsIntoTheCloudSlowedAndForgetsItsFall()
	{
		EntityPig pig = new EntityPig(world);
		pig.func_70107_b(0.5D, 65.5D, 0.5D);
		world.func_72838_d(pig);
		pig.field_70181_x = -1.0D;
		pig.field_70143_R = 5.0F;

		pig.func_70091_d(MoverType.SELF, 0.0D, -1.0D, 0.0D);
		// The pig moves the full metre to 64.5, inside the cloud, and is not on ground; its
		// downward speed falls from -1.0 to -0.5 and its fall distance from 5 to 0.
		assertEquals(64.5D, pig.field_70163_u, 0.001D);
		assertFalse(pig.field_70122_E);
		assertEquals(-0.5D, pig.field_70181_x, 0.001D);
		assertEquals(0.0F, pig.field_70143_R, 0.001F);
	}

	@Test
	public void aPlayerWithoutCloudWalkFallsThrough()
	{
		player.func_70107_b(0.5D, 65.5D, 0.5D);
		player.func_70091_d(MoverType.SELF, 0.0D, -1.0D, 0.0D);
		assertEquals(64.5D, player.field_70163_u, 0.001D);
	}

	@Test
	public void aSprintingCloudWalkerKicksAKickableCloudLooseButWalkingDoesNot()
	{
		// Adding 8 to the type ID gives the kickable form this test needs.
		world.func_175656_a(POS, Values.blockClouds.func_176203_a(CloudAPI.CloudType.DENSE.getID() + 8));
		CloudAPI.grantCloudWalk(player, "test");
		player.func_70107_b(0.5D, 65.0D, 0.5D);

		// A walking step 0.1 down leaves the cloud in place; the same step while sprinting leaves
		// POS empty.
		player.func_70091_d(MoverType.SELF, 0.0D, -0.1D, 0.0D);
		assertFalse(world.func_175623_d(POS));

		player.func_70031_b(true);
		player.func_70091_d(MoverType.SELF, 0.0D, -0.1D, 0.0D);
		assertTrue(world.func_175623_d(POS));
	}

	@Test
	public void aCloudBoilsAwayBesideLava()
	{
		// No tick is run: POS is expected to be empty right after the lava is set.
		world.func_175656_a(POS.func_177974_f(), Blocks.field_150353_l.func_176223_P());
		assertTrue(world.func_175623_d(POS));
	}
}
