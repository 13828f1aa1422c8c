/*
 * Provides a single hay block type whose sixteen variants are the full hay block, four piles of
 * decreasing height, and a drying chain running from LOOSE_GRASS through DRYING_10 to DRYING_90
 * into LOOSE_HAY. Each tick on a drying variant moves it one step along its next link, and
 * schedules another tick while further steps remain, at a rate HayHelper takes from the block
 * below. The variant's value and size decide hardness, flammability, hitbox, fall-damage
 * reduction, tint colour, drops, and whether it falls apart without support.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.HayHelper;

public class BlockHay extends Block implements IColored
{
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	/**
	 * These four boxes are 1/16, 1/4, 1/2 and 3/4 of a block tall, and are picked by variant size
	 * 1 to 4.
	 */
	private static final AxisAlignedBB AABB_FLAT = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);
	private static final AxisAlignedBB AABB_QUARTER = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D);
	private static final AxisAlignedBB AABB_HALF = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
	private static final AxisAlignedBB AABB_3QUARTER = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D);

	public BlockHay()
	{
		super(Material.field_151577_b);
		this.func_149647_a(Values.tabTerraqueous);
		// Random ticks also call func_180650_b, so drying can advance between scheduled ticks as
		// well.
		this.func_149675_a(true);
		this.func_149672_a(SoundType.field_185849_b);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return getEnumType(state).getValue();
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		EnumType eType = getEnumType(state);
		// Loose hay and the drying stages (values above 4) break faster than the block and piles.
		return ((eType != null) && (eType.getValue() > 4)) ? 0.2F : 0.6F;
	}

	@Override
	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
	{
		EnumType eType = getEnumType(world.func_180495_p(pos));
		// Values 9 and up (DRYING_60 through LOOSE_GRASS) cannot catch fire, and the rest have
		// flammability 60.
		return ((eType != null) && (eType.getValue() >= 9)) ? 0 : 60;
	}

	@Override
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face)
	{
		EnumType eType = getEnumType(world.func_180495_p(pos));
		// The fire spread speed is 50 for the full hay block, 100 for values 1 to 8, and 0 from 9
		// up.
		return (eType != null) ? ((eType.getValue() == 0) ? 50 : ((eType.getValue() < 9) ? 100 : 0)) : 50;
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		EnumType eType = getEnumType(state);
		// Only the full hay block has solid sides.
		return ((eType != null) && (eType.getValue() == 0));
	}

	@Override
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state)
	{
		Item item = this.func_180660_a(state, world.field_73012_v, 0);
		return (item == null) ? null : new ItemStack(item, 1, this.func_180651_a(state));
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		EnumType eType = getEnumType(state);
		if (eType == null) return null;
		// LOOSE_GRASS drops a vanilla block's item instead of itself. func_180651_a gives it
		// damage 1, while every other variant drops this block with its own value.
		return (eType.getValue() == 15) ? Item.func_150898_a(Blocks.field_150329_H) : Item.func_150898_a(this);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		EnumType eType = getEnumType(state);
		return (eType == null) ? 0 : ((eType.getValue() == 15) ? 1 : eType.getValue());
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		EnumType eType = getEnumType(state);
		if ((eType != null) && (eType.getNext() != null))
		{
			// The new state comes from the registered Values.blockHay, and may be null if that
			// block is missing.
			Function.setBlock(world, pos, eType.getNext().state(), true);

			// A follow-up tick is scheduled only if the new stage can still advance. For example,
			// LOOSE_GRASS becomes DRYING_10 and schedules a tick, while DRYING_90 becomes
			// LOOSE_HAY and schedules nothing.
			if (eType.getNext().getNext() != null)
			{
				world.func_175684_a(pos, this, HayHelper.getTickRate(world, pos.func_177977_b()));
			}
		}
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos)
	{
		EnumType eType = getEnumType(state);
		// Loose hay and drying hay (values above 4) drop as an item and vanish once the block
		// below is air. The full block and the piles stay put.
		if ((eType != null) && (eType.getValue() > 4) && world.func_175623_d(pos.func_177977_b()))
		{
			// The fortune argument of 100 has no effect, because func_180660_a ignores it.
			Function.dropItem(world, pos, new ItemStack(this.func_180660_a(state, world.field_73012_v, 100), 1, this.func_180651_a(state)));
			Function.removeBlock(world, pos, true);
		}
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess source, BlockPos pos)
	{
		EnumType eType = getEnumType(blockState);
		// Size 0, which only HAYBLOCK has, matches no case and falls through to the full-cube box.
		if (eType != null) switch (eType.getSize())
		{
			case 1: return AABB_FLAT;
			case 2: return AABB_QUARTER;
			case 3: return AABB_HALF;
			case 4: return AABB_3QUARTER;
		}

		return Block.field_185505_j;
	}

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
	{
		// The fall distance is reduced first, on the server, so that the inherited damage uses the
		// lowered value.
		if (!world.field_72995_K) lowerDamage(entity, getEnumType(world.func_180495_p(pos)));
		// The entity takes the fall as lowered.
		super.func_180658_a(world, pos, entity, entity.field_70143_R);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		// Walking on the block also scales down the accumulated fall distance.
		if (!world.field_72995_K) lowerDamage(entity, getEnumType(world.func_180495_p(pos)));
	}

	private void lowerDamage(Entity entity, EnumType eType)
	{
		// Subtracts fallDistance × size. For example, a 10-block fall onto size-1 hay becomes 10 −
		// 10 = 0, and the full hay block (size 0) leaves it unchanged.
		if (eType != null) entity.field_70143_R -= (entity.field_70143_R * eType.getSize());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int getColorFor(Data data, int index)
	{
		return getRenderColor(data.state);
	}

	@SideOnly(Side.CLIENT)
	public int getRenderColor(IBlockState state)
	{
		if (state != null)
		{
			EnumType eType = getEnumType(state);
			if (eType != null) return eType.getColor();
		}

		// With no state or variant, the colour is untinted white.
		return 0xFFFFFF;
	}

	/**
	 * If the state has no VARIANT property, the type falls back to HAYBLOCK and the error is
	 * logged, so the null checks at the call sites only apply to a null property value.
	 */
	public static EnumType getEnumType(IBlockState state)
	{
		EnumType type;

		try
		{
			type = state.func_177229_b(VARIANT);
		}
		catch (Exception e)
		{
			type = EnumType.HAYBLOCK;
			Terraqueous.errorPropertyNotFound("BlockHay.VARIANT", "HAYBLOCK", state.toString());
		}

		return type;
	}

	public enum EnumType implements IStringSerializable
	{	// Name           Value  Color     Size  Next
		HAYBLOCK     (    0,  0xFFFFFF,   0,    null         ),
		LG_HAYPILE   (    1,  0xFFFFFF,   4,    null         ),
		HAYPILE      (    2,  0xFFFFFF,   3,    null         ),
		SM_HAYPILE   (    3,  0xFFFFFF,   2,    null         ),
		THRESH       (    4,  0xFFFFFF,   1,    null         ),
		LOOSE_HAY    (    5,  0xFFFFFF,   1,    null         ),
		DRYING_90    (    6,  0xB9BE6C,   1,    LOOSE_HAY    ),
		DRYING_80    (    7,  0xADB564,   1,    DRYING_90    ),
		DRYING_70    (    8,  0xA0AD5D,   1,    DRYING_80    ),
		DRYING_60    (    9,  0x92A454,   1,    DRYING_70    ),
		DRYING_50    (   10,  0x859B4C,   1,    DRYING_60    ),
		DRYING_40    (   11,  0x789345,   1,    DRYING_50    ),
		DRYING_30    (   12,  0x6A8A3D,   1,    DRYING_40    ),
		DRYING_20    (   13,  0x5D8135,   1,    DRYING_30    ),
		DRYING_10    (   14,  0x50792D,   1,    DRYING_20    ),
		LOOSE_GRASS  (   15,  0x437025,   1,    DRYING_10    );

		/**
		 * This lookup table is indexed by value and filled in the static block below. Values must
		 * stay unique and within 0–15.
		 */
		private static final EnumType[] array = new EnumType[16];
		private final byte value;
		private final int color;
		private final byte size;
		private final EnumType next;

		static
		{
			for (EnumType value : values()) array[value.getValue()] = value;
		}

		private EnumType(int value, int color, int size, EnumType next)
		{
			this.value = (byte)value;
			this.color = color;
			this.size = (byte)size;
			this.next = next;
		}

		public byte getValue()
		{
			return this.value;
		}

		public int getColor()
		{
			return this.color;
		}

		public byte getSize()
		{
			return this.size;
		}

		public EnumType getNext()
		{
			return this.next;
		}

		public IBlockState state()
		{
			// Returns null when the hay block is not registered, and func_180650_b passes that
			// result straight on.
			return (Values.blockHay != null) ? Values.blockHay.func_176223_P().func_177226_a(VARIANT, this) : null;
		}

		public static EnumType byValue(int value)
		{
			// Metadata is clamped, so for example 99 maps to LOOSE_GRASS and negative values map
			// to HAYBLOCK.
			return array[MathHelper.func_76125_a(value, 0, array.length-1)];
		}

		@Override
		public String func_176610_l()
		{
			return this.toString();
		}

		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}
}
