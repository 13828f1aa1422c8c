/*
 * The scythe keeps two values in its stack NBT: a "sickle" flag that a non-sneaking right-click
 * toggles, and a "mode" byte that changeMode cycles through 0 to 3. When a player breaks a leaves
 * or plantable block, func_179218_a also clears the blocks in a box around it, filtered by mode
 * and by height relative to the player, and then damages the stack once. doExtraDrops gives shear
 * drops by handing IShearable blocks a temporary shears stack that carries the scythe's
 * enchantments. The tooltip and unlocalized name read the same NBT values, and the mode number
 * selects the localization keys.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.item.ItemToolWithDamageSource;
import dallelin.terraqueous.Values;

public class ItemScythe extends ItemToolWithDamageSource implements IToolMode
{
	public ItemScythe()
	{
		super(3.0F, -1.0F, ToolMaterial.IRON, Values.damageScythe);
		this.func_77637_a(Values.tabTerraqueous);
		this.field_77777_bU = 1;
	}

	@Override
	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] { CreativeTabs.field_78040_i, Values.tabTerraqueous };
	}

	/**
	 * Lists the sickle form first and the large form second, each with a fresh tag holding only
	 * "sickle".
	 */
	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(newScythe(true));
		list.add(newScythe(false));
	}

	/**
	 * No "mode" key is written, so getMode later reads 0 from this tag.
	 */
	public static ItemStack newScythe(boolean sickle)
	{
		ItemStack itemStack = new ItemStack(Values.itemScythe);
		itemStack.func_77982_d(new NBTTagCompound());
		itemStack.func_77978_p().func_74757_a("sickle", sickle);
		return itemStack;
	}

	@Override
	public float func_150893_a(ItemStack stack, IBlockState state)
	{
		Block block = state.func_177230_c();
		// Plantable or shearable blocks mine at the material's efficiency, and every other block
		// at 1.0F.
		return !(block instanceof IPlantable) && !(block instanceof IShearable) ? 1.0F : this.field_77864_a;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// One item serves both forms, and the "small" or "large" suffix gives each its own
		// localized name.
		return this.func_77658_a() + "." + (isSickle(stack) ? "small" : "large");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advancedTooltips)
	{
		// Without shift held, the tooltip shows the form's short text and a hint. With shift held,
		// it shows the detailed text and the current mode, whose key is built from the mode number
		// 0 to 3.
		if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
		{
			if (isSickle(stack))
			{
				tooltip.add(Localization.get("info.terraqueous.scythe.small.txt"));
			}
			else
			{
				tooltip.add(Localization.get("info.terraqueous.scythe.large.txt"));
			}

			tooltip.add(Localization.get("info.dallelin.holdshift.txt"));
		}
		else
		{
			Localization.multiLine("msg.terraqueous.scythe.shift.txt", tooltip);
			tooltip.add(Localization.get("info.terraqueous.scythe.mode.txt"));
			Localization.multiLine("msg.terraqueous.scythe.mode." + getMode(stack) + ".txt", tooltip);
		}

		if (!EnchantmentHelper.func_82781_a(stack).isEmpty())
		{
			tooltip.add("");
		}
	}

	/**
	 * Creates the tag when it is missing, so this read can change the stack. A missing key reads
	 * as false.
	 */
	public static boolean isSickle(ItemStack stack)
	{
		if (stack.func_77978_p() == null)
		{
			stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74757_a("sickle", false);
		}

		return stack.func_77978_p().func_74767_n("sickle");
	}

	/**
	 * A tag that exists but has no "mode" key also gives 0, because NBT getByte returns 0 for
	 * missing keys.
	 */
	private static byte getMode(ItemStack stack)
	{
		if (stack.func_77978_p() == null)
		{
			stack.func_77982_d(new NBTTagCompound());
			stack.func_77978_p().func_74774_a("mode", (byte) 0);
		}

		return stack.func_77978_p().func_74771_c("mode");
	}

	@Override
	public boolean changeMode(EntityPlayer player, ItemStack stack, boolean next)
	{
		if (stack != null && (stack.func_77973_b() instanceof ItemScythe))
		{
			// Wraps at both ends: from mode 3, next gives 4 and becomes 0; from mode 0, previous
			// gives -1 and becomes 3.
			int mode = getMode(stack) + (next ? 1 : -1);
			mode = mode < 0 ? 3 : mode > 3 ? 0 : mode;
			stack.func_77978_p().func_74774_a("mode", (byte) mode);

			if (player != null)
			{
				String message = Localization.get("info.terraqueous.scythe.modechanged.txt") +
						Localization.get("msg.terraqueous.scythe.mode." + mode + ".txt").replace("<br>", " ");

				// On the server the message goes out as a GAME_INFO chat packet, and elsewhere
				// through Localization.addChat. "<br>" is replaced with spaces so the multi-line
				// text reads as one line.
				if (player instanceof EntityPlayerMP)
					((EntityPlayerMP) player).field_71135_a.func_147359_a(new SPacketChat(new TextComponentString(message), ChatType.GAME_INFO));
				else
					Localization.addChat(player, message);
			}

			return true;
		}

		return false;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);

		if (!stack.func_190926_b())
		{
			if (stack.func_77978_p() == null) stack.func_77982_d(new NBTTagCompound());

			// Only a non-sneaking use flips the form; a sneaking use falls through to PASS.
			if (!player.func_70093_af())
			{
				stack.func_77978_p().func_74757_a("sickle", !isSickle(stack));
				return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
			}
		}

		return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
	}

	private void doExtraDrops(EntityPlayer player, ItemStack stack, World world, BlockPos pos, Block block, IBlockState state)
	{
		// Creative players get no extra drops.
		if (player.field_71075_bZ.field_75098_d) return;

		boolean isGrass = block instanceof BlockTallGrass || block instanceof BlockDoublePlant && state.func_177229_b(BlockDoublePlant.field_176493_a) == BlockDoublePlant.EnumPlantType.GRASS;

		// Shear drops are added for tall or double-plant grass with the large form, or when the
		// scythe has Silk Touch and the block cannot be silk-harvested.
		if (isGrass && !isSickle(stack) || EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0 && !block.canSilkHarvest(world, pos, state, player))
		{
			ItemStack fakeShears = new ItemStack(Items.field_151097_aZ);
			// Copies the scythe's whole enchantment map onto the shears, and the Fortune level is
			// passed to onSheared as its fortune argument.
			EnchantmentHelper.func_82782_a(EnchantmentHelper.func_82781_a(stack), fakeShears);

			if (block instanceof IShearable && ((IShearable) block).isShearable(fakeShears, world, pos))
			{
				List<ItemStack> items = ((IShearable) block).onSheared(fakeShears, world, pos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));

				for (ItemStack drop : items)
				{
					Function.dropItem(world, pos, drop);
				}
			}
		}
	}

	@Override
	public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase entity)
	{
		// Only players trigger the area harvest; other entities get false.
		if (!(entity instanceof EntityPlayer)) return false;
		EntityPlayer player = (EntityPlayer) entity;
		Block block = state.func_177230_c();

		if (!player.field_71075_bZ.field_75098_d) // Not creative
		{
			// An enchanted scythe one use from breaking stops here. For example, with max damage
			// 250 and damage 249, 249 + 1 >= 250, so it returns false.
			if (!(stack.func_77952_i() + 1 >= stack.func_77958_k() && stack.func_77948_v())) // Not an enchanted tool about to break
			{
				doExtraDrops(player, stack, world, pos, block, state);
			}
			else // Enchanted tool about to break
			{
				return false;
			}
		}

		boolean leaves = block.isLeaves(state, world, pos); // Leaves block harvest
		boolean plant = block instanceof IPlantable; // Plant block harvest

		if (!leaves && !plant) return false; // Return if not a leaves or plant block
		// The area harvest below runs only on the server.
		if (world.field_72995_K) return true; // Client side stops here

		// level is the player's Y truncated to an int, plus 1 unless sneaking. The sickle skips
		// blocks below level and the large scythe skips blocks above it. For example, standing at
		// y 64.3 gives level 65, so a sickle breaking a block at y 64 returns false.
		int level = (int) player.field_70163_u + (player.func_70093_af() ? 0 : 1);
		boolean isSickle = isSickle(stack);

		if (isSickle && pos.func_177956_o() < level || !isSickle && pos.func_177956_o() > level) return false;

		byte mode = getMode(stack);
		boolean used = false;

		// Half-extents are 1 on every axis for the sickle (a 3x3x3 box) and 3 horizontally by 2
		// vertically for the large scythe (7x5x7). The centre is skipped because the normal break
		// already handles it.
		byte swingW = (byte) (isSickle(stack) ? 1 : 3);
		byte swingD = (byte) (isSickle(stack) ? 1 : 2);

		for (int sX = -swingW; sX <= swingW; sX++)
		{
			for (int sY = -swingD; sY <= swingD; sY++)
			{
				for (int sZ = -swingW; sZ <= swingW; sZ++)
				{
					if (sX == 0 && sY == 0 && sZ == 0) continue;

					BlockPos sPos = pos.func_177982_a(sX, sY, sZ);
					IBlockState sState = world.func_180495_p(sPos);
					Block sBlock = sState.func_177230_c();

					if (sBlock.canHarvestBlock(world, sPos, player)) // Can Harvest
					{
						boolean harvest = false;

						if (mode == 0) // Any
						{
							// Mode 0 harvests neighbours of the same kind as the broken block:
							// leaves when leaves were broken, plantables when a plant was broken.
							harvest = leaves && sBlock.isLeaves(sState, world, sPos) || plant && sBlock instanceof IPlantable; // Pick up all leaf / plant blocks
						}
						else if (sBlock.isLeaves(sState, world, sPos) || sBlock instanceof IPlantable) // Modes only for leaves / plants
						{
							switch (mode)
							{
								case (1): // Block
									harvest = sBlock == block;
									break;
								case (2): // Block + Meta
									harvest = sBlock == block && sBlock.func_176201_c(sState) == block.func_176201_c(state);
									break;
								case (3): // All
									harvest = true;
							}
						}

						if (harvest) // Should harvest
						{
							doExtraDrops(player, stack, world, sPos, sBlock, sState);

							// Only non-creative players get harvestBlock drops and mark the swing
							// as used, while removedByPlayer runs in both cases.
							if (!player.field_71075_bZ.field_75098_d)
							{
								sBlock.func_180657_a(world, player, sPos, sState, world.func_175625_s(sPos), stack);
								used = true;
							}

							sBlock.removedByPlayer(sState, world, sPos, player, true);
						}
					}
				}
			}
		}

		// Costs one durability point per swing, however many blocks were cleared.
		if (used) stack.func_77972_a(1, entity);
		return used;
	}

	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity victim)
	{
		// An enchanted scythe within two points of breaking returns true and skips the parent
		// handling. Under Forge's rules, true cancels the attack.
		return stack.func_77952_i() + 2 >= stack.func_77958_k() && stack.func_77948_v() || super.onLeftClickEntity(stack, player, victim);
	}

	@Override
	public void setDamage(ItemStack stack, int damage)
	{
		// Clamps the damage to the range 0 to the maximum damage.
		super.setDamage(stack, MathHelper.func_76125_a(damage, 0, this.func_77612_l()));
	}
}
