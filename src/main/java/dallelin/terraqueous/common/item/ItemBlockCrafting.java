/*
 * Item form of cloud and earth crafting blocks. getSubItems hides metadata 0 to 3 when
 * Values.blockClouds is null and always lists 5 and 6. On placement, a metadata-3 stack set on top
 * of earth-ore state 3 may become a storm forge, gated by canPlaceForge and the permission
 * setting. If any step fails, placement falls back to the ordinary crafting block. Metadata 13 to
 * 15 have names but no creative entry.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.StormForgeHelper;

public class ItemBlockCrafting extends ItemBlockMultiCloudBase
{
	public ItemBlockCrafting(Block block)
	{
		super(block, "BlockCrafting", Values.nameMapper);
	}

	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		if (Values.blockClouds != null)
			for (byte b = 0; b < 4; ++b)
				list.add(new ItemStack(this, 1, b));

		for (byte b = 5; b < 7; ++b)
			list.add(new ItemStack(this, 1, b));
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ,
			IBlockState newState)
	{
		// The chain runs only when the player's world reports field_72995_K false. Every condition
		// must hold in turn, and only a successful createStormForge returns early.
		if (!player.func_130014_f_().field_72995_K)
			if (stack.func_77952_i() == 3)
				if (Values.blockEarthOre != null)
					if (world.func_180495_p(pos.func_177977_b()) == Values.blockEarthOre.func_176203_a(3))
						if (canPlaceForge(player))
							if (StormForgeHelper.createStormForge(world, pos))
								return true;
		
		// The passed newState is replaced by the crafting block's state for the stack's metadata,
		// so a failed forge attempt still places the ordinary block.
		return super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, Values.blockCrafting.func_176203_a(stack.func_77952_i()));
	}

	private boolean canPlaceForge(EntityPlayer player)
	{
		// Worked levels: 0 denies everyone; 1 allows operators; 2 also allows players whose
		// field_75098_d is set; 3 or more allows anyone. Each level includes the ones below it.
		int permission = Configuration.PERMISSIONS.permissionStormForge;
		return
				(player.func_130014_f_().field_72995_K) ? false :
				(permission > 0 && Function.isOP(player)) ? true :
				(permission > 1 && player.field_71075_bZ.field_75098_d) ? true :
				(permission > 2) ? true :
				false;
	}

	@Override
	protected void addToNameMap()
	{
		add(0, "crafting/", "cloud_workbench", "cloud.workbench");
		add(1, "crafting/", "cloud_furnace", "cloud.furnace");
		add(2, "crafting/", "cloud_craftbench", "cloud.craftbench");
		add(3, "crafting/", "cloud_craftfurnace", "cloud.craftfurnace");
		add(5, "crafting/", "earth_craftbench", "craftbench");
		add(6, "crafting/", "earth_craftfurnace", "craftfurnace");
		// 13 and 14 share the forge block name; 15 names the controller.
		add(13, "crafting/", "sforge_alter", "stormforge.block");
		add(14, "crafting/", "sforge_alter", "stormforge.block");
		add(15, "crafting/", "sforge_alter", "stormforge.controller");
	}
}
