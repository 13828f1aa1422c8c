/*
 * Checks the mod's smelting, brewing and crafting after a start with wool-to-string switched off.
 * It covers furnace results and experience, potions brewed by item metadata and their effect on a
 * drinker, the recolour recipe's matching and output, and a hammer recipe that keeps the hammer.
 * It also covers recipes left out by config conditions, the written config file, and what the
 * crafting handler leaves in the grid. main() builds a metadata stack of the main item, bottle() a
 * potion item of a named type, and grid() fills a 3×3 crafting grid from slot 0.
 */
package dallelin.terraqueous.common.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.fml.common.StandInLoader;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemTestBase;

public class RecipesTest extends ItemTestBase
{
	/** Shadows ItemTestBase's start: the mod starts with wool-to-string switched off in its settings. */
	@BeforeClass
	public static void startMod() throws Exception
	{
		// The flag must be false before ModFixture.start. The conditions evaluated at start then
		// leave string_from_wool out, and the config written at start records false.
		Configuration.CRAFTING.enableWoolToString = false;
		ModFixture.start();
	}

	private static ItemStack main(int meta) { return new ItemStack(Values.itemMain, 1, meta); }

	private static ItemStack bottle(net.minecraft.item.Item item, String type) { return PotionUtils.func_185188_a(new ItemStack(item), PotionType.func_185168_a(type)); }

	private InventoryCrafting grid(ItemStack... stacks)
	{
		// The container exists only to back the grid, and it accepts any player.
		InventoryCrafting grid = new InventoryCrafting(new Container()
		{
			@Override
			public boolean func_75145_c(EntityPlayer who) { return true; }
		}, 3, 3);
		// Slots are filled in index order, row by row from the top left; any slots past the given
		// stacks stay empty.
		for (int slot = 0; slot < stacks.length; slot++) grid.func_70299_a(slot, stacks[slot]);
		return grid;
	}

	@Test
	public void dustsAndTheTalismanSmelt()
	{
		FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();

		// main(203) smelts to that item, at 0.7 experience. main(3) gives main(4), main(108) gives
		// a block, and main(202) has no recipe, so it yields an empty stack.
		assertSame(Items.field_151042_j, furnace.func_151395_a(main(203)).func_77973_b());
		assertEquals(0.7F, furnace.func_151398_b(new ItemStack(Items.field_151042_j)), 0.0F);
		assertTrue(ItemStack.func_77989_b(main(4), furnace.func_151395_a(main(3))));
		assertSame(Blocks.field_150410_aZ, net.minecraft.block.Block.func_149634_a(furnace.func_151395_a(main(108)).func_77973_b()));
		assertTrue(furnace.func_151395_a(main(202)).func_190926_b());
	}

	@Test
	public void burniumAndEndimiumBrewTheirPotions()
	{
		// Metadata 251 brews firewater from water, and 253 brews displacement from awkward. The
		// result item can differ from the input bottle: firewater keeps it, while displacement and
		// the third brew each come out as another bottle item.
		ItemStack firewater = BrewingRecipeRegistry.getOutput(bottle(Items.field_151068_bn, "water"), main(251));
		ItemStack displacement = BrewingRecipeRegistry.getOutput(bottle(Items.field_151068_bn, "awkward"), main(253));
		ItemStack lingering = BrewingRecipeRegistry.getOutput(bottle(Items.field_185155_bH, "water"), main(251));

		assertSame(Items.field_151068_bn, firewater.func_77973_b());
		// The brewed potion is identified by the Potion string in the stack's tag.
		assertEquals("terraqueous:firewater", firewater.func_77978_p().func_74779_i("Potion"));
		assertSame(Items.field_185155_bH, displacement.func_77973_b());
		assertEquals("terraqueous:displacement", displacement.func_77978_p().func_74779_i("Potion"));
		assertSame(Items.field_185156_bI, lingering.func_77973_b());
	}

	@Test
	public void brewedPotionsActOnTheirDrinker()
	{
		ItemStack firewater = hold(BrewingRecipeRegistry.getOutput(bottle(Items.field_151068_bn, "water"), main(251)));
		firewater.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Thirty-two updates run the drink to its end; then the player is burning and the held
		// stack is used up.
		for (int tick = 0; tick < 32; tick++) player.func_70071_h_();
		assertTrue(player.func_70027_ad());
		assertTrue(firewater.func_190926_b());

		// A 32×32 floor at y 63 gives the displacement somewhere to land.
		for (int x = -16; x < 16; x++)
			for (int z = -16; z < 16; z++) dirt(new BlockPos(x, 63, z));
		// This world's random sends the drinker to a spot over the floor.
		world.field_73012_v = new java.util.Random(3);
		ItemStack displacement = BrewingRecipeRegistry.getOutput(bottle(Items.field_151068_bn, "water"), main(253));
		displacement.func_77973_b().func_77654_b(displacement, world, player);
		// The drinker ends at y 64, on top of the floor. Only the exact pair (0.5, 0.5) is
		// rejected, so moving along one axis is enough.
		assertEquals(64.0D, player.field_70163_u, 0.0D);
		assertFalse(player.field_70165_t == 0.5D && player.field_70161_v == 0.5D);
	}

