/*
 * Implements a block whose variant is either a small flower pot or a full-size planter holding one
 * of several soils or fluids. A TileEntityFlowerPot at the same position holds the planted stack,
 * its facing and an RGB16 colour. In func_180639_a, the player's held item either moves items into
 * or out of the tile, or swaps the variant through EnumType.state() and Function.setBlock.
 * canSustainPlant and isFertile read the variant to decide what may grow on top. Drops,
 * pick-block, light and particles are derived from the variant's soil block and the tile's colour.
 * getTile and getEnumType fall back to null and FLOWERPOT when the world or state does not match.
 */
package dallelin.terraqueous.common.block;

import com.google.common.base.Strings;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.IParticleOverride;
import dallelin.core.common.MaterialImmovable;
import dallelin.core.common.ParticleHelper;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class BlockFlowerPot extends Block implements IColored, IParticleOverride, IRGB16_Block
{
	/**
	 * The only state property. Metadata maps to it through EnumType.getValue and EnumType.byValue,
	 * so the nine variants use metadata 0 to 8.
	 */
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);

	/**
	 * Resolved once by name and compared with == in canSustainPlant for the lava and end planters.
	 */
	public static final EnumPlantType plantLava = EnumPlantType.getPlantType("Lava");
	public static final EnumPlantType plantEnd = EnumPlantType.getPlantType("End");

	/**
	 * Sizes are in block units. The flower pot is 0.5 wide, centred and 0.375 tall, while the
	 * planter is full height with a 1/16 inset on each side.
	 */
	private static final AxisAlignedBB AABB_FLOWERPOT = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.375D, 0.75D);
	private static final AxisAlignedBB AABB_PLANTERPOT = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 1.0D, 0.9375D);

	public BlockFlowerPot()
	{
		super(MaterialImmovable.TRANSLUCENT);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185851_d);
		func_149675_a(true);
		func_149711_c(0.2F);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	/**
	 * Out-of-range metadata is clamped by byValue, so 12 gives PLANTER_ENDSTONE.
	 */
	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta)); }

	@Override
	public int func_176201_c(IBlockState state) { return getEnumType(state).getValue(); }

	@Override
	public boolean hasTileEntity(IBlockState state) { return true; }

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) { return new TileEntityFlowerPot(); }

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public boolean func_149686_d(IBlockState state) { return false; }

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing facing) { return BlockFaceShape.BOWL; }

	@Override
	public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.BLOCK; }

	/**
	 * Flower pots report 0.2, the same value passed to func_149711_c in the constructor, and every
	 * planter variant reports ten times that.
	 */
	@Override
	public float func_176195_g(IBlockState state, World world, BlockPos  pos)
	{
		EnumType type = getEnumType(state);
		return (type == EnumType.FLOWERPOT ? 0.2F : 2.0F);
	}

	/**
	 * Planters hand the call on to the block above with the same world and random, so a plant
	 * standing on them gets it too. Flower pots, and planters whose upper position passes
	 * func_175623_d, do nothing.
	 */
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random)
	{
		EnumType type = getEnumType(state);

		if (type != EnumType.FLOWERPOT && !world.func_175623_d(pos.func_177984_a()))
		{
			IBlockState stateAbove = world.func_180495_p(pos.func_177984_a());
			stateAbove.func_177230_c().func_180650_b(world, pos.func_177984_a(), stateAbove, random);
		}
	}

	/**
	 * Checks the block one position up, not pos itself, and is true only when that block fails
	 * func_175623_d and reports itself as leaves.
	 */
	public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		pos = pos.func_177984_a();
		state = world.func_180495_p(pos);
		return !world.func_175623_d(pos) && state.func_177230_c().isLeaves(state, world, pos);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Every variant except FLOWERPOT gets the planter box, including PLANTER_EMPTY and the
		// fluid variants.
		return (type != null && type == EnumType.FLOWERPOT ? AABB_FLOWERPOT : AABB_PLANTERPOT);
	}

	@Override
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plant)
	{
		// Only the upward face can hold a plant, and the plant type is asked for the position
		// above. Cave plants are accepted by the dirt, farm and sand planters, while FLOWERPOT and
		// PLANTER_EMPTY reach default and accept nothing.
		if (direction == EnumFacing.UP)
		{
			EnumPlantType plantType = plant.getPlantType(world, pos.func_177972_a(direction));
			EnumType type = getEnumType(state);

			switch (type)
			{
				case PLANTER_DIRT :
					return plantType == EnumPlantType.Plains || plantType == EnumPlantType.Beach || plantType == EnumPlantType.Cave;

				case PLANTER_FARM :
					return plantType == EnumPlantType.Crop || plantType == EnumPlantType.Cave;

				case PLANTER_SAND :
					return plantType == EnumPlantType.Desert || plantType == EnumPlantType.Beach || plantType == EnumPlantType.Cave;

				case PLANTER_SOULSAND :
					return plantType == EnumPlantType.Nether;

				case PLANTER_WATER :
					return plantType == EnumPlantType.Water;

				case PLANTER_LAVA :
					return plantType == plantLava;

				case PLANTER_ENDSTONE :
					return plantType == plantEnd;

				default :
					return false;
			}
		}

		return false;
	}

	@Override
	public boolean isFertile(World world, BlockPos pos)
	{
		// The state is read from the world at pos rather than passed in, and only PLANTER_FARM
		// counts as fertile.
		EnumType type = getEnumType(world.func_180495_p(pos));
		return type == EnumType.PLANTER_FARM;
	}

	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// When the block will be harvested, this returns true without removing it, so the tile
		// entity still exists while getDrops reads it. func_180657_a then calls
		// world.func_175698_g on the position after the superclass has run.
		return willHarvest ? true : super.removedByPlayer(state, world, pos, player, false);
	}

	@Override
	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack)
	{
		super.func_180657_a(world, player, pos, state, tile, stack);
		world.func_175698_g(pos);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		EnumType type = getEnumType(state);
		// The damage value comes from func_180651_a: 0 for a flower pot, 1 for any planter.
		ItemStack stack = new ItemStack(this, 1, func_180651_a(state));
		TileEntityFlowerPot tile = getTile(world, pos);

		if (tile != null)
		{
			if (stack.func_77973_b() instanceof IRGB16_Item) ((IRGB16_Item) stack.func_77973_b()).setRGB16(stack, tile.getRGB16(null).getIndex());

			// A filled flower pot drops its plant, and a planter drops its soil item, except for
			// the PLANTER_LAVA and PLANTER_WATER soils. The pot or planter stack is added last in
			// every case, and it also drops when no tile is found.
			if (type == EnumType.FLOWERPOT && tile.getPlantStack() != null)
			{
				drops.add(tile.getPlantStack());
			}
			else if (type.getSoil() != null && type.getSoil() != Blocks.field_150353_l && type.getSoil() != Blocks.field_150355_j)
			{
				drops.add(type.getItem());
			}
		}

		drops.add(stack);
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		EnumType type = getEnumType(state);
		TileEntityFlowerPot tile = getTile(world, pos);

		if (tile != null && player != null)
		{
			ItemStack heldStack = player.func_184586_b(hand);

			if (heldStack.func_190926_b()) // empty hand
			{
				// Sneaking with an empty hand empties a flower pot. The plant is given to the
				// player unless player.field_71075_bZ.field_75098_d is set, and the tile is synced
				// afterwards.
				if (type == EnumType.FLOWERPOT && tile.getPlantStack() != null && player.func_70093_af())
				{
					if (!player.field_71075_bZ.field_75098_d) Function.giveItem(player, tile.getPlantStack());
					tile.setPlantStack(null);
					Function.syncTile(tile);
					return true;
				}
				else if (type.getItem() != null && type != EnumType.PLANTER_LAVA && type != EnumType.PLANTER_WATER)
				{
					if (!player.field_71075_bZ.field_75098_d) Function.giveItem(player, type.getItem());
					Function.setBlock(world, pos, EnumType.PLANTER_EMPTY.state(), true);
					world.func_175685_c(pos.func_177984_a(), this, true);
					return true;
				}
			}
			else // holding something
			{
				Item heldItem = heldStack.func_77973_b();

				// Holding field_151133_ar empties a fluid planter. Outside the field_75098_d case,
				// one held item is used up and the fluid's getItem stack is given back, for
				// example field_151129_at from PLANTER_LAVA.
				if (heldItem == Items.field_151133_ar && (type == EnumType.PLANTER_LAVA || type == EnumType.PLANTER_WATER))
				{
					if (!player.field_71075_bZ.field_75098_d)
					{
						heldStack.func_190918_g(1);
						Function.giveItem(player, type.getItem());
					}

					Function.setBlock(world, pos, EnumType.PLANTER_EMPTY.state(), true);
					world.func_175685_c(pos.func_177984_a(), this, true);
					return true;
				}

				// Only PLANTER_EMPTY can be filled. field_151129_at gives PLANTER_LAVA,
				// field_151131_as gives PLANTER_WATER, and one field_151133_ar is returned.
				if ((heldItem == Items.field_151129_at || heldItem == Items.field_151131_as) && (type == EnumType.PLANTER_EMPTY))
				{
					if (!player.field_71075_bZ.field_75098_d)
					{
						heldStack.func_190918_g(1);
						Function.giveItem(player, new ItemStack(Items.field_151133_ar));
					}

					Function.setBlock(world, pos, (heldItem == Items.field_151129_at ? EnumType.PLANTER_LAVA : EnumType.PLANTER_WATER).state(), true);
					return true;
				}

				// Holds a displaced plant or soil. It is handed over only after the ItemBlock
				// branch succeeds, together with consuming one held item.
				ItemStack giveStack = null; // if return true, and this is not null, give it to the player
				Block block = null;

				if (heldItem instanceof ItemBlock)
				{
					block = Block.func_149634_a(heldItem);

					if (type == EnumType.FLOWERPOT) // Plant in the flowerpot, returning any plant already in it
					{
						if (tile.getPlantStack() != null)
						{
							giveStack = tile.getPlantStack();
						}

						// The facing and the plant stack are both set before Function.syncTile, so
						// the sync carries the new plant. Any plant already in the pot was saved
						// in giveStack first.
						tile.setPlantFacing(player.func_174811_aO().func_176734_d());
						tile.setPlantStack(heldStack.func_77946_l().func_77979_a(1));

						Function.syncTile(tile);
					}
					else if (type == EnumType.PLANTER_LAVA || type == EnumType.PLANTER_WATER) // No soil change for water or lava; the held item is used as usual
					{
						return false;
					}
					else if (block == Blocks.field_150354_m || block == Blocks.field_150425_aM || block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150458_ak || block == Blocks.field_150377_bs)
					{
						if (type.getSoil() != null) giveStack = type.getItem(); // if there was already a soil, give that back

						EnumType newType = EnumType.forBlock(block);

						Function.setBlock(world, pos, newType.state(), true);
						world.func_175685_c(pos.func_177984_a(), this, true);
					}
					else
					{
						return false;
					}

					// Plays the held block's sound at a pitch between 0.9 and 1.0, then consumes
					// one held item and hands back giveStack. Both of those steps are skipped when
					// field_75098_d is set.
					world.func_184133_a(player, pos, block.func_185467_w().func_185841_e(), SoundCategory.BLOCKS, 1.0F, (world.field_73012_v.nextFloat() * 0.1F) + 0.9F);
					if (!player.field_71075_bZ.field_75098_d)
					{
						heldStack.func_190918_g(1);
						if (giveStack != null) Function.giveItem(player, giveStack);
					}
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		EnumType type = getEnumType(state);

		// For the two fluid variants, the position is set to that variant's soil block, so the
		// fluid is left in place.
		if (type == EnumType.PLANTER_WATER) Function.setBlock(world, pos, Blocks.field_150355_j.func_176223_P(), true);
		if (type == EnumType.PLANTER_LAVA) Function.setBlock(world, pos, Blocks.field_150353_l.func_176223_P(), true);
	}

	@Override
	@SuppressWarnings("deprecation")
	public int func_180651_a(IBlockState state)
	{
		EnumType type = getEnumType(state);
		// The flower pot and all eight planter variants share only two item damage values.
		return (type == EnumType.FLOWERPOT ? 0 : 1); // 0 = flower pot, 1 = planter
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Only PLANTER_LAVA gives off light, copying the level of its soil block's default state.
		return (type == EnumType.PLANTER_LAVA ? Blocks.field_150353_l.func_149750_m(Blocks.field_150353_l.func_176223_P()) : 0);
	}

	@Override
	public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color)
	{
		TileEntityFlowerPot tile = getTile(world, pos);

		if (tile != null)
		{
			// The new colour is stored even when it equals the old one. The return value tells
			// whether the dye colour actually changed.
			EnumDyeColor current = tile.getRGB16(null).getDyeColor();
			tile.setRGB16(RGB16Helper.getIndexFor(color), null);
			return (current != color);
		}

		return false;
	}

	@Override
	public boolean recolorBlock(IBlockState state, World world, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing side, Vec3d hitVec, String dyeName)
	{
		if (!Strings.isNullOrEmpty(dyeName))
		{
			TileEntityFlowerPot tile = getTile(world, pos);

			if (tile != null)
			{
				// The recolour and the sync run only where world.field_72995_K is false, while the
				// hand swing and the true result happen on both sides.
				if (!world.field_72995_K)
				{
					tile.getRGB16(player).recolor(player, dyeName);
					Function.syncTile(tile);
				}

				player.func_184609_a(hand);
				return true;
			}
		}

		return false;
    }

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }

	@Override
	@SideOnly(Side.CLIENT)
	public int getColorFor(Data data, int index)
	{
		// With no world or position, or no tile, the tint is plain white, 0xFFFFFF.
		if (data.world != null && data.pos != null)
		{
			TileEntityFlowerPot tile = getTile(data.world, data.pos);
			if (tile != null) return tile.getRGB16(null).getColor();
		}

		return 0xFFFFFF;
	}

	@Override
	public boolean addLandingEffects(IBlockState state, WorldServer world, BlockPos pos, IBlockState stateBelow, EntityLivingBase entity, int numberOfParticles)
	{
		// Landing and running particles both take their state id from getParticleStateId, so
		// soiled planters show their soil.
		return ParticleHelper.addLandingEffects(world, pos, entity, numberOfParticles, getParticleStateId(state, world, pos, entity));
	}

	@Override
	public boolean overrideRunningEffects(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		return ParticleHelper.addRunningEffects(world, pos, entity, getParticleStateId(state, world, pos, entity));
	};

	@Override @SideOnly(Side.CLIENT)
	public boolean addHitEffects(IBlockState state, World world, RayTraceResult target, ParticleManager effectRenderer)
	{
		BlockPos pos = target.func_178782_a();

		// Hits on the top face of a planter with soil show soil particles. Other faces and
		// variants without soil use the state from ParticleHelper.
		if (target.field_178784_b == EnumFacing.UP)
		{
			EnumType type = getEnumType(state);
			if (type.getSoil() != null) return ParticleHelper.addHitEffects(world, pos, target.field_178784_b, effectRenderer, getParticleStateId(type.getSoil().func_176223_P(), world, pos, null));
		}

		return ParticleHelper.addHitEffects(world, pos, target.field_178784_b, effectRenderer, Block.func_176210_f(ParticleHelper.getStateForParticle(state, world, pos)));
	};

	/**
	 * Returns the soil's default-state id for this block's soiled variants. Otherwise it defers to
	 * ParticleHelper, using the entity-aware lookup when an entity is given.
	 */
	private int getParticleStateId(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		if (state.func_177230_c() == this)
		{
			EnumType type = getEnumType(state);
			if (type.getSoil() != null) return Block.func_176210_f(type.getSoil().func_176223_P());
		}

		int stateId;

		if (entity != null)
			stateId = Block.func_176210_f(ParticleHelper.getStateForParticle(entity, pos, state, BlockFlowerPot.class));
		else
			stateId = Block.func_176210_f(ParticleHelper.getStateForParticle(state, world, pos));

		return stateId;
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		EnumType type = getEnumType(state);
		TileEntityFlowerPot tile = getTile(world, pos);

		if (tile != null)
		{
			// When sneaking, pick-block gives a copy of the plant or the soil's getItem stack.
			// Otherwise it gives the pot or planter stack tinted with the tile's colour, and null
			// when no tile exists.
			if (player != null && player.func_70093_af())
			{
				if (type == EnumType.FLOWERPOT && tile.getPlantStack() != null) return tile.getPlantStack().func_77946_l();
				if (type.getItem() != null) return type.getItem();
			}

			ItemStack stack = new ItemStack(this, 1, (type == EnumType.FLOWERPOT ? 0 : 1));
			RGB16StackHelper.setRGB16(stack, tile.getRGB16(null));
			return stack;
		}

		return null;
	}

	public static TileEntityFlowerPot getTile(IBlockAccess world, BlockPos pos)
	{
		// Any failure, such as a different tile entity type at pos throwing on the cast, yields
		// null, which is why every caller checks for null.
		try { return (TileEntityFlowerPot) world.func_175625_s(pos); }
		catch (Exception e) { return null; }
	}

	public static EnumType getEnumType(IBlockState state)
	{
		EnumType type;
		// A state without VARIANT, for example one from another block, is logged and treated as
		// FLOWERPOT, so callers never get null.
		try { type = state.func_177229_b(VARIANT); }
		catch (Exception e) { type = EnumType.FLOWERPOT; Terraqueous.errorPropertyNotFound("BlockFlowerPot.VARIANT", "FLOWERPOT", state.toString()); }
		return type;
	}

	/**
	 * Each constant pairs its metadata value, which is also its index in array, with the soil
	 * block used for drops, particles, getItem and forBlock.
	 */
	public static enum EnumType implements IStringSerializable
	{
		FLOWERPOT(0, null),
		PLANTER_EMPTY(1, null),
		PLANTER_DIRT(2, Blocks.field_150346_d),
		PLANTER_FARM(3, Blocks.field_150458_ak),
		PLANTER_SAND(4, Blocks.field_150354_m),
		PLANTER_SOULSAND(5, Blocks.field_150425_aM),
		PLANTER_WATER(6, Blocks.field_150355_j),
		PLANTER_LAVA(7, Blocks.field_150353_l),
		PLANTER_ENDSTONE(8, Blocks.field_150377_bs);

		private final byte value;
		private final Block soil;

		private EnumType(int value, Block soil) { this.value = (byte) value; this.soil = soil; }

		public byte getValue() { return this.value; }
		public Block getSoil() { return this.soil; }
		public ItemStack getItem()
		{
			// Variants without soil have no item, the fluid variants give their filled item, and
			// farmland gives field_150346_d.
			if (soil == null) return null;
			if (this == PLANTER_WATER || this == PLANTER_LAVA) return new ItemStack(this == PLANTER_LAVA ? Items.field_151129_at : Items.field_151131_as);
			if (soil == Blocks.field_150458_ak) return new ItemStack(Blocks.field_150346_d);
			return new ItemStack(soil);
		}
		/**
		 * Yields null until Values.blockFlowerPot is set.
		 */
		public IBlockState state() { return (Values.blockFlowerPot != null ? Values.blockFlowerPot.func_176223_P().func_177226_a(VARIANT, this) : null); }

		public static EnumType byValue(int value)
		{
			// The value is clamped into 0 to 8, so -3 gives FLOWERPOT and 12 gives
			// PLANTER_ENDSTONE.
			EnumType type = array[MathHelper.func_76125_a(value, 0, array.length - 1)];
			return (type == null ? FLOWERPOT : type);
		}

		public static EnumType forBlock(Block block)
		{
			// The first variant in declaration order whose soil matches wins. A null or unmatched
			// block falls back to PLANTER_DIRT.
			if (block != null) for (EnumType type : values()) if (type.getSoil() == block) return type;
			return PLANTER_DIRT;
		}

		@Override public String func_176610_l() { return this.toString(); }
		/**
		 * Lower-cased constant names are the property values, for example planter_soulsand.
		 */
		@Override public String toString() { return this.name().toLowerCase(); }

		/**
		 * Filled by getValue, whose values run from 0 to 8 without gaps, so every slot holds a
		 * constant.
		 */
		private static final EnumType[] array = new EnumType[values().length];
		static { for (EnumType value : values()) array[value.getValue()] = value; }
	}
}
