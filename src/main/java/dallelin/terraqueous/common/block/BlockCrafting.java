/*
 * Serves every machine and every block of a built storm forge from one block, with the machine
 * kind held in metadata through EnumType. Direction and, for forge parts, which exact part a block
 * is live in the tile entity; the actual state reads them back from the tile. Clicking opens the
 * type's screen, placing sets the tile's facing, and breaking drops the tile's items. A player
 * breaking a built part only swaps it to metadata 13 so the tile survives, and breaking the
 * controller runs StormForgeHelper.removeStormForge.
 */
package dallelin.terraqueous.common.block;

import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.core.common.tileentity.TileEntityFacingBase;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.StormForgeHelper;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCrafting;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;
import dallelin.terraqueous.common.tileentity.TileEntitySFStatic;

/**
 * Every machine, and every block of a built storm forge. The metadata holds the machine; a storm
 * forge part is metadata 14 (13 once broken) and keeps its exact part and facing in its tile.
 */
public class BlockCrafting extends Block
{
	/**
	 * Saved to metadata; several forge types share one value, so the state read from metadata is
	 * only the first of them.
	 */
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	/**
	 * Horizontal only and never saved to metadata; func_176221_a fills it in from the tile.
	 */
	public static final PropertyEnum<EnumFacing> FACING = PropertyEnum.func_177706_a("facing", EnumFacing.class, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST);

	public BlockCrafting()
	{
		super(Material.field_151576_e);
		func_149647_a(Values.tabTerraqueous);
		func_149711_c(3.5F);
	}

	public static EnumType getEnumType(IBlockState state)
	{
		return state.func_177229_b(VARIANT);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, VARIANT, FACING);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Facing stays at the default here because metadata carries no direction.
		return func_176223_P().func_177226_a(VARIANT, EnumType.byMetadata(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Only the variant's number is written, so two states differing in FACING give the same
		// value.
		return getEnumType(state).getMetadata();
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntitySFStatic)
		{
			TileEntitySFStatic part = (TileEntitySFStatic) tile;
			StormForgeHelper.SFBlock sfb = StormForgeHelper.getSFBlock(part.getID());
			// Metadata decides broken or built, and the tile's part id and facing pick the exact
			// state, so every part can share metadata 13 or 14.
			return getEnumType(state).getMetadata() == 13 ? sfb.getBrokenBlockWithRotation(part.getFacing()) : sfb.getForgeBlockWithRotation(part.getFacing());
		}

		return tile instanceof TileEntityFacingBase ? state.func_177226_a(FACING, ((TileEntityFacingBase) tile).getFacing()) : state;
	}

	/** The controller gives back the cloud craft furnace it was made from. */
	@Override
	public int func_180651_a(IBlockState state)
	{
		// For example SF_ALTER, stored as 15, drops as 3.
		return getEnumType(state) == EnumType.SF_ALTER ? EnumType.CLOUD_CRAFTFURNACE.getMetadata() : getEnumType(state).getMetadata();
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Parts give nothing: breaking the controller puts their source blocks back.
		if (!getEnumType(state).isForgePart()) super.getDrops(drops, world, pos, state, fortune);
	}

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		// Must agree with createTileEntity, which returns null only for this type.
		return getEnumType(state) != EnumType.CLOUD_WORKBENCH;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		switch (getEnumType(state))
		{
			case CLOUD_WORKBENCH: return null;
			case CLOUD_FURNACE: return new TileEntityCloudFurnace();
			case CLOUD_CRAFTBENCH: return new TileEntityCraftBench(true);
			case CRAFTBENCH: return new TileEntityCraftBench(false);
			case CLOUD_CRAFTFURNACE: return new TileEntityCraftFurnace(true);
			case CRAFTFURNACE: return new TileEntityCraftFurnace(false);
			case SF_ALTER: return new TileEntitySFController();
			// Covers all forge parts, built (14) and broken (13), which keep their part id and
			// facing here.
			default: return new TileEntitySFStatic();
		}
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Light 13 only while a craft furnace smelts; every other machine gives 0.
		return tile instanceof TileEntityCraftFurnace && ((TileEntityCraftFurnace) tile).isSmelting ? 13 : 0;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		int guiId = getEnumType(state).getGuiId();
		// Forge parts have guiId -1, so the click is left unhandled and false is returned.
		if (guiId < 0) return false;

