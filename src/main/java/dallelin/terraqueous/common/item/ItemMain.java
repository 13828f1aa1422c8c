/*
 * Implements one item whose behaviour is chosen by the value func_77952_i returns, with each value
 * registered in addToNameMap. Right-clicking value 477 opens a GUI, while using 1 or 2 on a block
 * places a painting entity and using 109 on a certain block converts it. Every other variant falls
 * through to the parent. getSubItems lists the variants shown in the creative tab, and
 * getItemsSmeltedPerFuel gives fuel strength through FuelHelper.IFuel.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.FuelHelper;
import dallelin.core.common.Function;
import dallelin.core.common.item.ItemMulti;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.entity.EntityCloudPainting;
import dallelin.terraqueous.common.entity.EntityEarthPainting;
import dallelin.terraqueous.common.entity.EntityPaintingBase;

public class ItemMain extends ItemMulti implements FuelHelper.IFuel
{
	public ItemMain()
	{
		super("ItemMain", Values.nameMapper);
		func_77637_a(Values.tabTerraqueous);
	}

	public void getSubItems(NonNullList<ItemStack> list)
	{
		int count = 0;

		// The ranges 0-5, 50-51, 100-109, 200-216 and 250-253 match the name-map entries. Values
		// 477 and 500 are never listed, and 1002 is listed only when its flag is set.
		for (count = 0; count < 6; count++) list.add(new ItemStack(this, 1, count));// Painting & Cloud Parts
		for (count = 0; count < 2; count++) list.add(new ItemStack(this, 1, 50 + count));// Beacon Payments
		for (count = 0; count < 10; count++) list.add(new ItemStack(this, 1, 100 + count));// Leather, Dyes & Misc
		for (count = 0; count < 17; count++) list.add(new ItemStack(this, 1, 200 + count));// Dusts & Lumps
		for (count = 0; count < 4; count++) list.add(new ItemStack(this, 1, 250 + count));// Burnium & Endimium Dusts

		if (Values.showRobotColorizerUpgrade) list.add(new ItemStack(this, 1, 1002));
	}

	/**
	 * Returns early with no player and does nothing for any value other than 477. GUI id 5 opens
	 * only when both blocks are registered, otherwise a chat message is sent. The equipped
	 * progress is reset in both cases.
	 */
	public static void openScroll(ItemStack stack, World world, EntityPlayer player, EnumHand hand)
	{
		if (player == null) return;

		if (stack.func_77952_i() == 477)
		{
			if (Values.blockCrafting != null && Values.blockEarthOre != null) player.openGui(Terraqueous.INSTANCE, 5, world, 0, 0, 0);
			else Localization.addChat(player, Localization.get("info.terraqueous.missingblocks.txt"));
			Terraqueous.proxy.resetEquippedProgress(hand);
		}
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);

		if (stack.func_77952_i() == 477)
		{
			openScroll(stack, world, player, hand);
			return new ActionResult(EnumActionResult.SUCCESS, stack);
		}

		// Only the scroll returns SUCCESS here. Other variants return PASS without calling the
		// parent.
		return new ActionResult(EnumActionResult.PASS, stack);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_184586_b(hand);

		switch (stack.func_77952_i())
		{
		case 1:
			return placePainting(stack, player, world, pos, side, "CLOUD") ? EnumActionResult.SUCCESS : EnumActionResult.FAIL;
		case 2:
			return placePainting(stack, player, world, pos, side, "EARTH") ? EnumActionResult.SUCCESS : EnumActionResult.FAIL;
		case 109:
			// Needs the ender table to be registered and the clicked block to be
			// Blocks.field_150381_bn. It consumes one item, swaps the block and gives the player
			// an Items.field_151122_aG. Otherwise it breaks to the parent.
			if (Values.blockEnderTable != null && world.func_180495_p(pos).func_177230_c() == Blocks.field_150381_bn)
			{
				stack.func_190918_g(1);
				Function.setBlock(world, pos, Values.blockEnderTable.func_176223_P(), true);
				Function.giveItem(player, new ItemStack(Items.field_151122_aG));
				return EnumActionResult.SUCCESS;
			}
			break;
		case 477:
			// The scroll returns FAIL on blocks, so it never reaches the parent's block use.
			return EnumActionResult.FAIL;
		default:
			break;
		}

		return super.func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
	}

	private boolean placePainting(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, String type)
	{
		// Only side faces are accepted. The entity goes on the neighbour in front of the clicked
		// face, and nothing is consumed when a check fails.
		if (side == EnumFacing.UP || side == EnumFacing.DOWN) return false;
		pos = pos.func_177972_a(side);
		if (!player.func_175151_a(pos, side, stack)) return false;
		// Any type other than "CLOUD" produces an earth painting.
		EntityPaintingBase entity = (type.equals("CLOUD") ? new EntityCloudPainting(world, pos, side) : new EntityEarthPainting(world, pos, side));

		if (entity.func_70518_d())
		{
			// The entity spawns only on the server, but the stack shrinks on both sides so the
			// client view matches.
			if (!world.field_72995_K) world.func_72838_d(entity);
			stack.func_190918_g(1);
			return true;
		}

		return false;
	}

	public boolean isBeaconPayment(ItemStack stack)
	{
		// Only the two gems, 50 and 51, count as beacon payment.
		return (stack.func_77952_i() == 50 || stack.func_77952_i() == 51);
	}

	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return stack.func_77952_i() == 109 ? EnumRarity.UNCOMMON : super.func_77613_e(stack);
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advancedTooltips)
	{
		int damage = stack.func_77952_i();

		if (damage == 477) tooltip.add(Localization.get("info.terraqueous.stormscroll.txt"));
	}

	@Override
	public float getItemsSmeltedPerFuel(ItemStack stack)
	{
		// The bulk dusts smelt four times as much as the tiny ones: 251 gives 14 against 3.5 for
		// 250, and 207 gives 8 against 2 for 206. Any other value returns 0.
		switch (stack.func_77952_i())
		{
		case 50:
			return 15F; //Burnium Gem
		case 250:
			return 3.5F; //Burnium Dust
		case 251:
			return 14F; //Burnium Dust, Bulk
		case 206:
			return 2F; //Coal Dust
		case 207:
			return 8F; //Coal Dust, Bulk
		default:
			return 0F;
		}
	}
	
	protected void addToNameMap()
	{
		add(0, "main/", "paint_brush", "painting.brush");
		add(1, "main/", "painting_cloud", "painting.cloud");
		add(2, "main/", "painting_earth", "painting.earth");

		add(3, "main/", "talisman_cloud_unbaked", "talisman.cloud.unbaked");
		add(4, "main/", "talisman_cloud_baked", "talisman.cloud.baked");
		add(5, "main/", "talisman_cloud_assembled", "talisman.cloud.assembled");

		add(50, "main/", "gem_burnium", "gem.burnium");
		add(51, "main/", "gem_endimium", "gem.endimium");

		add(100, "main/", "leather_scraps", "leather.scraps");
		add(101, "main/", "leather_boot1", "leather.boot1");
		add(102, "main/", "leather_boot2", "leather.boot2");
		add(103, "main/", "leather_belt", "leather.belt");

		add(104, "main/", "dyepowder_black", "dye.black");
		add(105, "main/", "dyepowder_brown", "dye.brown");
		add(106, "main/", "dyepowder_blue", "dye.blue");
		add(107, "main/", "dyepowder_white", "dye.white");

		add(108, "main/", "glass_shard", "glass_shard");
		add(109, "main/", "ender_book", "enderbook");

		add(200, "main/", "dust_ender_tiny", "dust.tiny_ender");
		add(201, "main/", "dust_ender", "dust.ender");
		add(202, "main/", "dust_iron_tiny", "dust.tiny_iron");
		add(203, "main/", "dust_iron", "dust.iron");
		add(204, "main/", "dust_gold_tiny", "dust.tiny_gold");
		add(205, "main/", "dust_gold", "dust.gold");
		add(206, "main/", "dust_coal_tiny", "dust.tiny_coal");
		add(207, "main/", "dust_coal", "dust.coal");
		add(208, "main/", "dust_diamond_tiny", "dust.tiny_diamond");
		add(209, "main/", "dust_diamond", "dust.diamond");
		add(210, "main/", "dust_emerald_tiny", "dust.tiny_emerald");
		add(211, "main/", "dust_emerald", "dust.emerald");
		add(212, "main/", "dust_lapis_tiny", "dust.tiny_lapis");
		add(213, "main/", "dust_redstone_tiny", "dust.tiny_redstone");

		add(214, "main/", "lump_sandstone", "lump.sandstone");
		add(215, "main/", "lump_gravel", "lump.gravel");
		add(216, "main/", "lump_redsandstone", "lump.red_sandstone");

		add(250, "main/", "dust_burnium_tiny", "dust.tiny_burnium");
		add(251, "main/", "dust_burnium", "dust.burnium");
		add(252, "main/", "dust_endimium_tiny", "dust.tiny_endimium");
		add(253, "main/", "dust_endimium", "dust.endimium");

		add(477, "main/", "storm_scroll", "stormscroll");
		// Value 500 reuses the storm_scroll model with a different name key. It is absent from
		// getSubItems and has no use behaviour.
		add(500, "main/", "storm_scroll", "waila.stormforge");

		add(1002, "main/", "robot_colorizer", "robot.colorizer");
	}
}
