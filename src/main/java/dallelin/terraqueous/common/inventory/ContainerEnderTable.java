/*
 * Runs an enchanting table variant whose two-slot inventory, item and material, offers three
 * options. Every change to the table inventory resets the offers and recomputes them. Offers come
 * from EnderTableRecipeHandler recipes or, for items with no recipe result, from the vanilla
 * enchantment routine seeded by xpSeed. The server pushes the seed, costs and enchantment ids as
 * properties 0-9 and a tooltip state as property 100, and the client rebuilds tooltips from its
 * own copy of the inventory. Because getEnchantments reseeds from xpSeed plus the option index,
 * both sides derive the same enchantment list for an option.
 */
package dallelin.terraqueous.common.inventory;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.IEnderTableRecipe;

public class ContainerEnderTable extends Container
{
	/**
	 * Two slots: 0 holds the item to enchant and 1 the material; marking it changed calls back
	 * into func_75130_a.
	 */
	public IInventory tableInventory = new InventoryEnderTable(this);
	private Random random = new Random();
	/**
	 * Per-option arrays indexed 0-2; an experience cost of 0 and an enchantment id of -1 mark an
	 * empty option.
	 */
	public int[] experienceCost = new int[3];
	public int[] materialCost = new int[3];
	public int[] enchantIds = new int[] { -1, -1, -1 };
	public String[] tooltips = new String[3];
	/**
	 * Pending tooltip instruction for clients; KEEP means nothing is pending.
	 */
	private TriState refreshTooltips = TriState.KEEP;
	private World world;
	private BlockPos pos;
	/**
	 * Seed shared with the client, limited to 16 bits by updateBaseSeed.
	 */
	public short xpSeed;
	private EntityPlayer player;
	/**
	 * Ore dictionary stacks registered as dustEnder, which hasMaterialNeeded checks against.
	 */
	private NonNullList<ItemStack> listDust = Function.getOres("dustEnder");

	public ContainerEnderTable(InventoryPlayer invPlayer, World world, BlockPos pos)
	{
		this.world = world;
		this.pos = pos;
		player = invPlayer.field_70458_d;
		updateBaseSeed();

		func_75146_a(new SlotSingle(tableInventory, 0, 18, 41));
		func_75146_a(new Slot(tableInventory, 1, 38, 41));

		int i;
		int j;

		for (i = 0; i < 3; i++)
		{
			for (j = 0; j < 9; j++)
			{
				func_75146_a(new Slot(invPlayer, j + i * 9 + 9, 11 + j * 18, 86 + i * 18));
			}
		}

		for (i = 0; i < 9; i++)
		{
			func_75146_a(new Slot(invPlayer, i, 11 + i * 18, 144));
		}
	}