		// The screen opens only on the server side, but true is returned on both sides so the
		// client counts the click as used.
		if (!world.field_72995_K) player.openGui(Terraqueous.INSTANCE, guiId, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Only TileEntityCrafting tiles take a facing from the placer; other tiles keep their
		// default.
		if (tile instanceof TileEntityCrafting) ((TileEntityCrafting) tile).setFacing(placer.func_174811_aO().func_176734_d());
	}

	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		TileEntity tile = world.func_175625_s(pos);
		// Blocks with no TileEntityCrafting tile never rotate and return false.
		return tile instanceof TileEntityCrafting && ((TileEntityCrafting) tile).rotateBlock(axis);
	}

	/**
	 * A built part broken by a player cracks into its broken form and stays, keeping its tile, until
	 * the forge is repaired; a broken part goes.
	 */
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		if (getEnumType(state).getMetadata() == 14)
		{
			// func_176203_a(13) gives SF_BROKEN_MONOLITH_SMOOTH, the first type with 13, but the
			// real part still comes from the tile. Returning false stops the usual removal and
			// drops.
			world.func_180501_a(pos, func_176203_a(13), 3);
			return false;
		}

		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		TileEntity tile = world.func_175625_s(pos);

		// Runs before the super call below, so the tile is still readable while its items are
		// dropped.
		if (tile instanceof TileEntityCraftBench) ((TileEntityCraftBench) tile).dropItems();
		else if (tile instanceof TileEntityCraftFurnace) ((TileEntityCraftFurnace) tile).dropItems();
		else if (tile instanceof TileEntityCloudFurnace) ((TileEntityCloudFurnace) tile).dropItems();
		else if (tile instanceof TileEntitySFController)
		{
			((TileEntitySFController) tile).dropItems();
			// Called after the controller's own items have dropped.
			StormForgeHelper.removeStormForge(world, pos);
		}

		super.func_180663_b(world, pos, state);
	}

	/**
	 * meta 4 and 7 to 12 belong to no type and read back as CLOUD_WORKBENCH. The two craft benches
	 * share screen 2, and the two craft furnaces share screen 3.
	 */
	public static enum EnumType implements IStringSerializable
	{
		CLOUD_WORKBENCH(0, 0),
		CLOUD_FURNACE(1, 1),
		CLOUD_CRAFTBENCH(2, 2),
		CLOUD_CRAFTFURNACE(3, 3),
		CRAFTBENCH(5, 2),
		CRAFTFURNACE(6, 3),
		SF_MONOLITH_SMOOTH(14),
		SF_MONOLITH(14),
		SF_LOWPEAK(14),
		SF_HIGHPEAK(14),
		SF_PLATFORM_CORNER(14),
		SF_PLATFORM_EDGE(14),
		SF_PLATFORM_AQUA(14),
		SF_AQUADUCT(14),
		SF_AQUADUCT_T(14),
		SF_BASE_EDGE(14),
		SF_BASE_FILL(14),
		SF_BASE_CENTER(14),
		SF_BROKEN_MONOLITH_SMOOTH(13),
		SF_BROKEN_MONOLITH(13),
		SF_BROKEN_LOWPEAK(13),
		SF_BROKEN_HIGHPEAK(13),
		SF_BROKEN_PLATFORM_CORNER(13),
		SF_BROKEN_PLATFORM_EDGE(13),
		SF_BROKEN_PLATFORM_AQUA(13),
		SF_BROKEN_AQUADUCT(13),
		SF_BROKEN_AQUADUCT_T(13),
		SF_BROKEN_BASE_EDGE(13),
		SF_BROKEN_BASE_FILL(13),
		SF_BROKEN_BASE_CENTER(13),
		SF_ALTER(15, 4);

		private final int meta;
		private final int guiId;

		private EnumType(int meta)
		{
			this(meta, -1);
		}

		private EnumType(int meta, int guiId)
		{
			this.meta = meta;
			this.guiId = guiId;
		}

		/** The first type with this metadata; unknown metadata gives the cloud workbench. */
		public static EnumType byMetadata(int meta)
		{
			// The order of declaration decides which type wins for a shared value; 14 gives
			// SF_MONOLITH_SMOOTH.
			for (EnumType type : values())
				if (type.meta == meta) return type;

			return CLOUD_WORKBENCH;
		}

		public int getMetadata() { return meta; }

		/** The screen this machine opens, or -1. */
		public int getGuiId() { return guiId; }

		/**
		 * Going by name, SF_ALTER is not cloud even though it is made from a cloud craft furnace.
		 */
		public boolean isCloud() { return name().startsWith("CLOUD_"); }

		public boolean isForgePart() { return meta == 13 || meta == 14; }

		@Override
		public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

		@Override
		public String toString() { return func_176610_l(); }
	}
}
