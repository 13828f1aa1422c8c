// Stand-in for Forestry itself: at its start it registers its fluids and mulch and sets the recipe managers; it reads the backpack and farm messages sent to it.
package forestry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.logging.log4j.LogManager;

import forestry.api.recipes.IFermenterManager;
import forestry.api.recipes.IFermenterRecipe;
import forestry.api.recipes.ISqueezerManager;
import forestry.api.recipes.ISqueezerRecipe;
import forestry.api.recipes.RecipeManagers;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.event.FMLInterModComms.IMCMessage;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class StandInForestry
{
	/** The items each backpack picks up, by backpack id ("forestry.digger"...). */
	public static final Map<String, List<ItemStack>> backpackItems = new HashMap<String, List<ItemStack>>();
	/** The saplings each farm plants, with the fruit they drop, by farm id ("farmArboreal"...). */
	public static final Map<String, List<Pair<ItemStack, ItemStack>>> farmableSaplings = new HashMap<String, List<Pair<ItemStack, ItemStack>>>();

	public static void preInit()
	{
		// Forestry registers many more fluids, such as ethanol and seed oil; only these three are
		// made in this stub, and none of them gets a block.
		for (String name : new String[] { "biomass", "juice", "honey" })
			FluidRegistry.registerFluid(new Fluid(name, new ResourceLocation("forestry", "blocks/liquids/" + name + "_still"), new ResourceLocation("forestry", "blocks/liquids/" + name + "_flow")));
		// Mulch is the only Forestry item this stub registers.
		ForgeRegistries.ITEMS.register(new Item().setRegistryName("forestry", "mulch"));
		RecipeManagers.fermenterManager = new FermenterManager();
		RecipeManagers.squeezerManager = new SqueezerManager();
	}

	/** "add-backpack-items": "backpack@item:meta" (several joined by ';', '*' for every meta); "add-farmable-sapling": "farm@sapling.meta.fruit.meta". */
	public static void receiveIMC(List<IMCMessage> messages)
	{
		for (IMCMessage message : messages)
		{
			if (!message.isStringMessage()) continue;
			String[] parts = message.getStringValue().split("@", 2);
			try
			{
				if (message.key.equals("add-backpack-items"))
				{
					List<ItemStack> items = new ArrayList<ItemStack>();
					for (String entry : parts[1].split(";"))
					{
						int colon = entry.lastIndexOf(':');
						String meta = entry.substring(colon + 1);
						items.add(stack(entry.substring(0, colon), meta.equals("*") ? 32767 : Integer.parseInt(meta)));
					}
					if (!backpackItems.containsKey(parts[0])) backpackItems.put(parts[0], new ArrayList<ItemStack>());
					backpackItems.get(parts[0]).addAll(items);
				}
				else if (message.key.equals("add-farmable-sapling"))
				{
					String[] data = parts[1].split("\\.");
					Pair<ItemStack, ItemStack> sapling = Pair.of(stack(data[0], Integer.parseInt(data[1])), stack(data[2], Integer.parseInt(data[3])));
					if (!farmableSaplings.containsKey(parts[0])) farmableSaplings.put(parts[0], new ArrayList<Pair<ItemStack, ItemStack>>());
					farmableSaplings.get(parts[0]).add(sapling);
				}
			}
			catch (RuntimeException e)
			{
				LogManager.getLogger("forestry").error("Invalid IMC {} from {}: {}", message.key, message.getSender(), message.getStringValue());
			}
		}
	}

	private static ItemStack stack(String name, int meta)
	{
		Item item = Item.func_111206_d(name);
		if (item == null) throw new IllegalArgumentException("Unknown item " + name);
		return new ItemStack(item, 1, meta);
	}

	/** Same item, and same metadata unless the recipe's is 32767. */
	private static boolean matches(ItemStack recipe, ItemStack stack)
	{
		return !stack.func_190926_b() && recipe.func_77973_b() == stack.func_77973_b() && (recipe.func_77952_i() == 32767 || recipe.func_77952_i() == stack.func_77952_i());
	}

	private static class FermenterManager implements IFermenterManager
	{
		private final List<IFermenterRecipe> recipes = new ArrayList<IFermenterRecipe>();

		@Override
		public void addRecipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output, FluidStack liquid)
		{
			recipes.add(new IFermenterRecipe()
			{
				@Override
				public ItemStack getResource() { return resource; }

				@Override
				public FluidStack getFluidResource() { return liquid; }

				@Override
				public int getFermentationValue() { return fermentationValue; }

				@Override
				public float getModifier() { return modifier; }

				@Override
				public Fluid getOutput() { return output.getFluid(); }
			});
		}

		@Override
		public void addRecipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output)
		{
			addRecipe(resource, fermentationValue, modifier, output, new FluidStack(FluidRegistry.WATER, 1000));
		}

		@Override
		public IFermenterRecipe findMatchingRecipe(ItemStack resource, FluidStack liquid)
		{
			for (IFermenterRecipe recipe : recipes) if (matches(recipe.getResource(), resource) && recipe.getFluidResource().isFluidEqual(liquid)) return recipe;
			return null;
		}
	}

	private static class SqueezerManager implements ISqueezerManager
	{
		private final List<ISqueezerRecipe> recipes = new ArrayList<ISqueezerRecipe>();

		@Override
		public void addRecipe(int timePerItem, ItemStack resources, FluidStack liquid, ItemStack remnants, int chance)
		{
			recipes.add(new ISqueezerRecipe()
			{
				@Override
				public ItemStack getResource() { return resources; }

				@Override
				public int getProcessingTime() { return timePerItem; }

				@Override
				public FluidStack getFluidOutput() { return liquid; }

				@Override
				public ItemStack getRemnants() { return remnants; }

				@Override
				public int getRemnantsChance() { return chance; }
			});
		}

		@Override
		public void addRecipe(int timePerItem, ItemStack resources, FluidStack liquid) { addRecipe(timePerItem, resources, liquid, ItemStack.field_190927_a, 0); }

		@Override
		public ISqueezerRecipe findMatchingRecipe(ItemStack resource)
		{
			for (ISqueezerRecipe recipe : recipes) if (matches(recipe.getResource(), resource)) return recipe;
			return null;
		}
	}
}
