/*
 * A single block that holds seven pineapple and cactus growth stages in its VARIANT property, each
 * tied by EnumType to an integer and a PlantType. Random ticks and bonemeal both go through grow.
 * Small plants become large ones, a large pineapple puts a fruit block on top of itself, and a
 * large cactus turns into its fruiting form. A large pineapple's state is resolved from the block
 * above it. Neighbour changes remove the plant with its drops once the block below stops
 * supporting it, and cactus stages hurt living entities that touch them unless armor covers them.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockPlants extends Block implements IPlantable, IBonemealable
{
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("variant", EnumType.class);

	/**
	 * All four boxes span 0.2 to 0.8 horizontally and differ only in height (0.3, 1.0, 0.8, 0.5);
	 * func_185496_a picks one per variant.
	 */
	private static final AxisAlignedBB AABB_SMALL = new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 0.3D, 0.8D);
	private static final AxisAlignedBB AABB_PINEAPPLE = new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 1.0D, 0.8D);
	private static final AxisAlignedBB AABB_LARGE = new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 0.8D, 0.8D);
	private static final AxisAlignedBB AABB_DEFAULT = new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 0.5D, 0.8D);

	public BlockPlants()
	{
		super(Material.field_151585_k);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185849_b);
		func_149711_c(0.1F);
		func_149675_a(true);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }
	@Override @SuppressWarnings("deprecation") public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta)); }
	/**
	 * Only the large pineapple forms depend on the world: the stem form is used when a
	 * PINEAPPLE_FRUIT of this block sits directly above, the plain form otherwise; every other
	 * state comes back unchanged.
	 */
	@Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);

		if (type == EnumType.PINEAPPLE_LARGE || type == EnumType.PINEAPPLE_LARGE_STEM)
		{
			IBlockState oState = world.func_180495_p(pos.func_177984_a());
			boolean pineapple = oState.func_177230_c() == this && getEnumType(oState) == EnumType.PINEAPPLE_FRUIT;

			if (type == EnumType.PINEAPPLE_LARGE && pineapple) return EnumType.PINEAPPLE_LARGE_STEM.state();

			if (type == EnumType.PINEAPPLE_LARGE_STEM && !pineapple) return EnumType.PINEAPPLE_LARGE.state();
		}

		return state;
	}

	@Override public int func_176201_c(IBlockState state) { return getEnumType(state).getValue(); }
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return Block.field_185506_k; }

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Resolves the world-dependent state first, so PINEAPPLE_LARGE with fruit on top becomes
		// PINEAPPLE_LARGE_STEM and gets the full-height AABB_PINEAPPLE instead of AABB_LARGE.
		EnumType type =  getEnumType(func_176221_a(state, world, pos));

		switch (type)
		{
			case PINEAPPLE_SMALL:
			case CACTUS_SMALL:
				return AABB_SMALL;

			case PINEAPPLE_FRUIT:
			case PINEAPPLE_LARGE_STEM:
				return AABB_PINEAPPLE;

			case PINEAPPLE_LARGE:
			case CACTUS_LARGE:
				return AABB_LARGE;

			// Of the seven variants only CACTUS_FRUIT reaches here, giving the half-height box.
			default:
				return AABB_DEFAULT;
		}
	}

	@Override public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return false; }
	/**
	 * Uses the same item and damage value as the methods below, so a pineapple fruit yields the
	 * multi-food item with the pineapple stack's damage, and every other variant yields this
	 * block's item with its own integer.
	 */
	@Override public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(func_180660_a(state, world.field_73012_v, 0), 1, func_180651_a(state)); }
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { EnumType type = getEnumType(state); return type == EnumType.PINEAPPLE_FRUIT ? Values.itemMultiFood : Item.func_150898_a(this); }
	@Override public int func_180651_a(IBlockState state) { EnumType type = getEnumType(state); return type == EnumType.PINEAPPLE_FRUIT ? Values.stacks.get("pineapple").func_77952_i() : func_176201_c(state); }

	@Override
	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		// Returns before dropping anything whenever field_72995_K is set.
		if (world.field_72995_K) return;

		// The chance and fortune arguments are not read; each variant drops a fixed stack.
		switch (getEnumType(state))
		{
			case PINEAPPLE_SMALL:
			case PINEAPPLE_FRUIT:
				Function.dropItem(world, pos, Values.stacks.get("pineapple"));
			break;

			case CACTUS_SMALL:
				Function.dropItem(world, pos, Values.stacks.get("cactus"));
			break;

			case PINEAPPLE_LARGE_STEM:
			case PINEAPPLE_LARGE:
				Function.dropItem(world, pos, new ItemStack(Items.field_151055_y));
			break;

			// No break here: a fruiting cactus drops one or two prickly pears (nextInt(2) + 1) and
			// then also the two cactus items of CACTUS_LARGE.
			case CACTUS_FRUIT:
				Function.dropItem(world, pos, Values.stacks.get("pricklypear", world.field_73012_v.nextInt(2) + 1));
			case CACTUS_LARGE:
				Function.dropItem(world, pos, Values.stacks.get("cactus", 2));
			break;
		}
	}

	/**
	 * Harvests a fruiting cactus by giving the player one or two prickly pears, or dropping them
	 * when there is no player, and then resets the block to CACTUS_LARGE, which grow can turn back
	 * into fruit. Any other variant, or an unset multi-food item, returns false and leaves the
	 * click unhandled.
	 */
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		if (Values.itemMultiFood == null || getEnumType(state) != EnumType.CACTUS_FRUIT) return false;

		ItemStack fruit = Values.stacks.get("pricklypear", world.field_73012_v.nextInt(2) + 1);

		if (player != null)
			Function.giveItem(player, fruit);
		else
			Function.dropItem(world, pos, fruit);

		Function.setBlock(world, pos, EnumType.CACTUS_LARGE.state(), true);

		return true;
	}

	/**
	 * Support is judged only from the block below: pineapple stages need ground that would sustain
	 * Blocks.field_150328_O, cactus stages ground that would sustain Blocks.field_150434_aF, and a
	 * fruit needs a large pineapple of this block directly beneath it.
	 */
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos)
	{
		BlockPos gPos = pos.func_177977_b();
		IBlockState gState = world.func_180495_p(gPos);
		Block gBlock = gState.func_177230_c();
		boolean removeBlock = false;

		switch (getEnumType(state))
		{
			case PINEAPPLE_SMALL:
			case PINEAPPLE_LARGE_STEM:
			case PINEAPPLE_LARGE:
				removeBlock = !gBlock.canSustainPlant(gState, world, gPos, EnumFacing.UP, Blocks.field_150328_O);
			break;

			case CACTUS_SMALL:
			case CACTUS_LARGE:
			case CACTUS_FRUIT:
				removeBlock = !gBlock.canSustainPlant(gState, world, gPos, EnumFacing.UP, Blocks.field_150434_aF);
			break;

			case PINEAPPLE_FRUIT:
				// gType is null when the block below is another block, and the next line treats
				// that case as unsupported.
				EnumType gType = gBlock == this ? getEnumType(gState) : null;
				removeBlock = gBlock != this || (gType != EnumType.PINEAPPLE_LARGE_STEM && gType != EnumType.PINEAPPLE_LARGE);
			break;
		}

		if (removeBlock)
		{
			// An unsupported plant spawns its drops from the passed state and is then removed; the
			// parent handler runs only when the plant stays.
			func_180653_a(world, pos, state, 100.0F, 0);
			Function.removeBlock(world, pos, true);
		}
		else
			super.func_189540_a(state, world, pos, neighbor, fromPos);
	}

	/**
	 * Large pineapples count as growable only while the position above passes func_175623_d,
	 * because grow places the fruit there; both fruiting forms never grow.
	 */
	@Override
	public boolean canGrow(World world, BlockPos pos, IBlockState state, boolean isClient)
	{
		switch (getEnumType(state))
		{
			case PINEAPPLE_SMALL:
			case CACTUS_SMALL:
			case CACTUS_LARGE:
				return true;

			case PINEAPPLE_FRUIT:
			case CACTUS_FRUIT:
				return false;

			case PINEAPPLE_LARGE_STEM:
			case PINEAPPLE_LARGE:
				return world.func_175623_d(pos.func_177984_a());

			default:
				return false;
		}
	}

	/**
	 * Each bonemeal use succeeds with a 45% chance, whatever the position or state.
	 */
	@Override public boolean canUseBonemeal(World world, Random random, BlockPos pos, IBlockState state) { return random.nextFloat() < 0.45F; }

	/**
	 * Advances one stage. A large pineapple keeps its own state and writes PINEAPPLE_FRUIT into
	 * the block above, while the other growing stages replace themselves; the space above is not
	 * checked here, so callers check it first.
	 */
	@Override
	public void grow(World world, Random rand, BlockPos pos, IBlockState state)
	{
		switch (getEnumType(state))
		{
			case PINEAPPLE_SMALL:
				Function.setBlock(world, pos, EnumType.PINEAPPLE_LARGE.state(), true);
			break;

			case CACTUS_SMALL:
				Function.setBlock(world, pos, EnumType.CACTUS_LARGE.state(), true);
			break;

			case PINEAPPLE_LARGE_STEM:
			case PINEAPPLE_LARGE:
				Function.setBlock(world, pos.func_177984_a(), EnumType.PINEAPPLE_FRUIT.state(), true);
			break;

			case CACTUS_LARGE:
				Function.setBlock(world, pos, EnumType.CACTUS_FRUIT.state(), true);
			break;
		}
	}

	/**
	 * Random-tick growth is gated by PlantFunctions, with canGrow for small stages and
	 * canGrowFruit for large ones; a large pineapple also needs the position above to pass
	 * func_175623_d.
	 */
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		switch (getEnumType(state))
		{
			case PINEAPPLE_SMALL:
				if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.PINEAPPLE)) grow(world, rand, pos, state);
			break;

			case CACTUS_SMALL:
				if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.CACTUS)) grow(world, rand, pos, state);
			break;

			case PINEAPPLE_LARGE_STEM:
			case PINEAPPLE_LARGE:
				if (world.func_175623_d(pos.func_177984_a()) && PlantFunctions.canGrowFruit(world, pos, PlantAPI.PlantType.PINEAPPLE))
					grow(world, rand, pos, state);
			break;

			case CACTUS_LARGE:
				if (PlantFunctions.canGrowFruit(world, pos, PlantAPI.PlantType.CACTUS))
					grow(world, rand, pos, state);
			break;
		}
	}

	@Override public boolean func_149686_d(IBlockState state) { return false; }
	@Override public boolean func_149662_c(IBlockState state) { return false; }

	/**
	 * Reads the variant from the world at pos, not from a passed state: cactus stages report
	 * Desert and pineapple stages Plains.
	 */
	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		EnumType type = getEnumType(state);
		return type.getPlantType() == PlantAPI.PlantType.CACTUS ? EnumPlantType.Desert : EnumPlantType.Plains;
	}

	@Override public IBlockState getPlant(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos); }

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		if ((entity instanceof EntityLiving) || (entity instanceof EntityPlayer))
		{
			EnumType type = getEnumType(state);

			// Only cactus stages hurt, and rabbits are spared.
			if (type.getPlantType() != PlantAPI.PlantType.CACTUS || entity instanceof EntityRabbit) return;

			boolean hasBoots = !((EntityLivingBase)entity).func_184582_a(EntityEquipmentSlot.FEET).func_190926_b();
			boolean hasPants = !((EntityLivingBase)entity).func_184582_a(EntityEquipmentSlot.LEGS).func_190926_b();
			float damage = 1.5F;

			// Damage starts at 1.5: any boots fully block a small cactus, while the larger cactus
			// stages need both boots and leggings, e.g. boots alone against CACTUS_LARGE still
			// deal 1.5.
			if (type == EnumType.CACTUS_SMALL)
				damage -= hasBoots ? 1.5F : 0.0F;
			else
				damage -= hasBoots && hasPants ? 1.5F : 0.0F;

			if (damage > 0.0F) entity.func_70097_a(DamageSource.field_76367_g, damage);
		}
	}

	/**
	 * No plant can be placed on top of any of these variants.
	 */
	@Override public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plant) { return false; }

	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Cactus stages are marked DANGER_CACTUS for mob pathing; pineapple stages keep the
		// parent's answer.
		return getEnumType(state).getPlantType() == PlantAPI.PlantType.CACTUS ? PathNodeType.DANGER_CACTUS : super.getAiPathNodeType(state, world, pos);
	}

	@SideOnly(Side.CLIENT)
	@SuppressWarnings("deprecation")
	@Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT_MIPPED; }

	/**
	 * When the state has no VARIANT, such as a state of another block, this falls back to
	 * PINEAPPLE_SMALL and reports through Terraqueous.errorPropertyNotFound, so callers get a
	 * value instead of an exception.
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
			type = EnumType.PINEAPPLE_SMALL;
			Terraqueous.errorPropertyNotFound("BlockPlants.VARIANT", "PINEAPPLE_SMALL", state.toString());
		}

		return type;
	}

	/**
	 * Each stage carries the integer stored for it and the PlantType that chooses cactus or
	 * pineapple behavior elsewhere in the block.
	 */
	public static enum EnumType implements IStringSerializable
	{
		PINEAPPLE_SMALL(0, PlantType.PINEAPPLE),
		PINEAPPLE_LARGE(1, PlantType.PINEAPPLE),
		PINEAPPLE_LARGE_STEM(1, PlantType.PINEAPPLE),
		PINEAPPLE_FRUIT(2, PlantType.PINEAPPLE),
		CACTUS_SMALL(3, PlantType.CACTUS),
		CACTUS_LARGE(4, PlantType.CACTUS),
		CACTUS_FRUIT(5, PlantType.CACTUS);

		/**
		 * The array is indexed by value and filled in declaration order, so for the shared value 1
		 * the later PINEAPPLE_LARGE_STEM overwrites PINEAPPLE_LARGE and is what byValue(1)
		 * returns; func_176221_a then corrects it from the world.
		 */
		private static final EnumType[] array = new EnumType[6];
		static { for (EnumType value : values()) array[value.getValue()] = value; }

		private final byte value;
		private final PlantType plant;

		EnumType(int value, PlantType plant) { this.value = (byte)value; this.plant = plant; }

		public byte getValue() { return value; }
		public PlantType getPlantType() { return plant; }
		/**
		 * Returns null until Values.blockPlants is assigned; otherwise that block's default state
		 * set to this stage.
		 */
		public IBlockState state() { return Values.blockPlants != null ? Values.blockPlants.func_176223_P().func_177226_a(VARIANT, this) : null; }
		/**
		 * Clamps out-of-range input to the table, so -1 gives PINEAPPLE_SMALL and 9 gives
		 * CACTUS_FRUIT.
		 */
		public static EnumType byValue(int value) { return array[MathHelper.func_76125_a(value, 0, array.length -1)]; }
		@Override public String func_176610_l() { return this.toString(); }
		/**
		 * The lower-cased constant name, e.g. cactus_fruit, doubles as the property's serialized
		 * name through func_176610_l.
		 */
		@Override public String toString() { return name().toLowerCase(); }
	}
}
