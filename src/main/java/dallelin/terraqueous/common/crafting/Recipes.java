/*
 * Registers Terraqueous recipes in a fixed order: Ender table, smelting, brewing and cloud staff
 * recipes. Each group is guarded by a null check on the Values item or block it depends on, so
 * absent content registers nothing. Named stacks are fetched from Values.stacks through iStack.
 * Smelting and staff recipes go through a RecipeHelper that loadRecipes creates first. Two nested
 * classes narrow matching: BrewingNBT also compares tag data of the input, and
 * CloudStaffOutputRecipe accepts only cloud staffs of one mode that hold at least eight blocks.
 */
package dallelin.terraqueous.common.crafting;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.potion.PotionType;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.brewing.BrewingOreRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.core.common.RecipeHelper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.SimpleEnderTableRecipe;
import dallelin.terraqueous.common.item.ItemCloudStaff;

public class Recipes
{
	public static Recipes INSTANCE = new Recipes();
	private RecipeHelper helper;

	public void loadRecipes()
	{
		// The helper must exist before rSmeltingRecipes and rStaffRecipes run, since both call it.
		helper = new RecipeHelper("terraqueous", Values.logTerraqueous);
		rEnderTableRecipes();
		rSmeltingRecipes();
		rBrewingRecipes();
		rStaffRecipes();
	}

	private void rEnderTableRecipes()
	{
		if (Values.itemCloudTalisman != null) EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(new SimpleEnderTableRecipe(iStack(Values.itemCloudTalisman), iStack("talisman_assembled"), null, 0, 5, 0.0F, "info.terraqueous.infuse.txt", true));
		if (Values.itemEnderMonocle != null) EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(new SimpleEnderTableRecipe(iStack(Values.itemEnderMonocle), iStack(Items.field_151061_bv), "nuggetGold", 9, 5, 0.0F, "info.terraqueous.fusion.txt", true));
	}

	private void rSmeltingRecipes()
	{
		if (Values.blockPlants != null) helper.addSmelting(iStack(Items.field_151100_aR, 1, EnumDyeColor.GREEN.func_176767_b()), iStack("cactus"), 0.2F);
		if (Values.itemMain != null)
		{
			helper.addSmelting(iStack("talisman_baked"), iStack("talisman_unbaked"), 0.3F);
			helper.addSmelting(iStack("burnium_gem"), iStack("burnium_dust"), 2.75F);
			helper.addSmelting(iStack("endimium_gem"), iStack("endimium_dust"), 2.75F);
			helper.addSmelting(iStack(Blocks.field_150410_aZ), iStack("glass_shard"), 0F);
			helper.addSmelting(iStack(Items.field_151079_bi), iStack("ender_dust"), 1F);
			helper.addSmelting(iStack(Items.field_151042_j), iStack("iron_dust"), 0.7F);
			helper.addSmelting(iStack(Items.field_151043_k), iStack("gold_dust"), 1F);
			helper.addSmelting(iStack(Items.field_151045_i), iStack("diamond_dust"), 1.5F);
			helper.addSmelting(iStack(Items.field_151166_bC), iStack("emerald_dust"), 2F);
		}
		if (Values.blockDoodad != null) helper.addSmelting(iStack(Blocks.field_150359_w), iStack("glass_shards"), 0F);
		// OreDictionary.WILDCARD_VALUE as metadata lets every variant of the trunk block smelt to
		// the same result.
		if (Values.blockTreeTrunk1 != null) helper.addSmelting(iStack(Items.field_151044_h, 1, 1), iStack(Values.blockTreeTrunk1, 1, OreDictionary.WILDCARD_VALUE), 0.15F);
		if (Values.blockTreeTrunk2 != null) helper.addSmelting(iStack(Items.field_151044_h, 1, 1), iStack(Values.blockTreeTrunk2, 1, OreDictionary.WILDCARD_VALUE), 0.15F);
	}

