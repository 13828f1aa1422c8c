package dallelin.terraqueous.common.item;

import com.google.common.collect.Sets;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockHay;
import dallelin.terraqueous.common.misc.PitchforkHelper;

/**
 * Pitchfork for hay work. Its only listed effective block is the hay block, and it stacks to one.
 */
public class ItemPitchfork extends ItemToolWithDamageSource
{
	public ItemPitchfork()
	{
		super(5.0F, -3.0F, ToolMaterial.IRON, null, Sets.newHashSet(new Block[] { Values.blockHay }));
		this.func_77637_a(Values.tabTerraqueous);
		this.field_77777_bU = 1;
	}

	@Override
	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] { CreativeTabs.field_78040_i, Values.tabTerraqueous };
	}

	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(new ItemStack(this));
	}

	/**
	 * On a hay block, sneaking adds hay and otherwise collects it. On any block with a solid top,
	 * sneaking places loose hay above and otherwise lays out drying hay. Anything else, or an
	 * empty hand, passes.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		EnumActionResult toolResult = EnumActionResult.PASS;
		ItemStack heldItem = player.func_184586_b(hand);

		if (!heldItem.func_190926_b())
		{
			boolean isCreative = player.field_71075_bZ.field_75098_d;
			IBlockState state = world.func_180495_p(pos);

			if (state.func_177230_c() == Values.blockHay)
			{
				if (player.func_70093_af()) return stackHay(player, world, pos, state, isCreative);

				return collectHay(player, world, pos, BlockHay.getEnumType(state), isCreative);
			}
			else if (state.isSideSolid(world, pos, EnumFacing.UP))
			{
				if (player.func_70093_af()) return stackHay(player, world, pos, state, isCreative);

				return dryHay(player, world, pos, isCreative);
			}
		}

		return toolResult;
	}

	/**
	 * Costs mirror what collectHay gives back, so stacking and collecting undo each other. Value 5
	 * to 4 uses one meta-5 hay item, and each step from 4 down uses two. A new block on a non-hay
	 * surface uses one. A value of 0 means the clicked block is not hay.
	 */
	private EnumActionResult stackHay(EntityPlayer player, World world, BlockPos pos, IBlockState state, boolean isCreative) // Add blocks
	{
		int[] slots = { -1, -1 }; // Two inventory slots, both unset
		int value = state.func_177230_c() == Values.blockHay ? BlockHay.getEnumType(state).getValue() : 0; // If block clicked = hay, assigns value - otherwise '0'

		if (value > 0 || world.func_175623_d(pos.func_177984_a())) // Skip everything unless the value is above 0 or the block above is air
		{
			if (!isCreative)
			{
				Item itemHay = Item.func_150898_a(Values.blockHay); // Assigns to variable for easy comparison

				for (int index = 0; index < player.field_71071_by.func_70302_i_(); index++) // Iterate through player inventory
				{
					ItemStack stack = player.field_71071_by.func_70301_a(index); // Puts current slot contents into instance of ItemStack

					if (!stack.func_190926_b()) // If not empty
					{
						if (stack.func_77973_b() == itemHay) // Item comparison, returns true if held object is hay block
						{
							if (stack.func_77960_j() == 5) // Check for metadata
							{
								if (slots[0] == -1) // Set the slots values to the current slot being iterated (only for metadata 5!)
								{
									slots[0] = index; // Set index of found stack of hay to first value
									// A single stack of two or more fills both entries, so the
									// two-item cost comes from the same slot.
									if (stack.func_190916_E() > 1) slots[1] = index; // If the found stack of hay contains more than 1, set the second slot as well
								}
								else if (slots[1] == -1) slots[1] = index; // Sets second value so we have two slots with hay for metadata = 5 
							}
						}
					}

					if (slots[0] > -1 && slots[1] > -1) index = player.field_71071_by.func_70302_i_(); //If values for both slots are set, trigger ending of For loop
				}
			}

			// Outside creative, values 1 to 4 need two meta-5 items and values 0 or 5 need one.
			// Values of 6 and up only pass in creative.
			if (isCreative || value < 5 && slots[0] > -1 && slots[1] > -1 || (value == 0 || value == 5) && (slots[0] > -1 || slots[1] > -1))
			{
				if (value == 0) // Add block
				{
					Function.setBlock(world, pos.func_177984_a(), BlockHay.EnumType.LOOSE_HAY.state(), true);
				}
				else if (value < 6) // Decrease value by 1
				{
					Function.setBlock(world, pos, BlockHay.EnumType.byValue(value - 1).state(), true);
				}

				world.func_184133_a(player, pos, Values.blockHay.func_185467_w().func_185841_e(), SoundCategory.BLOCKS, 1.0F, (world.field_73012_v.nextFloat() * 0.1F) + 0.9F); //Play sound

				if (!isCreative)
				{
					// With value 0 or 5 only one entry may be set, so the first set one is
					// charged.
					if (value == 5 || value == 0) // Remove just one slot
					{
						if (slots[0] > -1)
							player.field_71071_by.func_70298_a(slots[0], 1);
						else
							player.field_71071_by.func_70298_a(slots[1], 1);
					}
					else
					{ // If any other meta
						player.field_71071_by.func_70298_a(slots[0], 1); // Consume one from first slot
						player.field_71071_by.func_70298_a(slots[1], 1); // Consume one from second slot
					}
				}

				return EnumActionResult.SUCCESS;
			}
		}

		return EnumActionResult.PASS;
	}

	/**
	 * Each step raises the value by one. Values 0 to 3 give two meta-5 items, 4 gives one, and 5
	 * removes the block and gives one. Values of 6 and up instead clear up to three blocks in a
	 * row along the player's facing.
	 */
	private EnumActionResult collectHay(EntityPlayer player, World world, BlockPos pos, BlockHay.EnumType type, boolean isCreative) // Remove blocks
	{
		if (type.getValue() < 6)
		{
			if (type.getValue() == 5)
			{
				Function.removeBlock(world, pos, true);
			}
			else
			{
				Function.setBlock(world, pos, BlockHay.EnumType.byValue(type.getValue() + 1).state(), true);
			}

			if (!isCreative)
			{
				if (type.getValue() > 3)
					Function.giveItem(player, new ItemStack(Values.blockHay, 1, 5), null);
				else
					Function.giveItem(player, new ItemStack(Values.blockHay, 2, 5), null);
			}
		}
		else
		{
			NonNullList<ItemStack> drops = NonNullList.func_191196_a();

			for (int scan = 0; scan < 3; scan++)
			{
				BlockPos sPos = pos.func_177967_a(player.func_174811_aO(), scan);
				IBlockState sState = world.func_180495_p(sPos);

				// Scan 0 is the clicked block itself. Blocks farther along are taken only at value
				// 5 or more.
				if (sState.func_177230_c() == Values.blockHay && BlockHay.getEnumType(sState).getValue() > 4)
				{
					sState.func_177230_c().getDrops(drops, world, sPos, sState, 0);
					Function.removeBlock(world, sPos, true);
				}
			}

			// Drops are gathered first and handed over after all removals. In creative they are
			// discarded.
			if (!isCreative)
			{
				for (ItemStack stack : drops)
					Function.giveItem(player, stack, null);
			}
		}

		world.func_184133_a(player, pos, Values.blockHay.func_185467_w().func_185845_c(), SoundCategory.BLOCKS, 1.0F, (world.field_73012_v.nextFloat() * 0.1F) + 0.9F); //Play sound

		return EnumActionResult.SUCCESS;
	}

	/**
	 * Lays up to nine hay blocks on top of solid blocks around pos. Five go in a line along the
	 * facing, from one behind to three ahead, and two go on each side. A spot is used only when
	 * the block above it is air. Creative places value 15 everywhere without using items.
	 */
	private EnumActionResult dryHay(EntityPlayer player, World world, BlockPos pos, boolean isCreative)
	{
		EnumActionResult toolResult = EnumActionResult.PASS;
		// slots holds inventory indices and metas the matching meta, and inject keeps the two in
		// step, lowest meta first. An unused entry has slot -1 and meta 17, above every candidate.
		int[] slots = { -1, -1, -1, -1, -1, -1, -1, -1, -1 }, metas = { 17, 17, 17, 17, 17, 17, 17, 17, 17 };

		if (!isCreative)
		{
			Item itemHay = Item.func_150898_a(Values.blockHay);
			Item itemGrass = Item.func_150898_a(Blocks.field_150329_H);

			for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++)
			{
				ItemStack stack = player.field_71071_by.func_70301_a(slot);

				if (!stack.func_190926_b())
				{
					if (stack.func_77973_b() == itemHay || stack.func_77973_b() == itemGrass)
					{
						// Grass items count as meta 16. Only items above meta 5 are candidates.
						int meta = stack.func_77973_b() == itemGrass ? 16 : stack.func_77960_j();

						if (meta > 5)
						{
							int start = Math.min(stack.func_190916_E(), metas.length);

							for (int count = start; count > 0; count--)
							{
								int index = start - count;

								if (meta <= metas[index])
								{
									slots = inject(slot, index, slots);
									metas = inject(meta, index, metas);
								}
							}
						}
					}
				}
			}
		}

		BlockPos row2 = pos.func_177972_a(player.func_174811_aO().func_176746_e()); //Sets to ensure positions are not calculated more than twice per action
		BlockPos row3 = pos.func_177972_a(player.func_174811_aO().func_176735_f()); //Ditto, see previous

		for (int index = 0; index < slots.length; index++)
		{
			if (isCreative || slots[index] > -1)
			{
				IBlockState pState = BlockHay.EnumType.byValue(isCreative ? 15 : metas[index]).state();
				BlockPos sPos;

				if (index < 5)
					sPos = pos.func_177967_a(player.func_174811_aO(), index == 0 ? 0 : index == 1 ? -1 : index - 1);
				else if (index % 2 == 0)
					sPos = index < 7 ? row2 : row2.func_177967_a(player.func_174811_aO(), 1);
				else
					sPos = index < 7 ? row3 : row3.func_177967_a(player.func_174811_aO(), 1);

				if (world.isSideSolid(sPos, EnumFacing.UP) && world.func_175623_d(sPos.func_177984_a()))
				{
					Function.setBlock(world, sPos.func_177984_a(), pState, true);
					toolResult = EnumActionResult.SUCCESS;
					if (!isCreative) player.field_71071_by.func_70298_a(slots[index], 1);
				}
			}
		}

		if (toolResult == EnumActionResult.SUCCESS)
			world.func_184133_a(player, pos, Values.blockHay.func_185467_w().func_185841_e(), SoundCategory.BLOCKS, 1.0F, (world.field_73012_v.nextFloat() * 0.1F) + 0.9F);

		return toolResult;
	}

	/**
	 * Inserts value at index and moves later entries right by one, dropping the last. For example,
	 * inject(9, 1, [1,2,3,4]) gives [1,9,2,3]. Works in place and returns the same array.
	 */
	private int[] inject(int value, int index, int[] array)
	{
		array = shift(array, index);
		array[index] = value;
		return array;
	}

	/**
	 * Recurses to the end first, so each entry copies its left neighbour before that neighbour is
	 * overwritten. Entry 0 becomes 0. Recursion depth is the length minus start.
	 */
	private int[] shift(int[] array, int start)
	{
		if (start != array.length - 1) shift(array, start + 1);
		array[start] = start == 0 ? 0 : array[start - 1];
		return array;
	}

	/**
	 * Shared by every pitchfork and built on the first hit. It is compared by identity with the
	 * empty stack.
	 */
	private static ItemStack stackOnFire = ItemStack.field_190927_a;

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity victim)
	{
		if (stackOnFire == ItemStack.field_190927_a)
		{
			stackOnFire = new ItemStack(Items.field_151036_c);
			stackOnFire.func_77966_a(Enchantments.field_77334_n, 1);
		}

		// Always fires while the player is burning. Otherwise it fires on one hit in three while
		// the player has the PitchforkHelper.ready effect active.
		if (shouldSetMobOnFire(player))
		{
			// Swings the off hand and hits once more with the shared enchanted stack, before the
			// normal attack below.
			player.func_184609_a(EnumHand.OFF_HAND);
			ItemToolWithDamageSource.onLeftClickEntity(player, victim, null, stackOnFire);
		}

		return super.onLeftClickEntity(stack, player, victim);
	}

	private boolean shouldSetMobOnFire(EntityPlayer player)
	{
		return player.func_70027_ad() || Function.random.nextInt(3) == 0 && player.func_70660_b(PitchforkHelper.ready) != null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advancedTooltips)
	{
		tooltip.add(Localization.get("info.terraqueous.pitchfork.txt"));
	}
}
