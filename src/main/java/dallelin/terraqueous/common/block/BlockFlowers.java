/*
 * Provides a flower block with sixteen colour variants kept in the block metadata, used as two
 * separate instances: the single flower and the cluster, which are told apart by comparing against
 * Values.blockFlowerSingle and Values.blockFlowerCluster. During the day on the server, random
 * ticks or bonemeal turn a single flower into a cluster of the same colour. A cluster instead
 * spreads a new single flower nearby: spreadFlower walks randomly, and canSpreadHere checks how
 * crowded each spot is. Drops, shearing and pick-block all give the single flower's item with the
 * variant as damage. Players touching a blue flower are reported to BlueFlowerHandler.
 */
package dallelin.terraqueous.common.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockFlowers extends BlockBush implements IBonemealable, IShearable
{
	/**
	 * The sixteen colours map one-to-one onto metadata 0–15 through EnumType values, so the meta
	 * and the item damage carry the colour.
	 */
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	/**
	 * The hitbox spans 0.3 to 0.7 on X and Z and is 0.6 blocks tall.
	 */
	private static final AxisAlignedBB AABB_FLOWER = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D);

	public BlockFlowers()
	{
		this.func_149647_a(Values.tabTerraqueous);
		this.func_149672_a(SoundType.field_185849_b);
		this.func_149711_c(0.05F);
		// Random ticking is what calls func_180650_b and drives the growth and spreading.
		this.func_149675_a(true);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// byValue clamps out-of-range metadata into 0–15, so bad meta yields BLACK or WHITE rather
		// than an exception.
		return this.func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return getEnumType(state).getValue();
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess source, BlockPos pos)
	{
		return AABB_FLOWER;
	}

	@Override
	public boolean func_176200_f(IBlockAccess world, BlockPos pos)
	{
		return true;
	}

	@Override
	protected boolean func_185514_i(IBlockState state)
	{
		// Only these three vanilla blocks count as soil for the inherited placement check used by
		// func_180671_f.
		return state.func_177230_c() == Blocks.field_150349_c || state.func_177230_c() == Blocks.field_150346_d || state.func_177230_c() == Blocks.field_150457_bL;
	}

	@Override
	public boolean canGrow(World world, BlockPos pos, IBlockState state, boolean isClient)
	{
		if (this == Values.blockFlowerSingle) return true; // It's safe to try and spread a single flower any time
		return (this == Values.blockFlowerCluster && (Function.getBlockDown(world, pos) != Values.blockFlowerPot)); // Make sure the flower is not in a flower pot
	}

	@Override
	public boolean canUseBonemeal(World world, Random random, BlockPos pos, IBlockState state)
	{
		if (this == Values.blockFlowerSingle) return true; // It's safe to try and fertilize a single flower any time
		if (this == Values.blockFlowerCluster && (Function.getBlockDown(world, pos) != Values.blockFlowerPot)) // Make sure the flower is not in a flower pot
		{
			return ((random.nextFloat() < 0.45D)); // 45% chance for a cluster to spread
		}
		return false;
	}

	@Override
	public void grow(World world, Random rand, BlockPos pos, IBlockState state)
	{
		// A single flower is swapped in place for a cluster with the same meta. Every other
		// instance spreads, unless it sits on the flower pot block.
		if (this == Values.blockFlowerSingle && (Values.blockFlowerCluster != null))
		{
			Function.setBlock(world, pos, Values.blockFlowerCluster.func_176203_a(this.func_176201_c(state)), true);
		}
		else if ((Values.blockFlowerSingle != null) && (Function.getBlockDown(world, pos) != Values.blockFlowerPot))
		{
			this.spreadFlower(world, rand, pos, state);
		}
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		if (world.field_72995_K || !world.func_72935_r() || (Values.blockFlowerSingle == null) || (Values.blockFlowerCluster == null)) return; // Make sure we're on the server and that it's day

		// This may break the block when it can no longer stay. The check that follows stops a
		// block that was just dropped from growing.
		this.func_176475_e(world, pos, state);
		if (world.func_180495_p(pos).func_177230_c() != this) return;

		// Single flowers are gated by PlantFunctions.canGrow and clusters by canSpread, both keyed
		// on the FLOWER plant type.
		if (this == Values.blockFlowerSingle && PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.FLOWER)) // Single flowers try to grow occasionally
		{
			this.grow(world, rand, pos, state);
		}
		else if (this == Values.blockFlowerCluster && (world.func_180495_p(pos.func_177977_b()).func_177230_c() != Values.blockFlowerPot)) // Try to spread but make sure we're not in a flower pot
		{
			if (PlantFunctions.canSpread(world, pos, PlantAPI.PlantType.FLOWER))
			{
				this.grow(world, rand, pos, state);
			}
		}
	}

	/**
	 * Tries up to the number of attempts the helper returns and places at most one single flower.
	 * Each failed try recentres the search on the spot it just tried, so the search drifts in a
	 * random walk rather than staying around the parent.
	 */
	private void spreadFlower(World world, Random random, BlockPos pos, IBlockState state)
	{
		byte attempts = PlantFunctions.getMaxPlacementAttempts(world, pos, PlantAPI.PlantType.FLOWER); // Number of tries to find a location
		byte[] spreadRadius = PlantFunctions.getSpreadRadius(world, pos, PlantAPI.PlantType.FLOWER); // pattern for distance to check on the different axis
		for (byte attempt = 0; attempt < attempts; attempt++)
		{
			// spreadRadius[0] is used for both X and Z and spreadRadius[1] for Y. Random.nextInt
			// throws if either radius is not positive.
			BlockPos sPos = pos.func_177982_a(getOffset(spreadRadius[0], random), getOffset(spreadRadius[1], random), getOffset(spreadRadius[0], random));
			// A target must be air, must pass func_180671_f, and must not be too crowded.
			if (world.func_175623_d(sPos) && this.func_180671_f(world, sPos, state) && canSpreadHere(world, sPos, state))
			{ // Found an open spot to spread to
				// The new flower is always the single block, carrying the parent's colour meta.
				Function.setBlock(world, sPos, Values.blockFlowerSingle.func_176203_a(this.func_176201_c(state)), true);
				return;
			}
			pos = sPos; // If a spot was not found then the current position becomes centered on the last attempted position
		}
	}

	private int getOffset(int spreadRadius, Random random)
	{
		// The difference of two draws is centred on zero and weighted toward it. For example, a
		// radius of 3 gives offsets from -2 to 2, with 0 the most likely.
		return (random.nextInt(spreadRadius) - random.nextInt(spreadRadius));
	}

	/**
	 * Scans the 24 blocks of a 5×5 square at the same height, leaving out the centre. It counts
	 * air blocks and flowers of the same colour (single or cluster), and among those, the ones
	 * directly adjacent along X or Z.
	 */
	private boolean canSpreadHere(World world, BlockPos pos, IBlockState state)
	{
		if ((Values.blockFlowerPot != null) && (world.func_180495_p(pos.func_177977_b()).func_177230_c() == Values.blockFlowerPot)) return false;

		byte touching = 0, total = 0, air = 0;
		for (byte sX = -2; sX <= 2; sX++) for (byte sZ = -2; sZ <= 2; sZ++)
		{
			if ((sX == 0) && (sZ == 0)) continue;
			BlockPos sPos = pos.func_177982_a(sX, 0, sZ);
			if (world.func_175623_d(sPos))
			{
				air++;
			}
			else
			{
				IBlockState sState = world.func_180495_p(sPos);
				if ((sState.func_177230_c() == Values.blockFlowerSingle || sState.func_177230_c() == Values.blockFlowerCluster) && (getEnumType(sState) == getEnumType(state)))
				{
					total++;
					if ((sZ == 0) && ((sX == -1) || (sX == 1))) touching++; // on the X axis immediately adjacent
					if ((sX == 0) && ((sZ == -1) || (sZ == 1))) touching++; // on the Z axis immediately adjacent
				}
			}
		}

		// For example, 13 air blocks with one matching flower passes, while 12 air blocks fails no
		// matter what else is there. Two matching flowers anywhere in the square also block the
		// spot.
		return (touching < 2) && (total < 2) && (air > 12);
	}

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state)
	{
		// A flower on the flower pot block may always stay, skipping the biome and soil checks
		// below.
		if (world.func_180495_p(pos.func_177977_b()).func_177230_c() == Values.blockFlowerPot)
		{
			return true;
		}
		else
		{
			Chunk chunk = world.func_175726_f(pos);
			Biome biome = chunk.func_177411_a(pos, world.func_72959_q());

			// Flowers cannot stay in any biome the dictionary tags as snowy. hasAnyType is checked
			// first, so untagged biomes skip the type lookup.
			if (BiomeDictionary.hasAnyType(biome) && BiomeDictionary.hasType(biome, BiomeDictionary.Type.SNOWY)) return false;
			// Besides the inherited soil check, one specific vanilla block below is refused
			// outright.
			return world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150458_ak && super.func_180671_f(world, pos, state);
		}
	}

	@Override
	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
	{
		return 100;
	}

	@Override
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face)
	{
		return 60;
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// Dropping the metadata as damage keeps the flower's colour on the item.
		return func_176201_c(state);
	}

	@Override
	public int func_149745_a(Random random)
	{
		// A single flower drops one item, and a cluster drops nextInt(3)+1, which is 1 to 3.
		return (this == Values.blockFlowerSingle ? 1 : (random.nextInt(3) + 1));
	}

	private Item getItem()
	{
		// Both instances drop the single flower's item, so breaking a cluster yields single
		// flowers. If that block is not registered, the air block is passed in instead.
		return Item.func_150898_a((Values.blockFlowerSingle != null) ? Values.blockFlowerSingle : Blocks.field_150350_a);
	}

	@Override
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state)
	{
		return getItem(world, pos, state, world.field_73012_v);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return getItem();
	}

	@Nonnull
	public ItemStack getItem(IBlockAccess world, BlockPos pos, IBlockState state, Random rand)
	{
		// A drop happens only when the single flower exists and either the shears setting is off
		// or the block below is a BlockFlowerPot. Otherwise the empty stack is returned and
		// getDrops adds nothing.
		if ((Values.blockFlowerSingle != null) && (!Configuration.TWEAKS.PLANTS.flowersRequireShears || (world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockFlowerPot)))
		{
			return new ItemStack(getItem(), func_149745_a(rand), func_180651_a(state));
		}

		return ItemStack.field_190927_a;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Outside a real World, the block's shared RANDOM supplies the cluster count.
		Random rand = (world instanceof World) ? ((World)world).field_73012_v : RANDOM;
		ItemStack stack = getItem(world, pos, state, rand);
		if (!stack.func_190926_b()) drops.add(stack);
	}

	@Override
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos)
	{
		return true;
	}

	@Override
	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
	{
		List<ItemStack> ret = new ArrayList<>();
		Random rand = (world instanceof World) ? ((World)world).field_73012_v : RANDOM;
		// Shearing ignores the shears setting and the pot check, and always builds a stack from
		// the state currently at pos.
		ItemStack stack = new ItemStack(getItem(), func_149745_a(rand), this.func_180651_a(world.func_180495_p(pos)));
		if (!stack.func_190926_b()) ret.add(stack);
		return ret;
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		if (getEnumType(state) == EnumType.BLUE)
		{
			// Only server-side contact by players is reported to the blue flower handler.
			if (!world.field_72995_K && entity instanceof EntityPlayer) BlueFlowerHandler.INSTANCE.blueAdd((EntityPlayer)entity);
		}
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Creative players pick the block itself, others get the dropped item
		if (player != null && player.field_71075_bZ.field_75098_d)
		{
			return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state));
		}
		// The item comes from func_180660_a, which is always the single flower item, so a cluster
		// picks as a single flower of the same colour.
		return new ItemStack(func_180660_a(state, world.field_73012_v, 0), 1, func_180651_a(state));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT_MIPPED;
	}

	/**
	 * If the state has no VARIANT property, the type falls back to BLACK and the error is logged
	 * instead of thrown.
	 */
	private EnumType getEnumType(IBlockState state)
	{
		EnumType type;

		try
		{
			type = state.func_177229_b(VARIANT);
		}
		catch (Exception e)
		{
			type = EnumType.BLACK;
			Terraqueous.errorPropertyNotFound("BlockFlowers.VARIANT", "BLACK", state.toString());
		}

		return type;
	}

	public enum EnumType implements IStringSerializable
	{
		BLACK(0),
		RED(1),
		GREEN(2),
		BROWN(3),
		BLUE(4),
		PURPLE(5),
		CYAN(6),
		SILVER(7),
		GRAY(8),
		PINK(9),
		LIME(10),
		YELLOW(11),
		LIGHTBLUE(12),
		MAGENTA(13),
		ORANGE(14),
		WHITE(15);

		/**
		 * This lookup table is indexed by value and filled once in the static block below. Each
		 * constant's value must be unique and within 0–15.
		 */
		private static final EnumType[] array = new EnumType[16];
		private final byte value;
		
		static
		{
			for (EnumType value : values()) array[value.getValue()] = value;
		}

		private EnumType(int value)
		{
			this.value = (byte)value;
		}

		public byte getValue()
		{
			return this.value;
		}

		public IBlockState state(boolean cluster)
		{
			if (cluster)
			{
				// Returns null when the chosen flower block is not registered, so callers must
				// handle a missing state.
				return (Values.blockFlowerCluster != null) ? Values.blockFlowerCluster.func_176223_P().func_177226_a(VARIANT, this) : null;
			}
			else
			{
				return (Values.blockFlowerSingle != null) ? Values.blockFlowerSingle.func_176223_P().func_177226_a(VARIANT, this) : null;
			}
		}

		public static EnumType byValue(int value)
		{
			// For example, byValue(20) clamps to 15 and returns WHITE, and byValue(-1) returns
			// BLACK.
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
			// The serialized name is the lower-case constant name, for example LIGHTBLUE becomes
			// "lightblue".
			return this.name().toLowerCase();
		}
	}
}
