/*
 * Crafts the recipe laid out in a nine-slot ghost matrix, using items drawn from the bench's own
 * storage rather than from the matrix itself. getSourceSlots maps each filled ghost slot to a
 * storage slot that can supply it, and returns null when any ghost slot cannot be supplied.
 * doCraft rebuilds a one-item-per-slot matrix from those slots, finds the recipe and fires the
 * crafting hooks for the given player or a lazily made fake player. It then takes one item from
 * each source slot and stores, gives away or drops the leftovers. The inventory is laid out as
 * slot 0 for the result, slots 1-27 for storage and slots 28-29 for a buffer; the NBT methods save
 * the cloud flag and ghost matrix and pack older separate-list saves into that layout.
 */
package dallelin.terraqueous.common.tileentity;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.inventory.InventoryCraftBench;

public class TileEntityCraftBench extends TileEntityCrafting
{
	/**
	 * Made on first use in doCraft, only when no player is passed and the world is a WorldServer,
	 * then reused for later crafts.
	 */
	private FakePlayer fakePlayer;

	/**
	 * Holds the recipe pattern only: getSourceSlots matches against these stacks, but crafting
	 * consumes matching storage items and never these stacks.
	 */
	public GhostMatrix ghostMatrix = new GhostMatrix(this);
	public boolean isCloud;

	public TileEntityCraftBench()
	{
		inventory = new InventoryCraftBench(this);
		InventoryCraftBench inv = (InventoryCraftBench) inventory;
		// Wrapper order matters, because the setFaceIndex calls below refer to it: index 0 is
		// basic, 1 is output and 2 is storage.
		sidedWrapper = new ISidedWrapper.SidedWrapper(-1, new InvWrapper[] {inv.getWrapperBasic(), inv.getWrapperOutput(), inv.getWrapperStorage()});
		// The bottom and east faces reach the output wrapper, the top and west faces reach
		// storage, and north and south reach the basic wrapper.
		sidedWrapper.setFaceIndex(EnumFacing.DOWN, 1);
		sidedWrapper.setFaceIndex(EnumFacing.UP, 2);
		sidedWrapper.setFaceIndex(EnumFacing.NORTH, 0);
		sidedWrapper.setFaceIndex(EnumFacing.SOUTH, 0);
		sidedWrapper.setFaceIndex(EnumFacing.WEST, 2);
		sidedWrapper.setFaceIndex(EnumFacing.EAST, 1);
	}

	public TileEntityCraftBench(boolean isCloud)
	{
		// Runs the no-argument constructor first so the inventory and side wrapper exist before
		// the flag is set.
		this();
		this.isCloud = isCloud;
	}

	@Override
	protected void buildNBT(NBTTagCompound nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.func_74757_a("isCloud", this.isCloud);
		this.ghostMatrix.writeToNBT(nbtTag);
	}

	@Override
	protected void processNBT(NBTTagCompound nbtTag)
	{
		super.processNBT(nbtTag);
		this.isCloud = nbtTag.func_74767_n("isCloud");
		this.ghostMatrix.readFromNBT(nbtTag);
	}

