// Stand-in for Minecraft's Block: only the members this mod calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<ResourceLocation, Block>(new ResourceLocation("air"));
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	public static final AxisAlignedBB field_185506_k = null;
	protected static final ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<EntityPlayer>();

	protected final Material field_149764_J;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	protected float field_149782_v;
	protected float field_149781_w;
	protected boolean field_149789_z = true;
	protected boolean field_149783_u;
	protected SoundType field_149762_H = SoundType.field_185851_d;
	public float field_149765_K = 0.6F;
	private boolean needsRandomTick;
	private CreativeTabs displayOnCreativeTab;
	private String unlocalizedName;
	/**
	 * Tool and level are keyed by the exact state here; Forge keys them by metadata, so states
	 * that share a metadata value also share these.
	 */
	private final Map<IBlockState, String> harvestTools = new HashMap<IBlockState, String>();
	private final Map<IBlockState, Integer> harvestLevels = new HashMap<IBlockState, Integer>();

	public Block(Material material)
	{
		this.field_149764_J = material;
		this.field_176227_L = func_180661_e();
		this.func_180632_j(field_176227_L.func_177621_b());
	}

	public static int func_176210_f(IBlockState state)
	{
		return state == null ? 0 : func_149682_b(state.func_177230_c()) + (state.func_177230_c().func_176201_c(state) << 12);
	}

	public static int func_149682_b(Block block)
	{
		int id = 0;
		for (Block entry : field_149771_c)
		{
			if (entry == block) return id;
			id++;
		}
		return -1;
	}

	public static IBlockState func_176220_d(int id)
	{
		int index = id & 4095;
		int n = 0;
		// An index past the registry's end gives null here; Minecraft's defaulted registry gives
		// air's state instead. Example: id 4097 reads block index 1 with metadata 1.
		for (Block entry : field_149771_c) if (n++ == index) return entry.func_176203_a(id >> 12 & 15);
		return null;
	}

	public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : net.minecraft.init.Blocks.field_150350_a; }

	/**
	 * Minecraft also tries the name as a numeric id and gives null for an unknown name; this stub
	 * only asks the registry by name.
	 */
	public static Block func_149684_b(String name) { return field_149771_c.func_82594_a(new ResourceLocation(name)); }

	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
	public BlockStateContainer func_176194_O() { return field_176227_L; }
	protected final void func_180632_j(IBlockState state) { this.defaultBlockState = state; }
	public final IBlockState func_176223_P() { return defaultBlockState; }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }

	public int func_176201_c(IBlockState state)
	{
		if (!state.func_177228_b().isEmpty()) throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }

	public Block func_149647_a(CreativeTabs tab) { this.displayOnCreativeTab = tab; return this; }
	public CreativeTabs func_149708_J() { return displayOnCreativeTab; }
	protected Block func_149672_a(SoundType sound) { this.field_149762_H = sound; return this; }
	public Block func_149711_c(float hardness)
	{
		this.field_149782_v = hardness;
		if (field_149781_w < hardness * 5.0F) field_149781_w = hardness * 5.0F;
		return this;
	}
	public Block func_149752_b(float resistance) { this.field_149781_w = resistance * 3.0F; return this; }
	public Block func_149722_s() { return func_149711_c(-1.0F); }
	public Block func_149675_a(boolean ticks) { this.needsRandomTick = ticks; return this; }
	public boolean func_149653_t() { return needsRandomTick; }
	public Block func_149663_c(String name) { this.unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	public String func_149732_F() { return net.minecraft.util.text.translation.I18n.func_74838_a(func_149739_a() + ".name"); }

	public void setHarvestLevel(String toolClass, int level)
	{
		for (IBlockState state : field_176227_L.func_177619_a()) setHarvestLevel(toolClass, level, state);
	}

	public void setHarvestLevel(String toolClass, int level, IBlockState state)
	{
		harvestTools.put(state, toolClass);
		harvestLevels.put(state, level);
	}

	public String getHarvestTool(IBlockState state) { return harvestTools.get(state); }
	/** Forge's rule: see ForgeHooks.canHarvestBlock. */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) { return net.minecraftforge.common.ForgeHooks.canHarvestBlock(this, player, world, pos); }

	/** Experience dropped when the block is broken; none by default. */
	public int getExpDrop(IBlockState state, IBlockAccess world, BlockPos pos, int fortune) { return 0; }

	/**
	 * Forge's default also answers false for a pickaxe on obsidian and redstone ore; this stub has
	 * no such exception.
	 */
	public boolean isToolEffective(String type, IBlockState state) { return type != null && type.equals(getHarvestTool(state)); }

	public int getHarvestLevel(IBlockState state)
	{
		Integer level = harvestLevels.get(state);
		return level == null ? -1 : level;
	}

	@Deprecated
	public Material func_149688_o(IBlockState state) { return field_149764_J; }
	@Deprecated
	public SoundType func_185467_w() { return field_149762_H; }
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) { return func_185467_w(); }
	@Deprecated
	public float func_176195_g(IBlockState state, World world, BlockPos pos) { return field_149782_v; }
	public float getExplosionResistance(World world, BlockPos pos, Entity exploder, net.minecraft.world.Explosion explosion) { return field_149781_w / 5.0F; }
	@Deprecated
	public boolean func_149662_c(IBlockState state) { return field_149764_J.func_76220_a(); }
	@Deprecated
	public boolean func_149686_d(IBlockState state) { return true; }
	@Deprecated
	public int func_149750_m(IBlockState state) { return 0; }
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149750_m(state); }
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return func_149662_c(state) ? 255 : 0; }

	@Deprecated
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185505_j; }
	@Deprecated
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185900_c(world, pos); }

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, AxisAlignedBB box)
	{
		if (box != field_185506_k)
		{
			AxisAlignedBB moved = box.func_186670_a(pos);
			if (mask.func_72326_a(moved)) list.add(moved);
		}
	}

	@Deprecated
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity, boolean actualState)
	{
		func_185492_a(pos, mask, list, state.func_185890_d(world, pos));
	}

	@Deprecated
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		return RayTraceResult.trace(pos, state.func_185900_c(world, pos), start, end);
	}

	@Deprecated
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		AxisAlignedBB box = state.func_185900_c(world, pos);
		// Any box but the shared full-block instance draws the side here; Minecraft instead checks
		// whether the box stops short of that face, then asks the neighbour whether its side hides
		// this one.
		return !world.func_180495_p(pos.func_177972_a(side)).func_177230_c().func_149662_c(world.func_180495_p(pos.func_177972_a(side))) || box != field_185505_j;
	}

	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return func_149662_c(state) && func_149686_d(state); }
	@Deprecated
	public net.minecraft.block.material.EnumPushReaction func_149656_h(IBlockState state) { return field_149764_J.func_186274_m(); }
	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }
	public TileEntity createTileEntity(World world, IBlockState state) { return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, func_176201_c(state)) : null; }
	public boolean isFoliage(IBlockAccess world, BlockPos pos) { return false; }
	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }
	/** Whether leaves touching this block (or reaching it through other leaves) are kept from decaying. */
	public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }
	public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {}
	public boolean isWood(IBlockAccess world, BlockPos pos) { return false; }
	/**
	 * Both are always 0 in this stub; Forge asks the fire block, which gives values for the blocks
	 * it knows as burnable.
	 */
	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 0; }
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return 0; }
	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.field_151579_a; }
	public boolean isReplaceable(IBlockAccess world, BlockPos pos) { return field_149764_J.func_76222_j(); }
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return isReplaceable(world, pos); }
	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().isReplaceable(world, pos); }

	/**
	 * Forge's default: a "facing" or "rotation" property with four sideways values turns clockwise;
	 * any other facing turns around the given axis.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		IBlockState state = world.func_180495_p(pos);
		for (net.minecraft.block.properties.IProperty prop : state.func_177228_b().keySet())
		{
			// Forge skips beds and piston heads here, and its withProperty throws on a turn
			// outside the allowed values; this stub turns those blocks too and returns false
			// instead.
			if (!(prop.func_177701_a().equals("facing") || prop.func_177701_a().equals("rotation")) || prop.func_177699_b() != EnumFacing.class) continue;
			EnumFacing facing = (EnumFacing) state.func_177229_b(prop);
			java.util.Collection<EnumFacing> valid = prop.func_177700_c();
			EnumFacing turned;
			if (valid.size() == 4 && !valid.contains(EnumFacing.UP) && !valid.contains(EnumFacing.DOWN)) turned = facing.func_176746_e();
			else
			{
				turned = rotateAround(facing, axis.func_176740_k());
				if (!valid.contains(turned)) return false;
			}
			world.func_175656_a(pos, state.func_177226_a(prop, turned));
			return true;
		}
		return false;
	}

	private static EnumFacing rotateAround(EnumFacing facing, EnumFacing.Axis axis)
	{
		if (facing.func_176740_k() == axis) return facing;
		switch (axis)
		{
			case X:
				return facing == EnumFacing.NORTH ? EnumFacing.DOWN : facing == EnumFacing.DOWN ? EnumFacing.SOUTH : facing == EnumFacing.SOUTH ? EnumFacing.UP : EnumFacing.NORTH;
			case Z:
				return facing == EnumFacing.EAST ? EnumFacing.DOWN : facing == EnumFacing.DOWN ? EnumFacing.WEST : facing == EnumFacing.WEST ? EnumFacing.UP : EnumFacing.EAST;
			default:
				return facing.func_176746_e();
		}
	}

	/** Sets the block's "color" property, when it has one, to the colour. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, net.minecraft.item.EnumDyeColor color)
	{
		IBlockState state = world.func_180495_p(pos);
		for (net.minecraft.block.properties.IProperty prop : state.func_177228_b().keySet())
		{
			if (prop.func_177701_a().equals("color") && prop.func_177699_b() == net.minecraft.item.EnumDyeColor.class)
			{
				// Forge also needs the colour to be among the property's allowed values; this stub
				// does not check.
				if (state.func_177229_b(prop) != color)
				{
					world.func_175656_a(pos, state.func_177226_a(prop, color));
					return true;
				}
			}
		}
		return false;
	}
	/** Enchanting power the block gives a nearby table: the game's bookshelf gives 1, and the stand-in has none. */
	public float getEnchantPowerBonus(World world, BlockPos pos) { return 0; }

	// -- Forge's block hooks: the game's defaults.
	/** A random for code without a world at hand. */
	protected static final Random RANDOM = new Random();

	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return func_176196_c(world, pos); }

	@Deprecated
	public boolean func_149744_f(IBlockState state) { return false; }
	@Deprecated
	public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }
	@Deprecated
	public int func_176211_b(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return 0; }

	/** Only what does not stop movement can be walked through. */
	public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return !field_149764_J.func_76230_c(); }
	@Deprecated
	public boolean func_176214_u(IBlockState state) { return field_149764_J.func_76230_c() && func_149686_d(state); }
	@Deprecated
	public boolean func_185481_k(IBlockState state) { return field_149764_J.func_76218_k() && func_149686_d(state); }
	@Deprecated
	public net.minecraft.block.state.BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return net.minecraft.block.state.BlockFaceShape.SOLID; }

	public boolean canCreatureSpawn(IBlockState state, IBlockAccess world, BlockPos pos, net.minecraft.entity.EntityLiving.SpawnPlacementType type) { return func_185481_k(state); }
	public boolean canPlaceTorchOnTop(IBlockState state, IBlockAccess world, BlockPos pos) { return func_185481_k(state) || isSideSolid(state, world, pos, EnumFacing.UP); }
	/** The dragon breaks what it flies into, except end stone. */
	public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity) { return !(entity instanceof net.minecraft.entity.boss.EntityDragon) || this != net.minecraft.init.Blocks.field_150377_bs; }
	/** Silk touch takes full cubes without a tile entity whole. */
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player) { return func_149686_d(state) && !hasTileEntity(state); }
	/**
	 * Only one block counts in this stub; Forge accepts the iron, gold, diamond and emerald
	 * blocks.
	 */
	public boolean isBeaconBase(IBlockAccess world, BlockPos pos, BlockPos beacon) { return this == net.minecraft.init.Blocks.field_150340_R; }
	/** Null lets the path finder judge the block by its shape. */
	public net.minecraft.pathfinding.PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos) { return null; }
	/**
	 * Forge counts moist farmland as fertile; this stub never reports any block fertile.
	 */
	public boolean isFertile(World world, BlockPos pos) { return false; }

	/**
	 * Whether this block, as soil at pos, holds the plant on its side direction: a cactus only on sand (or cactus),
	 * a bush on the soils it names, and otherwise by the plant's type.
	 */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, net.minecraftforge.common.IPlantable plantable)
	{
		IBlockState plant = plantable.getPlant(world, pos.func_177972_a(direction));
		net.minecraftforge.common.EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
		if (plant.func_177230_c() == net.minecraft.init.Blocks.field_150434_aF) return this == net.minecraft.init.Blocks.field_150434_aF || this == net.minecraft.init.Blocks.field_150354_m;
		// Forge also lets sugar cane stand on sugar cane before this check; the stub leaves cane
		// to its plant type.
		if (plantable instanceof BlockBush && ((BlockBush) plantable).func_185514_i(state)) return true;
		if (type == net.minecraftforge.common.EnumPlantType.Desert) return this == net.minecraft.init.Blocks.field_150354_m || this == net.minecraft.init.Blocks.field_150405_ch || this == net.minecraft.init.Blocks.field_150406_ce;
		if (type == net.minecraftforge.common.EnumPlantType.Nether) return this == net.minecraft.init.Blocks.field_150425_aM;
		if (type == net.minecraftforge.common.EnumPlantType.Crop) return this == net.minecraft.init.Blocks.field_150458_ak;
		if (type == net.minecraftforge.common.EnumPlantType.Cave) return isSideSolid(state, world, pos, EnumFacing.UP);
		if (type == net.minecraftforge.common.EnumPlantType.Plains) return this == net.minecraft.init.Blocks.field_150349_c || this == net.minecraft.init.Blocks.field_150346_d || this == net.minecraft.init.Blocks.field_150458_ak;
		// Forge also needs the water to be a source (level 0); any water counts here.
		if (type == net.minecraftforge.common.EnumPlantType.Water) return state.func_185904_a() == Material.field_151586_h;
		if (type == net.minecraftforge.common.EnumPlantType.Beach)
		{
			boolean soil = this == net.minecraft.init.Blocks.field_150349_c || this == net.minecraft.init.Blocks.field_150346_d || this == net.minecraft.init.Blocks.field_150354_m;
			boolean water = false;
			for (EnumFacing side : new EnumFacing[] { EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.EAST, EnumFacing.WEST })
				water |= world.func_180495_p(pos.func_177972_a(side)).func_185904_a() == Material.field_151586_h;
			return soil && water;
		}
		return false;
	}

	/** Particles are drawn by the client; false leaves them to the game, which draws nothing in the stand-in. */
	public boolean addLandingEffects(IBlockState state, net.minecraft.world.WorldServer world, BlockPos pos, IBlockState stateBelow, net.minecraft.entity.EntityLivingBase entity, int numberOfParticles) { return false; }
	public boolean addHitEffects(IBlockState state, World world, RayTraceResult target, net.minecraft.client.particle.ParticleManager manager) { return false; }
	/** Ambient particles of the block on the client; the stand-in shows none. */
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {}
	public net.minecraft.util.BlockRenderLayer func_180664_k() { return net.minecraft.util.BlockRenderLayer.SOLID; }
	public boolean canRenderInLayer(IBlockState state, net.minecraft.util.BlockRenderLayer layer) { return func_180664_k() == layer; }
	/** The creative listing: the block's plain item. */
	public void func_149666_a(net.minecraft.creativetab.CreativeTabs tab, NonNullList<ItemStack> items) { items.add(new ItemStack(this)); }

	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {}
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {}
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {}
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) { func_180650_b(world, pos, state, random); }
	public void func_176199_a(World world, BlockPos pos, Entity entity) {}
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {}
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { entity.func_180430_e(fallDistance, 1.0F); }

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, net.minecraft.util.EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) { return false; }

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, net.minecraft.entity.EntityLivingBase placer) { return func_176203_a(meta); }
	public void func_180633_a(World world, BlockPos pos, IBlockState state, net.minecraft.entity.EntityLivingBase placer, ItemStack stack) {}

	public int func_180651_a(IBlockState state) { return 0; }
	public int func_149745_a(Random random) { return 1; }
	public int func_149679_a(int fortune, Random random) { return func_149745_a(random); }
	public Item func_180660_a(IBlockState state, Random random, int fortune) { return Item.func_150898_a(this); }

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		Random random = world instanceof World ? ((World) world).field_73012_v : new Random();
		int count = func_149679_a(fortune, random);
		for (int i = 0; i < count; i++)
		{
			Item item = func_180660_a(state, random, fortune);
			if (item != net.minecraft.init.Items.field_190931_a) drops.add(new ItemStack(item, 1, func_180651_a(state)));
		}
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) { func_180653_a(world, pos, state, 1.0F, fortune); }

	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune)
	{
		// Forge also skips drops while the world restores block snapshots; only the client side is
		// checked here.
		if (world.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, world, pos, state, fortune);
		net.minecraftforge.event.world.BlockEvent.HarvestDropsEvent event = new net.minecraftforge.event.world.BlockEvent.HarvestDropsEvent(world, pos, state, fortune, chance, drops, harvesters.get(), false);
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
		chance = event.getDropChance();
		for (ItemStack drop : drops) if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
	}

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack)
	{
		// Minecraft also honours the doTileDrops rule, offsets the item randomly within the block
		// and sets its pickup delay; this stub spawns it at the centre without those.
		if (world.field_72995_K || stack.func_190926_b()) return;
		EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
		world.func_72838_d(item);
	}

	public void func_180637_b(World world, BlockPos pos, int amount)
	{
		// Minecraft splits the amount into several orbs and honours doTileDrops; this stub spawns
		// one orb holding the whole amount.
		if (!world.field_72995_K && amount > 0) world.func_72838_d(new net.minecraft.entity.item.EntityXPOrb(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, amount));
	}

	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {}
	public void func_176206_d(World world, BlockPos pos, IBlockState state) {}

	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, net.minecraft.init.Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack stack)
	{
		// Minecraft also adds the mined stat and exhaustion, takes silk touch drops whole and
		// reads fortune from the tool; this stub always drops with fortune 0.
		harvesters.set(player);
		func_176226_b(world, pos, state, 0);
		harvesters.set(null);
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) { return func_185473_a(world, pos, state); }
	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(state)); }

	@Override
	public String toString() { return "Block{" + getRegistryName() + "}"; }
}
