/*
 * A low border block with five variants stored in metadata and four side flags that are worked out
 * from the neighbours whenever needed and never saved. Its collision is a post box plus one arm
 * per joined side. Entities inside its space get the variant's effect on the server. Only the wave
 * variant has a TileEntityBorder. Its colour is copied from the placed stack and written back into
 * drops and the pick-block stack, and it is read as the tint. Harvesting is split into two steps
 * so that the drops can read the tile before the block is cleared.
 */
package dallelin.terraqueous.common.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;

/**
 * A low garden border: a post joined to the borders beside it. The wave border is only for show
 * and carries a colour, kept in its tile. The others act on what touches or walks on them: spikes
 * prick, transmute turns mobs peaceful (hostile while powered), necrotic withers and speed hastens.
 */
public class BlockBorder extends Block implements IColored
{
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("border", EnumType.class);
	public static final PropertyBool EAST = PropertyBool.func_177716_a("east");
	public static final PropertyBool NORTH = PropertyBool.func_177716_a("north");
	public static final PropertyBool SOUTH = PropertyBool.func_177716_a("south");
	public static final PropertyBool WEST = PropertyBool.func_177716_a("west");

	/**
	 * The post is 6/16 wide (0.3125 to 0.6875) and half a block tall. Each arm is 4/16 wide and
	 * 6/16 tall and runs from the post's edge to the block's edge.
	 */
	private static final AxisAlignedBB AABB_POST = new AxisAlignedBB(0.3125D, 0.0D, 0.3125D, 0.6875D, 0.5D, 0.6875D);
	private static final AxisAlignedBB AABB_EAST = new AxisAlignedBB(0.6875D, 0.0D, 0.375D, 1.0D, 0.375D, 0.625D);
	private static final AxisAlignedBB AABB_NORTH = new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 0.375D, 0.3125D);
	private static final AxisAlignedBB AABB_SOUTH = new AxisAlignedBB(0.375D, 0.0D, 0.6875D, 0.625D, 0.375D, 1.0D);
	private static final AxisAlignedBB AABB_WEST = new AxisAlignedBB(0.0D, 0.0D, 0.375D, 0.3125D, 0.375D, 0.625D);

	public BlockBorder()
	{
		super(Material.field_151576_e);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185851_d);
		func_149711_c(1.5F);
		func_149752_b(10.0F);
		setHarvestLevel("pickaxe", 0);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT, EAST, NORTH, SOUTH, WEST });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Only VARIANT comes from metadata, with the sides left at their defaults until
		// func_176221_a fills them. Out-of-range values clamp, so metadata 7 gives SPEED.
		return func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// The metadata is the variant's value, from 0 for WAVE up to 4 for SPEED, and the side
		// flags are never saved.
		return getEnumType(state).getValue();
	}

	/** Each side joins a border beside it. */
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Any BlockBorder next door joins, whatever its variant.
		return state.func_177226_a(EAST, isBorder(world, pos.func_177974_f())).func_177226_a(NORTH, isBorder(world, pos.func_177978_c())).func_177226_a(SOUTH, isBorder(world, pos.func_177968_d())).func_177226_a(WEST, isBorder(world, pos.func_177976_e()));
	}

	private boolean isBorder(IBlockAccess world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c() instanceof BlockBorder;
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// The box reaches out to the block's edge on each joined side. For example, a border
		// joined only to the east and west spans 0 to 1 in x and 0.3125 to 0.6875 in z, half a
		// block tall.
		state = func_176221_a(state, world, pos);
		return new AxisAlignedBB(state.func_177229_b(WEST) ? 0.0D : 0.3125D, 0.0D, state.func_177229_b(NORTH) ? 0.0D : 0.3125D, state.func_177229_b(EAST) ? 1.0D : 0.6875D, 0.5D, state.func_177229_b(SOUTH) ? 1.0D : 0.6875D);
	}

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity, boolean actualState)
	{
		// When the caller's state has no side flags filled in, they are worked out here so that
		// the arms match the current neighbours.
		if (!actualState) state = func_176221_a(state, world, pos);
		// The post box is always added, and the arms only for joined sides.
		func_185492_a(pos, mask, list, AABB_POST);
		if (state.func_177229_b(EAST)) func_185492_a(pos, mask, list, AABB_EAST);
		if (state.func_177229_b(NORTH)) func_185492_a(pos, mask, list, AABB_NORTH);
		if (state.func_177229_b(SOUTH)) func_185492_a(pos, mask, list, AABB_SOUTH);
		if (state.func_177229_b(WEST)) func_185492_a(pos, mask, list, AABB_WEST);
	}

	/** The border is low, so what walks on it or against it is inside its space and touches it. */
	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		affect(world, pos, getEnumType(state), entity);
	}

	private void affect(World world, BlockPos pos, EnumType type, Entity entity)
	{
		// Nothing happens when field_72995_K is set, so each effect is applied once.
		if (world.field_72995_K) return;

		switch (type)
		{
			case SPIKE:
				// Only living entities are hurt, by 1.0 per call.
				if (entity instanceof EntityLivingBase) entity.func_70097_a(DamageSource.field_76367_g, 1.0F);
				break;
			case TRANSMUTE:
				// Every entity is passed on, not only living ones, and the powered test at pos
				// decides the handler's mode.
				BlueFlowerHandler.INSTANCE.mobTransmute(entity, world.func_175640_z(pos));
				break;
			case NECROTIC:
				// This is 40 ticks, renewed on every contact, so the effect lasts about two
				// seconds after the entity leaves the border.
				if (entity instanceof EntityLivingBase) ((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_82731_v, 40));
				break;
			case SPEED:
				// Amplifier 1 makes this the second level of the effect, for 40 ticks.
				if (entity instanceof EntityLivingBase) ((EntityLivingBase) entity).func_70690_d(new PotionEffect(MobEffects.field_76424_c, 40, 1));
				break;
			default:
				break;
		}
	}

	// COLOUR OF THE WAVE BORDER

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		// Only the wave variant gets a tile, since it is the only one with a colour.
		return getEnumType(state).isColored();
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return getEnumType(state).isColored() ? new TileEntityBorder() : null;
	}

	private TileEntityBorder getTile(IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof TileEntityBorder ? (TileEntityBorder) tile : null;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Non-wave variants have no tile, so this copy is skipped for them. The colour is taken
		// only from an IRGB16_Item stack.
		TileEntityBorder tile = getTile(world, pos);
		if (tile != null && stack.func_77973_b() instanceof IRGB16_Item) tile.setRGB16(((IRGB16_Item) stack.func_77973_b()).getRGB16(stack), null);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// The dropped metadata is the variant's value, so each variant drops its own stack.
		return getEnumType(state).getValue();
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Exactly one stack is added, carrying the tile's colour, and fortune is ignored.
		drops.add(getColoredStack(world, pos, state));
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		return getColoredStack(world, pos, state);
	}

	private ItemStack getColoredStack(IBlockAccess world, BlockPos pos, IBlockState state)
	{
		ItemStack stack = new ItemStack(this, 1, func_180651_a(state));
		TileEntityBorder tile = getTile(world, pos);
		// The colour index is written into the stack only when a wave tile exists, so other
		// variants give a plain stack.
		if (tile != null && stack.func_77973_b() instanceof IRGB16_Item) ((IRGB16_Item) stack.func_77973_b()).setRGB16(stack, tile.getRGB16(null).getIndex());
		return stack;
	}

	/** While harvesting, the block stays until the drops have read the tile's colour. */
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// When willHarvest is true, true is returned without removing anything, which leaves the
		// tile in place for func_180657_a.
		return willHarvest || super.removedByPlayer(state, world, pos, player, false);
	}

	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack)
	{
		super.func_180657_a(world, player, pos, state, tile, stack);
		// The block is cleared after super, which gathers the drops through getDrops. Reversing
		// the two steps would mean the tile is gone before the drops read its colour.
		world.func_175698_g(pos);
	}

	/** Tint index 0 of the wave border is its colour; everything else is untinted. */
	@Override
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		// The tint needs a world and position to find the tile. Without them, as for an item, the
		// result is white.
		if (tintIndex == 0 && data.world != null && data.pos != null)
		{
			TileEntityBorder tile = getTile(data.world, data.pos);
			if (tile != null) return tile.getRGB16(null).getColor();
		}

		return 0xFFFFFF;
	}

	public static EnumType getEnumType(IBlockState state)
	{
		EnumType type;

		try
		{
			// A state without VARIANT reads as WAVE and is logged through
			// Terraqueous.errorPropertyNotFound.
			type = state.func_177229_b(VARIANT);
		}
		catch (Exception e)
		{
			type = EnumType.WAVE;
			Terraqueous.errorPropertyNotFound("BlockBorder.VARIANT", "WAVE", state.toString());
		}

		return type;
	}

	public static enum EnumType implements IStringSerializable
	{
		WAVE(0),
		SPIKE(1),
		TRANSMUTE(2),
		NECROTIC(3),
		SPEED(4);

		private final byte value;

		private EnumType(int value)
		{
			this.value = (byte) value;
		}

		public byte getValue()
		{
			return value;
		}

		public boolean isColored()
		{
			// WAVE is the only coloured variant, and both hasTileEntity and createTileEntity
			// decide on this alone.
			return this == WAVE;
		}

		/** Out-of-range metadata is clamped to 0..4. */
		public static EnumType byValue(int value)
		{
			// For example, 9 gives SPEED and -1 gives WAVE.
			return values()[MathHelper.func_76125_a(value, 0, values().length - 1)];
		}

		@Override
		public String func_176610_l()
		{
			return toString();
		}

		@Override
		public String toString()
		{
			return name().toLowerCase();
		}
	}

	/** Holds the colour of a wave border, white until the placed stack's colour is set. */
	public static class TileEntityBorder extends TileEntityBase implements IRGB16_Tile
	{
		/**
		 * Created as dyeWhite by getRGB16 on first use, so every reader sees a colour and never
		 * null.
		 */
		private RGB16 rgb16;

		@Override
		protected void buildNBT(NBTTagCompound nbtTag)
		{
			// The colour index is saved as a short under rgb16, the same key that processNBT reads
			// back.
			nbtTag.func_74777_a("rgb16", getRGB16(null).getIndex());
		}

		@Override
		protected void processNBT(NBTTagCompound nbtTag)
		{
			// getRGB16 creates the default first, so loading always has an object to set the
			// values on.
			getRGB16(null).setValues(nbtTag.func_74765_d("rgb16"));
		}

		@Override
		public RGB16 getRGB16(EntityPlayer player)
		{
			if (rgb16 == null) rgb16 = new RGB16("dyeWhite");
			return rgb16;
		}

		@Override
		public boolean setRGB16(short rgbIndex, EntityPlayer player)
		{
			boolean result = getRGB16(player).setValues(rgbIndex);
			// The tile is synced only when setValues returns true.
			if (result) Function.syncTile(this);
			return result;
		}
	}
}