	@Test
	public void brewingWantsTheRightBottleAndDust()
	{
		// An empty result means no recipe. Firewater cannot be brewed again, main(203) does not
		// brew with water, and a bottle with no potion type matches nothing.
		assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.field_151068_bn, "terraqueous:firewater"), main(251)).func_190926_b());
		assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.field_151068_bn, "water"), main(203)).func_190926_b());
		assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(Items.field_151068_bn), main(251)).func_190926_b());
	}

	@Test
	public void recolorRecipeDyesEveryMatchingStack()
	{
		ItemStack border = new ItemStack(Values.blockBorder, 1, 0);
		// Two matching border stacks with one dye of metadata 1 between them. The result counts
		// every matching stack, giving 2, and takes red.
		InventoryCrafting grid = grid(border.func_77946_l(), new ItemStack(Items.field_151100_aR, 1, 1), border.func_77946_l());

		// The recipe is found by matching the grid against every registered recipe, so the
		// recolour recipe must be the one that matches.
		IRecipe recipe = CraftingManager.func_192413_b(grid, world);
		ItemStack result = recipe.func_77572_b(grid);

		assertTrue(recipe instanceof RecolorRecipe);
		assertEquals(2, result.func_190916_E());
		assertEquals(RGB16Helper.getIndexFor("red"), ((IRGB16_Item) result.func_77973_b()).getRGB16(result));
	}

	@Test
	public void recolorRecipeWantsOneDyeAndOnlyMatchingStacks()
	{
		ItemStack border = new ItemStack(Values.blockBorder, 1, 0);
		ItemStack red = new ItemStack(Items.field_151100_aR, 1, 1);
		// Looked up by name, so each bad grid is tested against this recipe alone.
		IRecipe recipe = CraftingManager.field_193380_a.func_82594_a(new ResourceLocation("terraqueous", "border_recolored"));

		// Each grid is refused: two dyes, an item that does not match, a dye with no border, and
		// borders with no dye.
		assertFalse(recipe.func_77569_a(grid(border, red, red.func_77946_l()), world));
		assertFalse(recipe.func_77569_a(grid(border, red, new ItemStack(Blocks.field_150346_d)), world));
		assertFalse(recipe.func_77569_a(grid(red), world));
		assertFalse(recipe.func_77569_a(grid(border, border.func_77946_l()), world));
	}

	@Test
	public void theHammerSmashesCoalAndIsKept()
	{
		ItemStack hammer = new ItemStack(Values.itemHammer);
		InventoryCrafting grid = grid(hammer, new ItemStack(Items.field_151044_h));

		IRecipe recipe = CraftingManager.func_192413_b(grid, world);

		// The result is main(207), and the remaining-items list puts a hammer back in slot 0.
		assertTrue(ItemStack.func_77989_b(main(207), recipe.func_77572_b(grid)));
		assertSame(Values.itemHammer, recipe.func_179532_b(grid).get(0).func_77973_b());
	}

	@Test
	public void aJsonRecipeSwitchedOffAtStartIsLeftOut() throws Exception
	{
		// string_from_wool is absent because its condition was false at start, while another of
		// the mod's recipes is present.
		assertNull(CraftingManager.field_193380_a.func_82594_a(new ResourceLocation("terraqueous", "string_from_wool")));
		assertNotNull(CraftingManager.field_193380_a.func_82594_a(new ResourceLocation("terraqueous", "coal_dust_from_tiny_dust")));
		// The start found no config file and wrote one with the settings it ran on.
		String written = new String(java.nio.file.Files.readAllBytes(new java.io.File(StandInLoader.configDir, "terraqueous.cfg").toPath()), "UTF-8");
		// Both settings are checked in the file's own line format, with B: marking a boolean.
		assertTrue(written.contains("B:enableWoolToString=false") && written.contains("B:addTrees=true"));
	}

	@Test
	public void configOptionsDecideWhichRecipesLoad()
	{
		ConditionFactory factory = new ConditionFactory();
		JsonObject wool = new JsonObject();
		// The option is spelled with a capital first letter; the assertions show it still reads
		// the enableWoolToString setting.
		wool.addProperty("option", "EnableWoolToString");
		JsonObject unknown = new JsonObject();
		unknown.addProperty("option", "enableEverything");

		// The static flag is restored in finally so the rest of the class sees the value it had at
		// start.
		boolean saved = Configuration.CRAFTING.enableWoolToString;
		try
		{
			Configuration.CRAFTING.enableWoolToString = false;
			assertFalse(factory.parse(new JsonContext("terraqueous"), wool).getAsBoolean());
			Configuration.CRAFTING.enableWoolToString = true;
			assertTrue(factory.parse(new JsonContext("terraqueous"), wool).getAsBoolean());
		}
		finally
		{
			Configuration.CRAFTING.enableWoolToString = saved;
		}
		// An option that names no setting evaluates to false rather than throwing.
		assertFalse(factory.parse(new JsonContext("terraqueous"), unknown).getAsBoolean());
	}

	@Test
	public void craftingTheTalismanGivesBackAllButTheClay()
	{
		// Slots 0 to 2 start with 1, 1 and 2 items. Nothing is taken out here, so the later counts
		// of 1, 2 and 3 mean the handler added one item to slots 1 and 2 and none to slot 0.
		InventoryCrafting grid = grid(new ItemStack(Items.field_151119_aD), new ItemStack(Items.field_151007_F), new ItemStack(Items.field_151043_k, 2));

		CraftingHandler.INSTANCE.onCrafting(Values.stacks.get("talisman_unbaked"), grid);
		CraftingHandler.INSTANCE.onCrafting(main(4), grid);

		assertEquals(1, grid.func_70301_a(0).func_190916_E());
		assertEquals(2, grid.func_70301_a(1).func_190916_E());
		assertEquals(3, grid.func_70301_a(2).func_190916_E());
	}
}