	@Override
	protected void processNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		// Older saves kept the output, 27 chest stacks and 2 buffer stacks under separate keys,
		// and any one of these keys triggers conversion.
		if (nbtTag.func_74764_b("itemOutput") || nbtTag.func_74764_b("itemsChest") || nbtTag.func_74764_b("itemsBuffer"))
		{
			// Convert Old Style
			ItemStack itemOutput = itemReader(nbtTag, "itemOutput");
			ItemStack[] itemsChest  = listReader(nbtTag.func_150295_c("itemsChest", 10), 27);
			ItemStack[] itemsBuffer = listReader(nbtTag.func_150295_c("itemsBuffer", 10), 2);

			// Packs the old lists into the 30-slot layout the rest of the class indexes: slot 0 is
			// output, 1-27 are chest and 28-29 are buffer.
			ItemStack[] contents = new ItemStack[30];
			contents[0] = itemOutput;
			System.arraycopy(itemsChest,  0, contents,  1, 27);
			System.arraycopy(itemsBuffer, 0, contents, 28,  2);

			((InventoryCraftBench) this.inventory).setContents(contents);
		}
		else super.processNBT_SaveOnly(nbtTag);
	}

	public void dropItems()
	{
		// Starts at 1, so the result in slot 0, written by setCraftResult, is never dropped.
		for (int slotId = 1; slotId < this.inventory.getContents().length; slotId++)
			Function.dropItem(this.func_145831_w(), this.func_174877_v(), this.inventory.func_70301_a(slotId));
	}

	public void setCraftResult(ItemStack stack)
	{
		this.inventory.func_70299_a(0, stack);
	}

	public boolean ghostCraftCanTakeStack()
	{
		return canCraft();
	}

	public void ghostCraftOnPickupFromSlot(EntityPlayer player, ItemStack stack)
	{
		doCraft(player, stack);
	}

	public boolean canCraft()
	{
		// Crafting is possible exactly when every non-empty ghost slot can be matched to some
		// storage item.
		return getSourceSlots() != null;
	}

	/**
	 * Crafts the ghost matrix recipe from the bench storage, handling remaining and container items.
	 */
	@Nonnull
	public ItemStack doCraft(EntityPlayer player, ItemStack stack)
	{
		EntityPlayer craftingPlayer = player;
		byte[] sourceSlots = getSourceSlots();
		if (sourceSlots == null) return ItemStack.field_190927_a;

		// A fresh matrix, so the recipe sees the real storage items with their damage and tags,
		// and the leftover pass can change it without touching the template.
		GhostMatrix craftMatrix = new GhostMatrix(this);
		for (byte index = 0; index < 9; index++)
		{
			if (sourceSlots[index] > -1)
			{
				ItemStack sourceStack = this.inventory.func_70301_a(sourceSlots[index]);
				// Copies the stack and then splits it to one item, so storage is untouched until
				// the replace loop below.
				craftMatrix.copyStackTo(index, !sourceStack.func_190926_b() ? sourceStack.func_77946_l().func_77979_a(1) : ItemStack.field_190927_a);
			}
			else
				craftMatrix.copyStackTo(index, ItemStack.field_190927_a);
		}

		ContainerCraftBench.GhostMatrixCrafting ghostCrafting = new ContainerCraftBench.GhostMatrixCrafting(craftMatrix);
		IRecipe recipe = findMatchingRecipe(ghostCrafting, this.func_145831_w());
		// If no recipe matches, tempStack keeps the caller's stack; the branch below still needs a
		// non-null recipe.
		ItemStack tempStack = stack;

		if (recipe != null) tempStack = recipe.func_77572_b(ghostCrafting);

		if (recipe != null && !tempStack.func_190926_b())
		{
			// Keeps the caller's count, not the recipe's; for example, a passed stack of 2 yields
			// a result count of 2 even if the recipe makes 4.
			tempStack.func_190920_e(stack.func_190916_E()); // Set Stack Size to whatever it is now

			stack = tempStack;
			// On a client world no fake player is made, so craftingPlayer stays null and the
			// crafting hooks below are skipped.
			if (craftingPlayer == null)
			{
				if (fakePlayer == null && this.func_145831_w() instanceof WorldServer)
					fakePlayer = new FakePlayer((WorldServer) this.func_145831_w(), new GameProfile(null, "TerraqueousCraftBench"));

				craftingPlayer = fakePlayer;
			}
			else
				craftingPlayer.field_71071_by.func_70437_b(stack);


			if (craftingPlayer != null)
			{
				new ContainerCraftBench.SlotGhostCrafting(craftingPlayer, ghostCrafting).onPlayerCrafting(stack);
				// Sets the crafting player so recipes can see it while remaining items are
				// computed; it is cleared right after.
				ForgeHooks.setCraftingPlayer(craftingPlayer);
			}

			NonNullList<ItemStack> remainingItems = CraftingManager.func_180303_b(ghostCrafting, this.func_145831_w());
			ForgeHooks.setCraftingPlayer(null);

			// Works like a crafting result slot: each matrix slot loses its item, and a remainder
			// fills the emptied slot, merges with an equal item and tag, or else goes to the
			// player's inventory or is dropped at the bench.
			for (int index = 0; index < remainingItems.size(); index++)
			{
				ItemStack craftStack = craftMatrix.func_70301_a(index);
				ItemStack remainStack = remainingItems.get(index);

				if (!craftStack.func_190926_b())
				{
					craftMatrix.func_70298_a(index, 1);
					craftStack = craftMatrix.func_70301_a(index);
				}

				if (!remainStack.func_190926_b())
				{
					if (craftStack.func_190926_b())
						craftMatrix.func_70299_a(index, remainStack);

					else if (ItemStack.func_179545_c(craftStack, remainStack) && ItemStack.func_77970_a(craftStack, remainStack))
					{
						remainStack.func_190917_f(craftStack.func_190916_E());
						craftMatrix.func_70299_a(index, remainStack);
					}
					else
					{
						if (craftingPlayer == null || !craftingPlayer.field_71071_by.func_70441_a(remainStack))
							Function.dropItem(this.func_145831_w(), this.func_174877_v(), remainStack);
					}
				}
			}

			// Replace Items
			for (byte index = 0; index < 9; index++)
			{
				if (sourceSlots[index] > -1)
				{
					this.inventory.func_70298_a(sourceSlots[index], 1);
					ItemStack unusedStack = craftMatrix.func_70301_a(index);
					if (unusedStack.func_190926_b()) continue;

					// A damageable leftover, such as a used tool, is written straight back into
					// its source slot.
					if (unusedStack.func_77973_b().func_77645_m())
						this.inventory.func_70299_a(sourceSlots[index], unusedStack);
					else // Return unused
					{
						byte outputSlot = -1;

						// Fluid containers try buffer slots 28-29 first; getOutputSlot gives an
						// index into the two-slot array (0 or 1) or -1, so 28 + outputSlot is the
						// real slot.
						if (FluidUtil.getFluidHandler(unusedStack) != null)
						{
							outputSlot = getOutputSlot(new ItemStack[] {this.inventory.func_70301_a(28), this.inventory.func_70301_a(29)}, unusedStack, false);
							if (outputSlot > -1)
							{
								ItemStack stackInSlot = this.inventory.func_70301_a(28 + outputSlot);
								if (!stackInSlot.func_190926_b())
									stackInSlot.func_190917_f(unusedStack.func_190916_E());
								else
									this.inventory.func_70299_a(28 + outputSlot, unusedStack);
							}
						}

						if (outputSlot == -1)
						{
							// Fallback over a copy of slots 1-27, where array index i is slot 1 +
							// i; with no room, the leftover is dropped at the bench.
							ItemStack[] itemsChest = new ItemStack[27];
							System.arraycopy(this.inventory.getContents(), 1, itemsChest, 0, 27);

							outputSlot = getOutputSlot(itemsChest, unusedStack, false);
							if (outputSlot > -1)
							{
								ItemStack stackInSlot = this.inventory.func_70301_a(1 + outputSlot);
								if (!stackInSlot.func_190926_b())
									stackInSlot.func_190917_f(unusedStack.func_190916_E());
								else
									this.inventory.func_70299_a(1 + outputSlot, unusedStack);
							}
							else
								Function.dropItem(this.func_145831_w(), this.func_174877_v(), unusedStack);
						}
					}
				}
			}

			// Marks the bench changed so the moved items are saved.
			this.func_70296_d();
			return stack;
		}
		else if (craftingPlayer != null && Function.areItemStacksEqual(craftingPlayer.field_71071_by.func_70445_o(), stack))
		{
			// With no craftable result, the held cursor stack loses the amount that was asked for;
			// a cursor of 5 with a stack of 3 keeps 2, while 3 and 3 clears the cursor.
			if (craftingPlayer.field_71071_by.func_70445_o().func_190916_E() > stack.func_190916_E())
				craftingPlayer.field_71071_by.func_70445_o().func_190920_e(craftingPlayer.field_71071_by.func_70445_o().func_190916_E() - stack.func_190916_E());
			else
				craftingPlayer.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		}

		return ItemStack.field_190927_a;
	}

	/**
	 * Returns 9 entries, each a storage slot from 1 to 27 or -1 for an empty ghost slot, or null
	 * if any ghost item cannot be supplied.
	 */
	private byte[] getSourceSlots()
	{
		byte[] slots = new byte[9];
		ItemStack[] matrix = this.ghostMatrix.getContents();

		// Copies so that counting down simulated uses never changes real stacks; if three ghost
		// planks map to a slot holding 2, the third must find another slot.
		ItemStack[] chest = new ItemStack[this.inventory.getContents().length];
		for (int slotId = 0; slotId < chest.length; slotId++)
		{
			ItemStack stackInSlot = this.inventory.func_70301_a(slotId);
			chest[slotId] = !stackInSlot.func_190926_b() ? stackInSlot.func_77946_l() : ItemStack.field_190927_a;
		}

		IRecipe recipe = findMatchingRecipe(new ContainerCraftBench.GhostMatrixCrafting(this.ghostMatrix), this.func_145831_w());
		// Dictionary alternatives are only tried when the ghost matrix matches an ore recipe.
		boolean useDictionary = (recipe instanceof ShapelessOreRecipe || recipe instanceof ShapedOreRecipe);

		for (byte matrixSlot = 0; matrixSlot < 9; matrixSlot++)
		{
			ItemStack target = matrix[matrixSlot];
			if (target.func_190926_b())
			{
				// Special Case - Empty Slot
				slots[matrixSlot] = -1;
				continue;
			}

			boolean foundItem = false;
			byte chestSlot;

			// Check chest for the exact item
			exactLoop: for (chestSlot = 1; chestSlot < 28; chestSlot++)
			{
				if (chest[chestSlot].func_190926_b()) continue exactLoop;

				// Items with subtypes match any variant through the wildcard value with non-strict
				// matching, while other items need equal metadata.
				if (target.func_77984_f())
				{
					target = target.func_77946_l();
					target.func_77964_b(OreDictionary.WILDCARD_VALUE);
				}

				if (OreDictionary.itemMatches(target, chest[chestSlot], !target.func_77984_f()))
				{
					foundItem = true;
					break exactLoop;
				}
			}

			// No exact item found, so check for ore dictionary
			if (!foundItem && useDictionary)
			{
				alternativeLoop: for (chestSlot = 1; chestSlot < 28; chestSlot++)
				{
					if (chest[chestSlot].func_190926_b()) continue alternativeLoop;

					// Alternatives are cached per ghost slot, so each storage slot checked reuses
					// the same list.
					for (ItemStack oreStack : this.ghostMatrix.getAlternatives(matrixSlot, target))
					{
						if (OreDictionary.itemMatches(oreStack, chest[chestSlot], false))
						{
							foundItem = true;
							break alternativeLoop;
						}
					}
				}
			}

			if (foundItem)
			{
				// A break out of either loop leaves chestSlot on the matching slot.
				slots[matrixSlot] = chestSlot;
				chest[chestSlot].func_190918_g(1);
				if (chest[chestSlot].func_190926_b()) chest[chestSlot] = ItemStack.field_190927_a;
			}
			else // Aborting
				return null;
		}

		return slots;
	}

	public IRecipe findMatchingRecipe(InventoryCrafting inventory, World world)
	{
		// Returns the first recipe in registry order that accepts the grid, or null when none
		// does.
		for (IRecipe recipe : CraftingManager.field_193380_a)
			if (recipe.func_77569_a(inventory, world)) return recipe;

		return null;
	}

	public static class GhostMatrix extends InventoryInternal
	{
		/**
		 * Keyed by ghost slot index and cleared per slot whenever that slot's contents are set.
		 */
		private HashMap<Integer, NonNullList<ItemStack>> oreCache = new HashMap<Integer, NonNullList<ItemStack>>();

		GhostMatrix(TileEntity invOwner)
		{
			super(invOwner, "ghostmatrix", 9, 1, "CraftBench-CraftMatrix");
		}

		@Override
		public void func_70299_a(int slotId, ItemStack itemStack)
		{
			super.func_70299_a(slotId, itemStack);
			// Without this, a changed template would reuse the alternatives of the item that was
			// there before.
			this.oreCache.remove(slotId); // Invalidate Cache
		}

		NonNullList<ItemStack> getAlternatives(int slotId, ItemStack baseStack)
		{
			// Empty stacks get the shared empty list, which is never cached.
			if (baseStack.func_190926_b()) return OreDictionary.EMPTY_LIST;

			NonNullList<ItemStack> oreStacks = this.oreCache.get(slotId);
			if (oreStacks == null)
			{
				oreStacks = NonNullList.func_191196_a();
				// Collects the ores of every dictionary name the base item has, so an item listed
				// under several names can appear more than once.
				for (int id : OreDictionary.getOreIDs(baseStack))
					oreStacks.addAll(OreDictionary.getOres(OreDictionary.getOreName(id)));

				this.oreCache.put(slotId, oreStacks);
			}

			return oreStacks;
		}

		void copyStackTo(int slotId, ItemStack itemStack)
		{
			// Empty or out-of-range input leaves the slot as it was; stored copies always hold
			// exactly one item.
			if (okSlotId(slotId) && !itemStack.func_190926_b())
			{
				this.contents[slotId] = itemStack.func_77946_l();
				this.contents[slotId].func_190920_e(1);
			}
		}
	}
}
