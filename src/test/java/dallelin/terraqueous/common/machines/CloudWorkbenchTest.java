package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

import org.junit.Test;

import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;

public class CloudWorkbenchTest extends MachineTestBase
{
	private ContainerCloudWorkbench openWithAxePattern()
	{
		place(0, POS);
		ContainerCloudWorkbench container = (ContainerCloudWorkbench) open(POS);
		// Grid slots are container slots 1 to 9.
		for (int slot : new int[] { 1, 2, 4 }) container.func_75141_a(slot, new ItemStack(Items.field_151042_j));
		for (int slot : new int[] { 5, 8 }) container.func_75141_a(slot, new ItemStack(Items.field_151055_y));
		return container;
	}

	@Test
	public void craftsWhatTheGridHolds()
	{
		ContainerCloudWorkbench container = openWithAxePattern();
		assertNull(world.func_175625_s(POS));
		assertSame(Items.field_151036_c, container.func_75139_a(0).func_75211_c().func_77973_b());

		container.func_184996_a(0, 0, ClickType.PICKUP, player);

		assertSame(Items.field_151036_c, player.field_71071_by.func_70445_o().func_77973_b());
		for (int slot = 1; slot < 10; slot++) assertTrue(container.func_75139_a(slot).func_75211_c().func_190926_b());
	}

	@Test
	public void closingGivesTheGridBackAndTheBenchServesOnlyNearbyPlayers()
	{
		ContainerCloudWorkbench container = openWithAxePattern();
		assertTrue(container.func_75145_c(player));

		container.func_75134_a(player);
		int iron = 0;
		for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == Items.field_151042_j) iron += stack.func_190916_E();
		assertEquals(3, iron);

		player.func_70107_b(0.5D, 64.0D, 12.5D);
		assertTrue(!container.func_75145_c(player));
	}
}
