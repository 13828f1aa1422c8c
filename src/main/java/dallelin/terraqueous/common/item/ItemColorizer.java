/*
 * Implements a rechargeable colour tool whose item damage counts spent charge: damage 0 is full
 * and the maximum, 512, is empty. Using it on a block either copies that block's colour into the
 * stack (sneaking, 2 charge) or paints the stored colour onto it (4 charge). Using it on an entity
 * spends 1 charge through the matching vanilla dye. Using it in the air opens a GUI when sneaking
 * and otherwise recharges the tool. The colour is kept in stack NBT through RGB16StackHelper, next
 * to an 18-slot preset list that getNBTTagList fills on its first read and setRGB16Preset writes.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockColored;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;

public class ItemColorizer extends Item implements IRGB16_Item
{
	public ItemColorizer()
	{
		super();
		this.func_77637_a(Values.tabTerraqueous);
		this.field_77777_bU = 1;
		// 512 is the charge capacity; every cost check below compares damage plus cost against
		// this maximum.
		this.func_77656_e(512);
		addToNameMap();
	}

	@Override
	public CreativeTabs[] getCreativeTabs()
	{
		return new CreativeTabs[] { CreativeTabs.field_78040_i, Values.tabTerraqueous };
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list)
	{
		if (this.func_194125_a(tab))
		{
			list.add(new ItemStack(this, 1, 0)); // Full
			list.add(new ItemStack(this, 1, 512)); // Empty
		}
	}

	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand)
	{
		if (stack.func_77952_i() < stack.func_77958_k())
		{
			// The stored colour is kept in wool order, so 15 minus it gives the dye metadata; for
			// example, stored 0 gives dye 15.
			ItemStack dye = new ItemStack(Items.field_151100_aR, 1, 15 - getMinecraftColor(stack));

			// The dye item's own entity interaction does the work, so charge is spent only when
			// that interaction succeeds.
			if (dye.func_77973_b().func_111207_a(dye, player, target, hand))
			{
				stack.func_77972_a(1, player);
				return true;
			}
		}

		return false;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
		ItemStack stack = player.func_184586_b(hand);
		player.func_184609_a(hand);
		// Traces only solid blocks. Aiming at a block returns PASS so that the block-use methods
		// handle the click instead.
		RayTraceResult mop = this.func_77621_a(world, player, false);

		if (mop != null && mop.field_72313_a == RayTraceResult.Type.BLOCK) return new ActionResult(EnumActionResult.PASS, stack);

		if (player.func_70093_af())
		{
			player.openGui(Terraqueous.INSTANCE, 7, world, 0, 0, 0);
		}
		else if (!player.field_71075_bZ.field_75098_d && stack.func_77952_i() > 0)
		{
			// Shaking the colorizer recharges it
			stack.func_77964_b(stack.func_77952_i() - 4);
		}

		return new ActionResult(EnumActionResult.PASS, stack);
	}

	@Override
	public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand)
	{
		boolean success = func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ) == EnumActionResult.SUCCESS;

		// A successful use is reported to the server from the client, so the server runs the same
		// use on its own copy of the stack.
		if (success && world.field_72995_K && (player instanceof EntityPlayerSP))
		{
			((EntityPlayerSP) player).field_71174_a.func_147297_a(new CPacketPlayerTryUseItemOnBlock(pos, side, hand, hitX, hitY, hitZ));
		}

		return (success ? EnumActionResult.SUCCESS : EnumActionResult.PASS);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack stack = player.func_184586_b(hand);
		// Editing permission is checked on the block adjacent to the clicked face, not on the
		// clicked block itself.
		if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) return EnumActionResult.FAIL;

		byte used = 0;

		if (player.func_70093_af())
		{
			// Creative players skip the charge check. Otherwise, with damage 509 of 512, sampling
			// (509+2=511) is allowed but painting (509+4=513) is not.
			if (stack.func_77952_i() + 2 <= stack.func_77958_k() || player.field_71075_bZ.field_75098_d)
			{
				short index = getBlockColorIndex(world, pos, player);

				if (index > -1)
				{
					if (setRGB16(stack, index)) used = 2;
				}
			}
		}
		else
		{
			if (stack.func_77952_i() + 4 <= stack.func_77958_k() || player.field_71075_bZ.field_75098_d)
			{
				if (setBlockColor(world, pos, player, facing, getRGB16(stack))) used = 4;
			}
		}

		// Only survival players pay; the cost is 2 for a successful sample and 4 for a successful
		// paint.
		if (used > 0 && !player.field_71075_bZ.field_75098_d) stack.func_77972_a(used, player);
		return used > 0 ? EnumActionResult.SUCCESS : EnumActionResult.FAIL;
	}

	/**
	 * Tiles implementing IRGB16_Tile receive the full RGB16 index. Every other block gets the
	 * index reduced to one of the 16 simple colours.
	 */
	public static boolean setBlockColor(World world, BlockPos pos, EntityPlayer player, EnumFacing side, short index)
	{
		IBlockState state = world.func_180495_p(pos);
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof IRGB16_Tile) return ((IRGB16_Tile) tile).setRGB16(index, player);

		Block block = state.func_177230_c();
		byte color = RGB16Helper.getSimpleColor(index);

		// Each of the three listed uncoloured blocks is swapped for its matching stained block,
		// using the simple colour as metadata.
		if (block == Blocks.field_150405_ch || block == Blocks.field_150359_w || block == Blocks.field_150410_aZ)
		{
			return Function.setBlock(world, pos, (block == Blocks.field_150359_w ? Blocks.field_150399_cn : (block == Blocks.field_150410_aZ ? Blocks.field_150397_co : Blocks.field_150406_ce)).func_176203_a(color), true);
		}

		// Any remaining block is left to its own recolorBlock, which may refuse and return false.
		return block.recolorBlock(world, pos, side, EnumDyeColor.func_176764_b(color));
	}

	/**
	 * Returns -1 when no colour can be read; the caller treats any negative value as no colour.
	 */
	public static short getBlockColorIndex(World world, BlockPos pos, EntityPlayer player)
	{
		IBlockState state = world.func_180495_p(pos);
		// Uses the actual state so that a colour property derived from neighbours or tile data is
		// included.
		state = state.func_185899_b(world, pos);

		for (IProperty prop : state.func_177228_b().keySet())
		{
			if (prop.func_177701_a().equals("color") && prop.func_177699_b() == EnumDyeColor.class)
			{
				EnumDyeColor color = (EnumDyeColor) state.func_177229_b(prop);
				return RGB16Helper.getIndexFor(color.func_176762_d());
			}
		}

		Block block = state.func_177230_c();

		// Fallback for coloured blocks that expose no "color" property: their metadata is read as
		// the dye colour.
		if (block instanceof BlockColored || block == Blocks.field_150399_cn || block == Blocks.field_150397_co)
		{
			return RGB16Helper.getIndexFor(EnumDyeColor.func_176764_b(block.func_176201_c(state)).func_176762_d());
		}

		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof IRGB16_Tile)
		{
			RGB16 rgb16 = ((IRGB16_Tile) tile).getRGB16(player);

			if (rgb16 != null) return rgb16.getIndex();
		}

		return -1;
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		// Repair is allowed only with a single fixed vanilla item, compared by item and metadata,
		// and never with an empty stack.
		return !repair.func_190926_b() && OreDictionary.itemMatches(new ItemStack(Items.field_151137_ax), repair, false);
	}

	@Override
	public void setDamage(ItemStack stack, int damage)
	{
		// Clamping keeps damage in 0..512, so the recharge subtraction and every cost check stay
		// in range.
		super.setDamage(stack, MathHelper.func_76125_a(damage, 0, this.func_77612_l()));
	}

	@Override
	public boolean showDurabilityBar(ItemStack stack)
	{
		// The bar is always shown, so a fully charged tool at damage 0 still displays its charge.
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advancedTooltips)
	{
		tooltip.add(Localization.get("info.terraqueous.shakepowered.txt"));

		String colorInfo = RGB16Helper.getTooltip(getRGB16(stack)) + "\u00a77 - ";
		// Converts the stored wool-order colour to dye metadata, which is the index for both
		// EnumDyeColor and colorcode.
		byte dye = (byte) (15 - getMinecraftColor(stack));
		String dyename = EnumDyeColor.func_176766_a(dye).func_176762_d();
		// The section sign followed by the colorcode entry forms a formatting code, and the dye
		// name gets its first letter upper-cased.
		colorInfo += "\u00a7" + colorcode[dye] + dyename.substring(0, 1).toUpperCase() + dyename.substring(1);
		tooltip.add(colorInfo);
	}

	/**
	 * Has 16 entries, indexed by dye metadata 0..15.
	 */
	public static char[] colorcode = new char[] { '8', '4', '2', '6', '9', '5', '3', '7', '8', 'd', 'a', 'e', 'b', '5', '6', 'f' };

	@Override
	public short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack);
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgbIndex)
	{
		return RGB16StackHelper.writeColorTags(stack, rgbIndex);
	}

	private byte getMinecraftColor(ItemStack stack)
	{
		return RGB16StackHelper.readSimpleColorTag(stack);
	}

	public void setRGB16Preset(ItemStack stack, int preset, short rgbIndex, String name)
	{
		// Clamped to 0..17 to match the 18 slots that getNBTTagList creates, so the set call below
		// always replaces an existing entry.
		preset = MathHelper.func_76125_a(preset, 0, 17);

		NBTTagCompound nbt = getNBTTag(stack);
		NBTTagList tagList = getNBTTagList(stack);
		NBTTagCompound tagPresets = new NBTTagCompound();
		tagPresets.func_74777_a("rgb16", rgbIndex);
		tagPresets.func_74778_a("name", name);
		tagList.func_150304_a(preset, tagPresets);
		nbt.func_74782_a("rgb16presets", tagList);
		stack.func_77982_d(nbt);
	}

	private NBTTagCompound getNBTTag(ItemStack stack)
	{
		// An existing tag is the stack's own compound. A new one becomes part of the stack only
		// when a caller stores it with setTagCompound.
		return stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
	}

	public NBTTagList getNBTTagList(ItemStack stack)
	{
		NBTTagCompound nbt = getNBTTag(stack);

		// On first access, 18 white "<not set>" presets are written into the stack, so later reads
		// and setRGB16Preset always find a full list.
		if (!nbt.func_74764_b("rgb16presets"))
		{
			NBTTagList tagList = new NBTTagList();
			short white = RGB16Helper.getIndexFor("white");

			for (byte index = 0; index < 18; ++index)
			{
				NBTTagCompound tagPresets = new NBTTagCompound();
				tagPresets.func_74777_a("rgb16", white);
				tagPresets.func_74778_a("name", "\u00a7o<not set>");
				tagList.func_74742_a(tagPresets);
			}

			nbt.func_74782_a("rgb16presets", tagList);
			stack.func_77982_d(nbt);
		}

		// Type 10 asks for compound entries; the call gives an empty list if the key holds a list
		// of another type.
		return nbt.func_150295_c("rgb16presets", 10);
	}

	private void addToNameMap()
	{
		Values.nameMapper.add("ItemColorizer", 0, "tools/", "colorizer", "colorizer");
	}
}