	private void rBrewingRecipes()
	{
		if (Values.itemMain != null)
		{
			PotionType burnium = PotionType.func_185168_a("terraqueous:firewater");
			PotionType endimium = PotionType.func_185168_a("terraqueous:displacement");
			PotionType water = PotionType.func_185168_a("water");
			PotionType awkward = PotionType.func_185168_a("awkward");
			ItemStack waterbottle = water != null ? PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), water) : null;
			ItemStack awkwardbottle = awkward != null ? PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), awkward) : null;
			ItemStack splashbottle = water != null ? PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), water) : null;

			// Comparing with water also rules out a lookup that gave back the water type itself,
			// which would produce recipes whose input and output are identical.
			if (burnium != null && burnium != water)
			{
				ItemStack firewater = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), burnium);
				// Each bottle form steps up one form: the water bottle gives the func_151068_bn
				// potion, the awkward bottle gives the func_185155_bH form, and the water
				// func_185155_bH bottle gives the func_185156_bI form.
				addBrewing(waterbottle, "dustBurnium", firewater);
				addBrewing(awkwardbottle, "dustBurnium", PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), burnium));
				addBrewing(splashbottle, "dustBurnium", PotionUtils.func_185188_a(new ItemStack(Items.field_185156_bI), burnium));
			}

			if (endimium != null && endimium != water)
			{
				ItemStack displacement = PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), endimium);
				addBrewing(waterbottle, "dustEndimium", displacement);
				addBrewing(awkwardbottle, "dustEndimium", PotionUtils.func_185188_a(new ItemStack(Items.field_185155_bH), endimium));
				addBrewing(splashbottle, "dustEndimium", PotionUtils.func_185188_a(new ItemStack(Items.field_185156_bI), endimium));
			}
		}
	}

	private void addBrewing(ItemStack input, String reagent, ItemStack output)
	{
		// An empty input, an empty reagent name or an empty output registers nothing. Otherwise
		// copies of both stacks are handed to the registry.
		if (!(input.func_190926_b() || reagent.isEmpty() || output.func_190926_b())) BrewingRecipeRegistry.addRecipe(new BrewingNBT(input.func_77946_l(), reagent, output.func_77946_l()));
	}

	public static class BrewingNBT extends BrewingOreRecipe
	{
		BrewingNBT(ItemStack input, String reagent, ItemStack output)
		{
			super(input, reagent, output);
		}

		/**
		 * Keeps the item match and adds ItemStack.func_77970_a on top of it, so bottles that share
		 * one item but carry different potion data are not taken as the same input.
		 */
		public boolean isInput(ItemStack query)
		{
			return OreDictionary.itemMatches(getInput(), query, false) && ItemStack.func_77970_a(query, getInput());
		}
	}

	private void rStaffRecipes()
	{
		if (Values.itemCloudStaff != null)
		{
			helper.addRecipe("staff-vapor", new CloudStaffOutputRecipe(iStack("water_vapor", 8), ItemCloudStaff.newTool(ItemCloudStaff.EnumMode.VAPOR, true)));
			helper.addRecipe("staff-light", new CloudStaffOutputRecipe(iStack("lightcloud_block", 8), ItemCloudStaff.newTool(ItemCloudStaff.EnumMode.LIGHT, true)));
			helper.addRecipe("staff-dense", new CloudStaffOutputRecipe(iStack("densecloud_block", 8), ItemCloudStaff.newTool(ItemCloudStaff.EnumMode.DENSE, true)));
			helper.addRecipe("staff-storm", new CloudStaffOutputRecipe(iStack("stormcloud_block", 8), ItemCloudStaff.newTool(ItemCloudStaff.EnumMode.STORM, true)));
		}
	}

	public static class CloudStaffOutputRecipe extends ShapelessRecipes
	{
		/**
		 * The mode of the staff the recipe was built from, fixed at construction. Every staff
		 * found in the grid must carry this mode.
		 */
		private final ItemCloudStaff.EnumMode mode;

		CloudStaffOutputRecipe(ItemStack output, ItemStack input)
		{
			// The stored ingredient is a single entry built from the input tool. func_77569_a
			// replaces its matching with the grid scan below.
			super("terraqueous:staff_output", output, NonNullList.func_191197_a(1, Ingredient.func_193369_a(input)));
			mode = ItemCloudStaff.getEnumMode(input);
		}

		@Override
		public boolean func_77569_a(InventoryCrafting inv, World worldIn)
		{
			// correct becomes true only when a valid staff is seen, so an empty grid returns
			// false.
			boolean correct = false;

			for (int column = 0; column < inv.func_174922_i(); ++column)
			{
				for (int row = 0; row < inv.func_174923_h(); ++row)
				{
					ItemStack stack = inv.func_70463_b(row, column);

					if (stack.func_190926_b()) continue;

					if (stack.func_77973_b() == Values.itemCloudStaff)
					{
						ItemCloudStaff.EnumMode stack_mode = ItemCloudStaff.getEnumMode(stack);
						// Example: a VAPOR staff holding 8 blocks matches staff-vapor, but one
						// holding 7 does not. Any item in the grid that is not a staff also
						// rejects the craft.
						if (stack_mode != mode || ItemCloudStaff.getBlockCount(stack) < 8) return false;
						else correct = true;
					}
					else return false;
				}
			}

			return correct;
		}
	}

	private ItemStack iStack(Block block, int... val)
	{
		// The varargs are an optional count, then optional metadata. iStack(block) gives count 1
		// and meta 0, and iStack(block, 2, 3) gives count 2 and meta 3. Any further values are
		// ignored.
		return new ItemStack(block, val.length > 0 ? val[0] : 1, val.length > 1 ? val[1] : 0);
	}

	private ItemStack iStack(Item item, int... val)
	{
		return new ItemStack(item, val.length > 0 ? val[0] : 1, val.length > 1 ? val[1] : 0);
	}

	private ItemStack iStack(String name, int... val)
	{
		ItemStack stack = Values.stacks.get(name);
		// An empty stack from the map is logged with its name, and the shared empty stack is
		// returned instead.
		if (stack.func_190926_b())
		{
			Values.logTerraqueous.error("Could not find " + name + " in stack map");
			return ItemStack.field_190927_a;
		}
		if (val.length > 0)
		{
			// A copy is resized so the shared entry in Values.stacks keeps its own count. Without
			// a count argument, the map's own instance is returned, and metadata arguments are
			// ignored either way.
			stack = stack.func_77946_l();
			stack.func_190920_e(val[0]);
		}
		return stack;
	}
}
