/*
 * Checks, after a single integration start, that the mod's items reach Forestry's machines and
 * backpacks. The squeezer and fermenter recipes are looked up through Forestry's RecipeManagers,
 * and the backpack lists are read from StandInForestry.backpackItems by backpack id.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import forestry.StandInForestry;
import forestry.api.recipes.IFermenterRecipe;
import forestry.api.recipes.ISqueezerRecipe;
import forestry.api.recipes.RecipeManagers;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.Values;

public class ForestryTest
{
	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	@Test
	public void fruitSqueezesToJuiceAndSaplingsFermentToBiomass()
	{
		Fluid juice = FluidRegistry.getFluid("juice");
		// The food with metadata 4 is matched by its item stack alone. A null result fails at the
		// next line with a NullPointerException, not with an assertion message.
		ISqueezerRecipe squeezed = RecipeManagers.squeezerManager.findMatchingRecipe(new ItemStack(Values.itemMultiFood, 1, 4));
		assertSame(juice, squeezed.getFluidOutput().getFluid());
		assertEquals(200, squeezed.getFluidOutput().amount);
		assertSame(Item.func_111206_d("forestry:mulch"), squeezed.getRemnants().func_77973_b());
		assertEquals(10, squeezed.getRemnantsChance());

		ItemStack sapling = new ItemStack(Values.blockSapling, 1, 2);
		// The same sapling is looked up once with water and once with juice, so the two modifiers
		// can be compared: 1 in water and 1.5 in juice. The output and the fermentation value are
		// checked on the water recipe only.
		IFermenterRecipe inWater = RecipeManagers.fermenterManager.findMatchingRecipe(sapling, new FluidStack(FluidRegistry.WATER, 1000));
		IFermenterRecipe inJuice = RecipeManagers.fermenterManager.findMatchingRecipe(sapling, new FluidStack(juice, 1000));
		assertSame(FluidRegistry.getFluid("biomass"), inWater.getOutput());
		assertEquals(750, inWater.getFermentationValue());
		assertEquals(1F, inWater.getModifier(), 0F);
		assertEquals(1.5F, inJuice.getModifier(), 0F);
	}

	@Test
	public void backpacksTakeTheOresAndHay()
	{
		List<ItemStack> digger = StandInForestry.backpackItems.get("forestry.digger"), builder = StandInForestry.backpackItems.get("forestry.builder");
		assertTrue(holds(digger, Values.blockEarthOre, 0) && holds(digger, Values.blockEarthOre, 1));
		// Earth ore metadata 3 to 13 goes to the builder except where meta % 3 == 2. That leaves
		// out 5, 8 and 11 and requires 3, 4, 6, 7, 9, 10, 12 and 13.
		for (int meta = 3; meta < 14; meta++) assertEquals("earth ore " + meta, meta % 3 != 2, holds(builder, Values.blockEarthOre, meta));
		for (int meta = 0; meta < 5; meta++) assertTrue(holds(builder, Values.blockHay, meta));
		// Hay metadata 0 to 4 must be accepted, and metadata 5 must not be.
		assertFalse(holds(builder, Values.blockHay, 5));
	}

	/**
	 * Matches on item identity and exact damage only, so stack size and NBT are ignored. An empty
	 * list gives false.
	 */
	private static boolean holds(List<ItemStack> list, Block block, int meta)
	{
		for (ItemStack stack : list) if (stack.func_77973_b() == Item.func_150898_a(block) && stack.func_77952_i() == meta) return true;
		return false;
	}
}
