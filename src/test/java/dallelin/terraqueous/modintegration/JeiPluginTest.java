/*
 * Runs JEI on the client side with the same mod list and checks what the mod's plugin registered
 * in JeiStarter.runtime. That covers the ender table category and its recipe layouts, the craft
 * bench transfer handler, the basic fuel transfer of the craft furnace, and the ingredient info
 * for hay. The second test opens a craft bench as a joined player, transfers a crafting recipe
 * through the handler, and reads the ghost grid on the bench's tile entity. It then sends the
 * packet by hand to check that stacks beyond the grid are dropped.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.gui.recipes.RecipeLayout;
import mezz.jei.startup.JeiStarter;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.core.client.Localization;
import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketJeiCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.modintegration.jei.CraftBenchTransferHandler;

public class JeiPluginTest
{
	/**
	 * One category uid serves the title lookup, the wrapper list and each layout lookup.
	 */
	private static final String ENDER_TABLE = "terraqueous.endertable";

	/** JEI runs on the client: the loader's client side starts it at the end of the load. */
	@BeforeClass
	public static void start() { ClientFixture.start(IntegrationFixture.MODS); }

	@Test
	public void pluginRegistersTheEnderTableTransfersAndHayInfo() throws Exception
	{
		JeiStarter jei = JeiStarter.runtime;

		assertEquals(Localization.get("tile.terraqueous.endertable.table.name"), jei.getRecipeCategory(ENDER_TABLE).getTitle());
		// Stays null unless some wrapper's first ingredient shows the ender monocle. If several
		// do, the loop keeps the last one it finds.
		Map<Integer, RecipeLayout.GuiIngredient<ItemStack>> slots = null;
		for (IRecipeWrapper wrapper : jei.getRecipeWrappers(ENDER_TABLE))
		{
			IGuiItemStackGroup stacks = jei.getRecipeLayout(ENDER_TABLE, wrapper).getItemStacks();
			if (stacks.getGuiIngredients().get(0).getDisplayedIngredient().func_77973_b() == Values.itemEnderMonocle) slots = ((RecipeLayout.GuiItemStackGroup) stacks).getGuiIngredients();
		}
		assertNotNull("the mod's monocle recipe in the handler is shown", slots);
		// Slot 1 is the enchant slot, slot 2 the material (ore name nuggetGold) sized to its cost.
		assertSame(Items.field_151061_bv, slots.get(1).getDisplayedIngredient().func_77973_b());
		assertSame(Items.field_151074_bl, slots.get(2).getDisplayedIngredient().func_77973_b());
		// The count of 9 is the recipe's cost, so a change in the cost changes this number.
		assertEquals(9, slots.get(2).getDisplayedIngredient().func_190916_E());

		assertTrue(jei.getTransferHandler(ContainerCraftBench.class, "minecraft.crafting") instanceof CraftBenchTransferHandler);
		// Covers recipe slots 0 to 2 of the craft furnace container and the 42 inventory slots
		// from 11 to 52.
		JeiStarter.BasicTransferInfo fuel = jei.getBasicTransfer(ContainerCraftFurnace.class, "minecraft.fuel");
		assertEquals(0, fuel.recipeSlotStart);
		assertEquals(3, fuel.recipeSlotCount);
		assertEquals(11, fuel.inventorySlotStart);
		assertEquals(42, fuel.inventorySlotCount);

		// Metadata 5 is the dried hay and 12 the loose hay. Only their first info lines differ:
		// the loose hay's line appends the localized name of loose hay to the drying text.
		List<String> dried = jei.getIngredientInfo(new ItemStack(Values.blockHay, 1, 5));
		List<String> loose = jei.getIngredientInfo(new ItemStack(Values.blockHay, 1, 12));
		assertEquals(Localization.get("info.terraqueous.drying.finished.txt"), dried.get(0));
		assertEquals(Localization.get("info.terraqueous.drying.create.txt") + " " + Localization.get("tile.terraqueous.hay.loosehay.name"), loose.get(0));
		assertEquals(dried.subList(1, dried.size()), loose.subList(1, loose.size()));
	}

	@Test
	public void craftBenchTransferFillsTheGhostGridThroughItsPacket() throws Exception
	{
		EntityPlayerMP player = ClientFixture.join();
		BlockPos pos = ClientFixture.POS;
		player.field_70170_p.func_175656_a(pos, Values.blockCrafting.func_176203_a(5));
		// activate must report success for the bench's container to be open on the client below.
		assertTrue(ClientFixture.activate(player, pos));
		// The client's copy of the bench's container, open under the screen.
		ContainerCraftBench container = (ContainerCraftBench) Minecraft.func_71410_x().field_71439_g.field_71070_bA;

		// The game's crafting category: output slot 0, the 3x3 grid in slots 1 to 9 (an iron axe).
		RecipeLayout layout = new RecipeLayout();
		// Layout slots 1 to 9 map to grid slots 0 to 8. So iron in layout slots 1, 2 and 4 lands
		// in grid 0, 1 and 3, and sticks in 5 and 8 land in grid 4 and 7, which is what the loop
		// below expects.
		IGuiItemStackGroup stacks = layout.getItemStacks();
		stacks.init(0, false, 94, 18);
		for (int slot = 1; slot < 10; slot++) stacks.init(slot, true, 0, 0);
		for (int slot : new int[] { 1, 2, 4 }) stacks.set(slot, new ItemStack(Items.field_151042_j));
		for (int slot : new int[] { 5, 8 }) stacks.set(slot, new ItemStack(Items.field_151055_y));
		stacks.set(0, new ItemStack(Items.field_151036_c));

		assertTrue(JeiStarter.runtime.transferRecipe(container, "minecraft.crafting", layout, Minecraft.func_71410_x().field_71439_g, false));

		// The ghost grid is read from the tile entity in the player's world, the one the packet
		// reaches.
		TileEntityCraftBench bench = (TileEntityCraftBench) player.field_70170_p.func_175625_s(pos);
		for (int slot = 0; slot < 9; slot++)
		{
			ItemStack ghost = bench.ghostMatrix.func_70301_a(slot);
			if (slot == 0 || slot == 1 || slot == 3) assertSame(Items.field_151042_j, ghost.func_77973_b());
			else if (slot == 4 || slot == 7) assertSame(Items.field_151055_y, ghost.func_77973_b());
			else assertTrue(ghost.func_190926_b());
		}

		// A packet with more stacks than the grid holds fills nothing past it.
		List<ItemStack> sent = new ArrayList<ItemStack>();
		// Twelve diamond stacks against a grid of nine, so three are left over.
		for (int slot = 0; slot < 12; slot++) sent.add(new ItemStack(Items.field_151045_i));
		NetworkHandler.sendToServer(new PacketJeiCraftBench(container.field_75152_c, sent));
		// The last grid slot, 8, must hold a diamond, and bench inventory slots 1 and 2 must stay
		// empty.
		assertSame(Items.field_151045_i, bench.ghostMatrix.func_70301_a(8).func_77973_b());
		assertTrue(bench.inventory.func_70301_a(1).func_190926_b() && bench.inventory.func_70301_a(2).func_190926_b());
	}
}
