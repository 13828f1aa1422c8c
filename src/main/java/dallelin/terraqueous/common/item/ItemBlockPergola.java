/*
 * Frames (damage 0, 7 and 8) are placed through the normal item-block path. The new tile then gets
 * the item's colour and, for a gate, the player's facing. Vines never place a block. Used on a
 * bare pergola, a vine adds its cover, stored in the tile entity for a gate and in the block state
 * otherwise. Only frames carry an RGB16 colour tag.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPergola;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaBase;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaGate;

/**
 * Damage 0 is the frame, 7 the wall and 8 the gate; these are placed as blocks and carry a colour.
 * Damage 1, 3 and 5 are the grapevine, life vine and death vine, used on a bare pergola to cover it.
 */
public class ItemBlockPergola extends ItemBlockMulti implements IRGB16_Item
{
	public ItemBlockPergola(Block block)
	{
		super(block, "BlockPergola", Values.nameMapper);
	}

	private static boolean isFrame(int damage)
	{
		// Decides whether a damage places a block and whether it has a colour.
		return damage == 0 || damage == 7 || damage == 8;
	}

	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		// Frames are listed white; vines carry no colour.
		for (int damage : new int[] { 0, 7, 8 })
			list.add(RGB16StackHelper.setRGB16(new ItemStack(this, 1, damage), "dyeWhite"));
		for (int damage : new int[] { 1, 3, 5 })
			list.add(new ItemStack(this, 1, damage));
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_184586_b(hand);
		// Frames follow normal placement, which ends in placeBlockAt.
		if (isFrame(stack.func_77952_i())) return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);

		// A vine covers the pergola it is used on, if that pergola is bare.
		BlockPergola.EnumCover cover = BlockPergola.EnumType.byValue(stack.func_77952_i()).getCoverType();
		IBlockState state = world.func_180495_p(pos);
		// Fails if the clicked block isn't this item's block, if the damage gives no cover, or if
		// the player may not edit there.
		if (state.func_177230_c() != field_150939_a || cover == BlockPergola.EnumCover.NONE || !player.func_175151_a(pos, facing, stack)) return EnumActionResult.FAIL;

		BlockPergola.EnumType type = BlockPergola.getEnumType(state, world, pos);
		// A pergola that already has a cover can't take another vine.
		if (type.getCoverType() != BlockPergola.EnumCover.NONE) return EnumActionResult.FAIL;

		// The world changes only on the server. The client still returns SUCCESS, so both sides
		// agree the use worked.
		if (!world.field_72995_K)
		{
			// A gate keeps its cover in its tile entity. Any other base gets a new state that
			// combines its base with the cover.
			if (type.getBaseType() == BlockPergola.EnumBase.GATE)
			{
				TileEntity tile = world.func_175625_s(pos);
				if (!(tile instanceof TileEntityPergolaGate)) return EnumActionResult.FAIL;
				((TileEntityPergolaGate) tile).setCover(cover);
			}
			else Function.setBlock(world, pos, state.func_177226_a(BlockPergola.VARIANT, BlockPergola.EnumType.withTypes(type.getBaseType(), cover)), true);

			// The vine is used up only outside creative mode.
			if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		}

		return EnumActionResult.SUCCESS;
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		// If placement fails, no tile is touched.
		if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) return false;

		// The placed piece takes the item's colour; a gate swings across the way the player faces.
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityPergolaBase)
		{
			((TileEntityPergolaBase) tile).setRGB16(getRGB16(stack), null);
			if (tile instanceof TileEntityPergolaGate) ((TileEntityPergolaGate) tile).setFacing(player.func_174811_aO());
			// Sends the new colour and facing to clients.
			Function.syncTile(tile);
		}

		return true;
	}

	@Override
	public short getRGB16(ItemStack stack)
	{
		// Frames default to white; vines have no colour (-1).
		return isFrame(stack.func_77952_i()) ? RGB16StackHelper.readColorTag(stack, RGB16Helper.getIndexFor("dyeWhite")) : (short) -1;
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgb16)
	{
		// Vines refuse a colour, and the call returns false.
		return isFrame(stack.func_77952_i()) && RGB16StackHelper.writeColorTags(stack, rgb16);
	}

	@Override
	protected void addToNameMap()
	{
		// Each damage gets a name and model under "pergola/". Damages not added here get no entry.
		add(0, "pergola/", "frame", "frame");
		add(7, "pergola/", "wall", "wall");
		add(8, "pergola/", "gate", "gate");
		add(1, "pergola/", "grapevine", "grapevine");
		add(3, "pergola/", "lifevine", "lifevine");
		add(5, "pergola/", "deathvine", "deathvine");
	}
}
