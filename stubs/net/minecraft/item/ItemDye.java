// Stand-in for Minecraft's ItemDye: the dye item, whose white form (bone meal) makes growable blocks grow.
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.rgb16.IRGB16_Block;

public class ItemDye extends Item
{
	public ItemDye()
	{
		func_77627_a(true);
		func_77656_e(0);
	}

	/**
	 * Bone meal on a block: see applyBonemeal. Otherwise a dye used on an IRGB16_Block is handed to it with the dye's
	 * ore name, as the core library's use-on-block handler does.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_184586_b(hand);
		if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) return EnumActionResult.FAIL;
		// Unlike Minecraft, bone meal shows no growth particles, and brown dye plants no cocoa
		// beans.
		if (EnumDyeColor.func_176766_a(stack.func_77960_j()) == EnumDyeColor.WHITE && applyBonemeal(stack, world, pos, player, hand)) return EnumActionResult.SUCCESS;
		IBlockState state = world.func_180495_p(pos);
		Vec3d hit = new Vec3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ);
		if (state.func_177230_c() instanceof IRGB16_Block && ((IRGB16_Block) state.func_177230_c()).recolorBlock(state, world, pos, player, hand, facing, hit, DyeHelper.getDyeName(stack))) return EnumActionResult.SUCCESS;
		return EnumActionResult.PASS;
	}

	/** Dyes a sheep that has its wool and is another colour, using up one dye. */
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, net.minecraft.entity.EntityLivingBase target, EnumHand hand)
	{
		if (!(target instanceof net.minecraft.entity.passive.EntitySheep)) return false;
		net.minecraft.entity.passive.EntitySheep sheep = (net.minecraft.entity.passive.EntitySheep) target;
		EnumDyeColor color = EnumDyeColor.func_176766_a(stack.func_77960_j());
		if (!sheep.func_70892_o() && sheep.func_175509_cj() != color)
		{
			sheep.func_175512_b(color);
			stack.func_190918_g(1);
		}
		return true;
	}

	public static boolean func_179234_a(ItemStack stack, World world, BlockPos target)
	{
		// Minecraft passes a fake player and returns false outside a server world; this stub
		// passes null and runs in any world.
		return applyBonemeal(stack, world, target, null, null);
	}

	/**
	 * When the block at target is an IGrowable that can grow: on the server it grows if this use takes effect, and
	 * one bone meal is used up either way. True when the block could grow.
	 */
	public static boolean applyBonemeal(ItemStack stack, World world, BlockPos target, EntityPlayer player, EnumHand hand)
	{
		// Forge's bone meal event is not posted first, so no handler can cancel or take over the
		// use.
		IBlockState state = world.func_180495_p(target);
		if (!(state.func_177230_c() instanceof IGrowable)) return false;
		IGrowable growable = (IGrowable) state.func_177230_c();
		if (!growable.func_176473_a(world, target, state, world.field_72995_K)) return false;
		if (!world.field_72995_K)
		{
			if (growable.func_180670_a(world, world.field_73012_v, target, state)) growable.func_176474_b(world, world.field_73012_v, target, state);
			stack.func_190918_g(1);
		}
		return true;
	}
}
