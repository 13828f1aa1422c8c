package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.gui.recipes.RecipeLayout;
import mezz.jei.startup.JeiStarter;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.core.client.Localization;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.SimpleEnderTableRecipe;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.modintegration.jei.CraftBenchTransferHandler;

public class JeiPluginTest
{
	private static final String ENDER_TABLE = "terraqueous.endertable";

	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	@Test
	public void pluginRegistersTheEnderTableTransfersAndHayInfo() throws Exception
	{
		EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(new SimpleEnderTableRecipe(new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151122_aG), new ItemStack(Items.field_151043_k), 3, 5, 0F, "info", true));
		JeiStarter jei = JeiStarter.start();

		assertEquals(Localization.get("tile.terraqueous.endertable.table.name"), jei.getRecipeCategory(ENDER_TABLE).getTitle());
		Map<Integer, RecipeLayout.GuiIngredient<ItemStack>> slots = null;
		for (IRecipeWrapper wrapper : jei.getRecipeWrappers(ENDER_TABLE))
		{
			IGuiItemStackGroup stacks = jei.getRecipeLayout(ENDER_TABLE, wrapper).getItemStacks();
			if (stacks.getGuiIngredients().get(0).getDisplayedIngredient().func_77973_b() == Items.field_151045_i) slots = ((RecipeLayout.GuiItemStackGroup) stacks).getGuiIngredients();
		}
		assertNotNull("the recipe added to the handler is shown", slots);
		// Slot 1 is the enchant slot, slot 2 the material sized to its cost.
		assertSame(Items.field_151122_aG, slots.get(1).getDisplayedIngredient().func_77973_b());
		assertSame(Items.field_151043_k, slots.get(2).getDisplayedIngredient().func_77973_b());
		assertEquals(3, slots.get(2).getDisplayedIngredient().func_190916_E());

		assertTrue(jei.getTransferHandler(ContainerCraftBench.class, "minecraft.crafting") instanceof CraftBenchTransferHandler);
		JeiStarter.BasicTransferInfo fuel = jei.getBasicTransfer(ContainerCraftFurnace.class, "minecraft.fuel");
		assertEquals(0, fuel.recipeSlotStart);
		assertEquals(3, fuel.recipeSlotCount);
		assertEquals(11, fuel.inventorySlotStart);
		assertEquals(42, fuel.inventorySlotCount);

		List<String> dried = jei.getIngredientInfo(new ItemStack(Values.blockHay, 1, 5));
		List<String> loose = jei.getIngredientInfo(new ItemStack(Values.blockHay, 1, 12));
		assertEquals(Localization.get("info.terraqueous.drying.finished.txt"), dried.get(0));
		assertEquals(Localization.get("info.terraqueous.drying.create.txt") + " " + Localization.get("tile.terraqueous.hay.loosehay.name"), loose.get(0));
		assertEquals(dried.subList(1, dried.size()), loose.subList(1, loose.size()));
	}

	@Test
	public void craftBenchTransferFillsTheGhostGridThroughItsPacket() throws Exception
	{
		WorldServer world = ModFixture.world();
		EntityPlayerMP player = new Minecraft().joinWorld(world, new GameProfile(UUID.randomUUID(), "Tester"));
		BlockPos pos = new BlockPos(0, 64, 0);
		world.func_175656_a(pos, Values.blockCrafting.func_176203_a(5));
		IBlockState state = world.func_180495_p(pos);
		state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
		ContainerCraftBench container = (ContainerCraftBench) player.field_71070_bA;

		// The game's crafting category: output slot 0, the 3x3 grid in slots 1 to 9 (an iron axe).
		RecipeLayout layout = new RecipeLayout();
		IGuiItemStackGroup stacks = layout.getItemStacks();
		stacks.init(0, false, 94, 18);
		for (int slot = 1; slot < 10; slot++) stacks.init(slot, true, 0, 0);
		for (int slot : new int[] { 1, 2, 4 }) stacks.set(slot, new ItemStack(Items.field_151042_j));
		for (int slot : new int[] { 5, 8 }) stacks.set(slot, new ItemStack(Items.field_151055_y));
		stacks.set(0, new ItemStack(Items.field_151036_c));

		assertTrue(JeiStarter.start().transferRecipe(container, "minecraft.crafting", layout, Minecraft.func_71410_x().field_71439_g, false));

		TileEntityCraftBench bench = (TileEntityCraftBench) world.func_175625_s(pos);
		for (int slot = 0; slot < 9; slot++)
		{
			ItemStack ghost = bench.ghostMatrix.func_70301_a(slot);
			if (slot == 0 || slot == 1 || slot == 3) assertSame(Items.field_151042_j, ghost.func_77973_b());
			else if (slot == 4 || slot == 7) assertSame(Items.field_151055_y, ghost.func_77973_b());
			else assertTrue(ghost.func_190926_b());
		}
	}
}