	private void updateBaseSeed()
	{
		random.setSeed(player.func_175138_ci());
		// Keeps the upper 16 bits of the first random int as a short, so the value matches after
		// being sent as a window property and cast back to short on the client; the generator is
		// then reseeded with it.
		xpSeed = (short) (random.nextInt() >> 16);
		random.setSeed(xpSeed);
	}

	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		sendWindowProperties(listener);
		// A new listener always receives SET, so it builds tooltips for whatever is already in the
		// table.
		listener.func_71112_a(this, 100, TriState.SET.ordinal());
	}

	@Override
	public void func_75142_b()
	{
		super.func_75142_b();

		// All ten properties are resent on every update, not only the changed ones; a pending
		// tooltip state is then sent and reset to KEEP.
		for (IContainerListener listener : field_75149_d)
		{
			sendWindowProperties(listener);

			if (refreshTooltips != TriState.KEEP)
			{
				listener.func_71112_a(this, 100, refreshTooltips.ordinal());
				refreshTooltips = TriState.KEEP;
			}
		}
	}

	private void sendWindowProperties(IContainerListener listener)
	{
		listener.func_71112_a(this, 0, xpSeed);
		listener.func_71112_a(this, 1, experienceCost[0]);
		listener.func_71112_a(this, 2, experienceCost[1]);
		listener.func_71112_a(this, 3, experienceCost[2]);
		listener.func_71112_a(this, 4, materialCost[0]);
		listener.func_71112_a(this, 5, materialCost[1]);
		listener.func_71112_a(this, 6, materialCost[2]);
		listener.func_71112_a(this, 7, enchantIds[0]);
		listener.func_71112_a(this, 8, enchantIds[1]);
		listener.func_71112_a(this, 9, enchantIds[2]);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int data)
	{
		// Property ids: 0 seed, 1-3 experience costs, 4-6 material costs, 7-9 enchantment ids, 100
		// tooltip state as a TriState ordinal.
		if (id == 0)
		{
			xpSeed = (short) data;
		}
		else if (id >= 1 && id <= 3)
		{
			experienceCost[id - 1] = data;
		}
		else if (id >= 4 && id <= 6)
		{
			materialCost[id - 4] = data;
		}
		else if (id >= 7 && id <= 9)
		{
			enchantIds[id - 7] = data;
		}
		else if (id == 100)
		{
			if (data == TriState.CLEAR.ordinal())
			{
				tooltips[0] = tooltips[1] = tooltips[2] = "";
			}
			else
			{
				// Any state other than CLEAR rebuilds all three tooltips from the client's own
				// table contents and surrounding blocks.
				float enchantPower = getEnchantPower();
				EnderTableRecipeHandler.RecipeSet recipes = EnderTableRecipeHandler.INSTANCE.getRecipes(tableInventory.func_70301_a(0), tableInventory.func_70301_a(1), enchantPower, world);

				for (int index = 0; index < 3; index++)
				{
					tooltips[index] = EnderTableRecipeHandler.INSTANCE.getTooltip(recipes.get(index), tableInventory.func_70301_a(0), tableInventory.func_70301_a(1), IEnderTableRecipe.EnumOption.byIndex(index));
				}
			}
		}
	}

	@Override
	public void func_75130_a(IInventory inventory)
	{
		// Each call starts from empty offers (cost 0, material cost index + 1, no enchantment id)
		// and tells clients to clear tooltips.
		refreshTooltips = TriState.CLEAR;

		for (int index = 0; index < 3; index++)
		{
			experienceCost[index] = 0;
			materialCost[index] = index + 1;
			enchantIds[index] = -1;
		}

		// A change to any other inventory only resets the offers.
		if (inventory != tableInventory) return;

		ItemStack enchantStack = inventory.func_70301_a(0);
		ItemStack materialStack = inventory.func_70301_a(1);

		if (enchantStack.func_190926_b()) return;

		float enchantPower = getEnchantPower();
		EnderTableRecipeHandler.RecipeSet recipes = EnderTableRecipeHandler.INSTANCE.getRecipes(enchantStack, materialStack, enchantPower, world);

		// Recipe results take priority: costs come from the handler, clients are told to rebuild
		// tooltips, and func_75142_b pushes this at once.
		if (EnderTableRecipeHandler.INSTANCE.hasAnyEnchantResult(recipes, enchantStack, materialStack))
		{
			for (int index = 0; index < 3; index++)
			{
				IEnderTableRecipe.EnumOption option = IEnderTableRecipe.EnumOption.byIndex(index);

				experienceCost[index] = EnderTableRecipeHandler.INSTANCE.getExpCost(recipes.get(index), enchantStack, materialStack, option);
				materialCost[index] = EnderTableRecipeHandler.INSTANCE.getMaterialCost(recipes.get(index), enchantStack, materialStack, option);
			}

			refreshTooltips = TriState.SET;
			func_75142_b();
		}
		else if (enchantStack.func_77956_u())
		{
			// Items.field_151065_br in slot 1 rerolls the seed: one is used up unless
			// player.field_71075_bZ.field_75098_d is set, the rest goes back to the player and
			// slot 1 is emptied.
			if (!materialStack.func_190926_b() && materialStack.func_77973_b() == Items.field_151065_br)
			{
				if (!player.field_71075_bZ.field_75098_d)
				{
					materialStack.func_190918_g(1);
				}

				player.func_192024_a(ItemStack.field_190927_a, 0);

				updateBaseSeed();

				Function.giveItem(player, materialStack);
				inventory.func_70299_a(1, ItemStack.field_190927_a);
			}

			// Offers are rolled only on the server and reach the client through the properties.
			if (!world.field_72995_K)
			{
				// Reseeding with xpSeed makes the same item and surroundings give the same costs
				// until the seed changes.
				random.setSeed(xpSeed);

				for (int set = 0; set < 3; set++)
				{
					experienceCost[set] = EnchantmentHelper.func_77514_a(random, set, (int) enchantPower, enchantStack);
					materialCost[set] = set + 1;
					enchantIds[set] = -1;

					// Each option costs at least its own number, so option 2 costs at least 3, and
					// a cost not above the previous one is raised by one: computed costs 5 and 5
					// become 5 and 6.
					if (experienceCost[set] < set + 1)
					{
						experienceCost[set] = set + 1;
					}

					if (set > 0 && experienceCost[set] <= experienceCost[set - 1])
					{
						experienceCost[set]++;
					}

					if (experienceCost[set] > 0)
					{
						// The shown enchantment id is a random pick from the same seeded list that
						// a click later applies; with no candidates the option is reset.
						List<EnchantmentData> list = getEnchantments(enchantStack, set, experienceCost[set]);

						if (list != null && !list.isEmpty())
						{
							EnchantmentData enchantment = list.get(random.nextInt(list.size()));
							enchantIds[set] = Enchantment.func_185258_b(enchantment.field_76302_b);
						}
						else
						{
							experienceCost[set] = 0;
							materialCost[set] = set + 1;
							enchantIds[set] = -1;
						}
					}
				}

				func_75142_b();
			}
		}
	}

	private float getEnchantPower()
	{
		float enchantPower = 0.0F;

		// Scans the 3x3 columns around the table at heights 0-2, skipping the table's own column;
		// where the block one step out passes world.func_175623_d, the block two steps out adds
		// its Forge enchant power.
		for (int scanZ = -1; scanZ <= 1; scanZ++)
		{
			for (int scanX = -1; scanX <= 1; scanX++)
			{
				for (int scanY = 0; scanY < 3; scanY++)
				{
					if ((scanZ != 0 || scanX != 0) && world.func_175623_d(pos.func_177982_a(scanX, scanY, scanZ)))
					{
						enchantPower += ForgeHooks.getEnchantPower(world, pos.func_177982_a(scanX * 2, scanY, scanZ * 2));

						// Diagonal gaps also count the two blocks beside the corner: for x = 1, z
						// = 1 that adds offsets (2, y, 1) and (1, y, 2) as well as (2, y, 2).
						if (scanX != 0 && scanZ != 0)
						{
							enchantPower += ForgeHooks.getEnchantPower(world, pos.func_177982_a(scanX * 2, scanY, scanZ));
							enchantPower += ForgeHooks.getEnchantPower(world, pos.func_177982_a(scanX, scanY, scanZ * 2));
						}
					}
				}
			}
		}

		return enchantPower;
	}

	@Override
	public boolean func_75140_a(EntityPlayer player, int index)
	{
		ItemStack enchantStack = tableInventory.func_70301_a(0);
		ItemStack dustStack = tableInventory.func_70301_a(1);

		float enchantPower = getEnchantPower();

		IEnderTableRecipe.EnumOption option = IEnderTableRecipe.EnumOption.byIndex(index);
		IEnderTableRecipe recipe = EnderTableRecipeHandler.INSTANCE.getRecipe(enchantStack, dustStack, enchantPower, option, world);
		ItemStack result = EnderTableRecipeHandler.INSTANCE.getEnchantResult(recipe, enchantStack, dustStack, option);

		// A recipe result replaces the item directly; that option's experience and material costs
		// are charged unless the flag field_75098_d is set.
		if (!result.func_190926_b())
		{
			enchantStack = result;

			if (!player.field_71075_bZ.field_75098_d)
			{
				player.func_192024_a(enchantStack, experienceCost[index]);

				if (!dustStack.func_190926_b())
				{
					dustStack.func_190918_g(materialCost[index]);
				}
			}

			tableInventory.func_70299_a(0, enchantStack);

			if (dustStack.func_190926_b())
			{
				tableInventory.func_70299_a(1, ItemStack.field_190927_a);
			}
			else
			{
				tableInventory.func_70299_a(1, dustStack);
			}

			// The handler is told about the enchant only after both slots hold their new contents.
			EnderTableRecipeHandler.INSTANCE.doneEnchant(recipe, enchantStack, dustStack, enchantPower, option, world);

			return true;
		}

		// Vanilla path: option index 0-2 costs 1-3 levels and 1-3 material.
		int cost = index + 1;

		// By operator precedence the flag field_75098_d alone satisfies the material check, with
		// no material needed.
		if (!dustStack.func_190926_b() && dustStack.func_190916_E() >= cost && hasMaterialNeeded(index) || player.field_71075_bZ.field_75098_d)
		{
			// The player needs at least the option's level cost and its displayed experience cost,
			// unless the flag is set.
			if (experienceCost[index] > 0 && !enchantStack.func_190926_b() && (player.field_71068_ca >= cost && player.field_71068_ca >= experienceCost[index] || player.field_71075_bZ.field_75098_d))
			{
				// Only the server applies enchantments; the client returns true without changing
				// anything.
				if (!world.field_72995_K)
				{
					List<EnchantmentData> listEnchants = getEnchantments(enchantStack, index, experienceCost[index]);
					boolean isBook = enchantStack.func_77973_b() == Items.field_151122_aG;

					if (listEnchants != null)
					{
						player.func_192024_a(enchantStack, cost);

						if (isBook)
						{
							// A book is swapped for a new Items.field_151134_bR stack before
							// enchantments are added, and they are added through
							// ItemEnchantedBook.func_92115_a instead of directly.
							enchantStack = new ItemStack(Items.field_151134_bR);
							tableInventory.func_70299_a(0, enchantStack);
						}

						for (EnchantmentData enchantment : listEnchants)
						{
							if (isBook)
							{
								ItemEnchantedBook.func_92115_a(enchantStack, enchantment);
							}
							else
							{
								enchantStack.func_77966_a(enchantment.field_76302_b, enchantment.field_76303_c);
							}
						}

						if (!player.field_71075_bZ.field_75098_d && !dustStack.func_190926_b())
						{
							dustStack.func_190918_g(cost);

							if (dustStack.func_190926_b())
							{
								tableInventory.func_70299_a(1, ItemStack.field_190927_a);
							}
						}

						player.func_71029_a(StatList.field_188091_Y);

						if (player instanceof EntityPlayerMP)
						{
							CriteriaTriggers.field_192129_i.func_192190_a((EntityPlayerMP) player, enchantStack, cost);
						}

						// Marking the inventory changed already recomputes offers through
						// InventoryEnderTable; the seed is then renewed and the offers are
						// computed again with it.
						tableInventory.func_70296_d();
						updateBaseSeed();
						func_75130_a(tableInventory);
					}
				}

				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	private List<EnchantmentData> getEnchantments(ItemStack stack, int index, int level)
	{
		// Seeding with xpSeed plus the option index makes each option's list reproducible, so the
		// client overload below previews what the server applies.
		random.setSeed(xpSeed + index);
		List<EnchantmentData> list = EnchantmentHelper.func_77513_b(random, stack, level, false);

		// For books with more than one entry, one random entry is dropped.
		if (stack.func_77973_b() == Items.field_151122_aG && list != null && list.size() > 1)
		{
			list.remove(random.nextInt(list.size()));
		}

		return list;
	}

	public boolean hasMaterialNeeded(int index)
	{
		// No material cost passes; an empty or too small stack fails; an option with an
		// enchantment id also needs a stack matching a dustEnder ore entry.
		if (materialCost[index] < 1) return true;

		ItemStack stack = tableInventory.func_70301_a(1);

		if (stack.func_190926_b() || materialCost[index] > stack.func_190916_E()) return false;

		if (enchantIds[index] > -1)
		{
			for (ItemStack dust : listDust)
			{
				if (OreDictionary.itemMatches(dust, stack, false))
				{
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@SideOnly(Side.CLIENT)
	public List<EnchantmentData> getEnchantments(int index, int level)
	{
		return getEnchantments(tableInventory.func_70301_a(0), index, level);
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);

		// On the server, both table slots are emptied into player.func_71019_a when the container
		// closes.
		if (!world.field_72995_K)
		{
			for (int i = 0; i < tableInventory.func_70302_i_(); i++)
			{
				ItemStack itemstack = tableInventory.func_70304_b(i);

				if (!itemstack.func_190926_b())
				{
					player.func_71019_a(itemstack, false);
				}
			}
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Valid while the block at pos is still the ender table and the player is within squared
		// distance 64, that is 8 blocks, of its centre.
		return world.func_180495_p(pos).func_177230_c() != Values.blockEnderTable ? false : player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
	}

	@Override
	@Nonnull
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack returnStack = ItemStack.field_190927_a;
		Slot slot = field_75151_b.get(index);

		if (slot != null && slot.func_75216_d())
		{
			ItemStack stackInSlot = slot.func_75211_c();
			returnStack = stackInSlot.func_77946_l();
			boolean nullify = false;

			// Table slots 0-1 go back to player slots 2-37, filling from the end first.
			if (index == 0 || index == 1)
			{
				if (!this.func_75135_a(stackInSlot, 2, 38, true)) return ItemStack.field_190927_a;
			}
			else if (!field_75151_b.get(0).func_75216_d())
			{
				// When slot 0 is empty, exactly one item moves there, because SlotSingle holds
				// one.
				if (stackInSlot.func_190916_E() == 1)
				{
					field_75151_b.get(0).func_75215_d(stackInSlot.func_77946_l());
					stackInSlot.func_190920_e(0);
				}
				else if (stackInSlot.func_190916_E() >= 1)
				{
					// Splitting leaves items behind in the source, so nullify forces an empty
					// result after moving one item.
					field_75151_b.get(0).func_75215_d(stackInSlot.func_77979_a(1));
					nullify = true;
				}
			}
			else if (!field_75151_b.get(1).func_75216_d() && stackInSlot.func_77973_b() == Items.field_151065_br && field_75151_b.get(0).func_75216_d() && field_75151_b.get(0).func_75211_c().func_77956_u())
			{
				// Slot 1 takes a single Items.field_151065_br only when slot 0 holds an item
				// passing func_77956_u.
				if (stackInSlot.func_190916_E() == 1)
				{
					field_75151_b.get(1).func_75215_d(stackInSlot.func_77946_l());
					stackInSlot.func_190920_e(0);
				}
				else if (stackInSlot.func_190916_E() >= 1)
				{
					field_75151_b.get(1).func_75215_d(stackInSlot.func_77979_a(1));
					nullify = true;
				}
			}
			else if (!this.func_75135_a(stackInSlot, 1, 2, true)) return ItemStack.field_190927_a;

			if (stackInSlot.func_190916_E() == 0)
			{
				slot.func_75215_d(ItemStack.field_190927_a);
			}

			slot.func_75218_e();

			// An unchanged count means nothing moved.
			if (nullify || stackInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;

			slot.func_190901_a(player, stackInSlot);
		}

		return returnStack;
	}

	private class SlotSingle extends Slot
	{
		public SlotSingle(IInventory inventory, int index, int x, int y)
		{
			super(inventory, index, x, y);
		}

		@Override
		public int func_75219_a()
		{
			// A limit of one keeps a single item in the enchanting slot.
			return 1;
		}
	}

	private class InventoryEnderTable extends InventoryBasic
	{
		final ContainerEnderTable container;

		InventoryEnderTable(ContainerEnderTable container)
		{
			super("Enchant", true, 2);
			this.container = container;
		}

		@Override
		public int func_70297_j_()
		{
			return 64;
		}

		@Override
		public void func_70296_d()
		{
			// Every change to the table slots triggers a full recompute of the offers.
			super.func_70296_d();
			container.func_75130_a(this);
		}
	}

	private enum TriState
	{
		/**
		 * Ordinals are the values sent as property 100, so reordering the constants changes what
		 * clients do.
		 */
		CLEAR,
		KEEP,
		SET;
	}
}
