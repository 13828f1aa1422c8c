/*
 * Defines one block whose variant property covers two base materials, each as an ore and as four
 * crafted styles, with the variant's number stored as metadata. Nearly every override asks
 * getEnumType for the variant and branches on its base or style. Ores return a lower per-state
 * value from func_176195_g, drop dust, allow silk harvest and also render in the translucent
 * layer; crafted styles cycle through rotateBlock and count as beacon bases. Entity contact runs
 * through func_180634_a: burnium variants damage living entities, and endimium variants teleport
 * them with the static teleportEntity, throttled by a static 5-second cache of entity ids.
 */
package dallelin.terraqueous.common.block;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import dallelin.core.common.Function;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;

public class BlockEarthOre extends Block
{
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.<EnumType>func_177709_a("variant", EnumType.class);
	/**
	 * Entity ids that recently touched an endimium variant; each entry expires 5 seconds after it
	 * is written, and while it is present the entity is not teleported again. Being static, it is
	 * shared by every world.
	 */
	private static Cache<Integer, Byte> cacheTeleport = CacheBuilder.newBuilder().expireAfterWrite(5L, TimeUnit.SECONDS).build();
	/**
	 * Inset by 0.01 on every side, so the collision box is slightly smaller than a full cube.
	 */
	private static AxisAlignedBB COLLISION = new AxisAlignedBB(0.01D, 0.01D, 0.01D, 0.99D, 0.99D, 0.99D);

	public BlockEarthOre()
	{
		super(Material.field_151576_e);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185851_d);
		func_149711_c(5.0F);
		func_149752_b(15.0F);
		// Breaking needs a pickaxe of harvest level 2 or higher.
		setHarvestLevel("pickaxe", 2);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// byValue clamps the number and maps unused slots to ENDIMIUM_ORE, so any meta decodes;
		// for example, meta 5 gives ENDIMIUM_ORE.
		return this.func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return getEnumType(state).getValue();
	}

	@Override
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Ores return 3.0 and every crafted style 5.0, the value also passed in the constructor.
		return type.isOre() ? 3.0F : 5.0F;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess world, BlockPos pos)
	{
		return COLLISION;
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		EnumType type = getEnumType(state);
		// Returns the same number as func_176201_c, so each variant keeps its own numeric value
		// here as well.
		return type.getValue();
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		EnumType type = getEnumType(state);
		
		// The number of dust items comes from 1 + nextInt(2 + fortune): at fortune 0 this is 1–2,
		// at fortune 3 it is 1–5. Tiny dust is one higher at each end.
		if (type.isOre())
		{
			switch (type.getValue())
			{
				case 0: //ENDIMIUM_ORE
					Function.attemptAdd(drops, Function.getOre("dustEndimium", new int[] { 1 + Function.random.nextInt(2 + fortune) }));
					Function.attemptAdd(drops, Function.getOre("dustTinyEndimium", new int[] { 2 + Function.random.nextInt(2 + fortune) }));
					break;
				case 1: //BURNIUM_ORE
					Function.attemptAdd(drops, Function.getOre("dustBurnium", new int[] { 1 + Function.random.nextInt(2 + fortune) }));
					Function.attemptAdd(drops, Function.getOre("dustTinyBurnium", new int[] { 2 + Function.random.nextInt(2 + fortune) }));
					break;
			}
		}
		else
		{
			super.getDrops(drops, world, pos, state, fortune);
		}
	}

	@Override
	public boolean canSilkHarvest(World world, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		EnumType type = getEnumType(state);
		// Ores can always be silk-harvested; crafted styles defer to the superclass.
		return type.isOre() || super.canSilkHarvest(world, pos, state, player);
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return true;
	}

	@Override
	public boolean isBeaconBase(IBlockAccess world, BlockPos pos, BlockPos beacon)
	{
		EnumType type = getEnumType(world.func_180495_p(pos));
		// Reads the state from the world, since no state is passed in; only crafted styles support
		// a beacon.
		return !type.isOre();
	}

	@Override
	public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity)
	{
		EnumType type = getEnumType(state);
		
		// The dragon cannot destroy any endimium variant, ore or crafted.
		if (entity instanceof EntityDragon && type.getBaseType() == EnumBase.ENDIMIUM) return false;
		
		return super.canEntityDestroy(state, world, pos, entity);
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		// Forwards to the collision handler with the current state, so walking on the block acts
		// like touching it.
		this.func_180634_a(world, pos, world.func_180495_p(pos), entity);
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		EnumType type = getEnumType(state);
		
		if (type == null || !(entity instanceof EntityLivingBase)) return;
		
		switch (type.getBaseType())
		{
			case BURNIUM:
				// Burnium: unless func_70045_F reports true, the entity takes 1.0 damage and
				// func_70015_d gets 2 for ore or 4 for crafted styles.
				if (!entity.func_70045_F())
				{
					entity.func_70097_a(DamageSource.field_76370_b, 1.0F);
					entity.func_70015_d(type.isOre() ? 2 : 4);
				}
				
				break;
			case ENDIMIUM:
				// Teleports only when field_72995_K is false and the entity id is not already in
				// the cache.
				if (!world.field_72995_K && cacheTeleport.getIfPresent(entity.func_145782_y()) == null)
				{
					// The id is cached before the type check, so endermen, endermites and the
					// dragon are throttled too, even though they are never moved.
					cacheTeleport.put(entity.func_145782_y(), (byte) 0);

					if (!(entity instanceof EntityEnderman) && !(entity instanceof EntityEndermite) && !(entity instanceof EntityDragon))
					{
						// Ore scatters the entity within about 4 blocks, crafted styles within
						// about 16.
						teleportEntity(world, pos, (EntityLivingBase) entity, type.isOre() ? 4 : 16);
					}
				}
				
				break;
		}
	}

	/**
	 * Picks a random target column near the entity, then walks down from a random height to the
	 * first air block that stands on a block whose material returns true from func_76230_c and has
	 * enough air above it. If the target is unloaded or no spot is found above y 0, nothing
	 * happens. Otherwise the entity moves there, a trail of portal particles is drawn from the old
	 * position to the new one, and a sound plays. The cast to WorldServer means a server world is
	 * required.
	 */
	public static void teleportEntity(World world, BlockPos pos, EntityLivingBase entity, int distance)
	{
		// nextInt(2d) - d gives offsets from -d to d-1; for d = 4 that is -4..3. The int cast
		// truncates toward zero.
		int targetX = (int) (entity.field_70165_t + world.field_73012_v.nextInt(distance * 2) - distance);
		// Vertical offset ranges from -d/4 to 2d-1-d/4: -1..6 for d = 4, -4..27 for d = 16.
		int targetY = (int) (entity.field_70163_u + world.field_73012_v.nextInt(distance * 2) - (distance / 4));
		int targetZ = (int) (entity.field_70161_v + world.field_73012_v.nextInt(distance * 2) - distance);

		double startX = entity.field_70165_t, startY = entity.field_70163_u, startZ = entity.field_70161_v;

		BlockPos target = new BlockPos(targetX, targetY, targetZ);
		if (!world.func_175667_e(target)) return;

		boolean spotGood = false;
		// The entity's height rounded up, e.g. 1.8 becomes 2, so the air block plus one block
		// above it must be clear.
		int height = MathHelper.func_76123_f(entity.field_70131_O);

		while (!spotGood && target.func_177956_o() > 0)
		{
			if (world.func_175623_d(target) && world.func_180495_p(target.func_177977_b()).func_185904_a().func_76230_c())
			{
				spotGood = true;

				// Checks the air cells above the landing block; any solid one rejects this height,
				// and the scan continues one block lower.
				for (int check = 1; check < height; check++)
				{
					if (!world.func_175623_d(target.func_177981_b(check))) spotGood = false;
				}
			}

			if (!spotGood) target = target.func_177977_b();
		}

		if (!spotGood) return;

		// X and Z come from the original random column; only Y comes from the scan. Players are
		// moved with func_70634_a, other entities with func_70107_b.
		if (entity instanceof EntityPlayer)
			entity.func_70634_a(targetX + 0.5F, target.func_177956_o(), targetZ + 0.5F);
		else
			entity.func_70107_b(targetX + 0.5F, target.func_177956_o(), targetZ + 0.5F);

		short particleCount = 128;

		for (int i = 0; i < particleCount; i++)
		{
			// Runs from 0 at i = 0 to exactly 1 at i = 127, so particles span the whole path from
			// the start to the new position.
			double t = i / (particleCount - 1.0);
			float vx = (world.field_73012_v.nextFloat() - 0.5F) * 0.2F;
			float vy = (world.field_73012_v.nextFloat() - 0.5F) * 0.2F;
			float vz = (world.field_73012_v.nextFloat() - 0.5F) * 0.2F;
			// Each particle is spread sideways by up to the entity's width and vertically across
			// its height.
			double px = startX + (entity.field_70165_t - startX) * t + (world.field_73012_v.nextDouble() - 0.5D) * entity.field_70130_N * 2D;
			double py = startY + (entity.field_70163_u - startY) * t + (world.field_73012_v.nextDouble() * entity.field_70131_O);
			double pz = startZ + (entity.field_70161_v - startZ) * t + (world.field_73012_v.nextDouble() - 0.5D) * entity.field_70130_N * 2D;
			// Sent to the players nearby as one particle with exactly this speed.
			((WorldServer) world).func_175739_a(EnumParticleTypes.PORTAL, px, py, pz, 0, vx, vy, vz, 1.0D, new int[0]);
		}

		// The sound plays at the touched block and again at the entity's new position.
		world.func_184133_a(null, pos, SoundEvents.field_187534_aX, SoundCategory.BLOCKS, 1.0F, 1.0F);
		entity.func_184185_a(SoundEvents.field_187534_aX, 1.0F, 1.0F);
	}

	@Override
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis)
	{
		IBlockState state = world.func_180495_p(pos);
		EnumType type = getEnumType(state);

		// Ores cannot be rotated; the call reports that nothing changed.
		if (type.isOre()) return false;

		EnumStyle style = type.getStyleType();

		// Crafted styles cycle BLOCK → SMOOTH → GROOVE → RINGS → BLOCK while keeping the base
		// material.
		switch (style)
		{
			case ORE: return false;
			case BLOCK: style = EnumStyle.SMOOTH; break;
			case SMOOTH: style = EnumStyle.GROOVE; break;
			case GROOVE: style = EnumStyle.RINGS; break;
			case RINGS: style = EnumStyle.BLOCK; break;
		}

		state = state.func_177226_a(VARIANT, EnumType.withTypes(type.getBaseType(), style));
		Function.setBlock(world, pos, state, true);
		return true;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Base light plus style light, e.g. BURNIUM_BLOCK gives 8 + 2 = 10 and ENDIMIUM_ORE gives
		// 4 + 0 = 4.
		return type.getLight();
	}

	@Override
	public boolean canRenderInLayer(IBlockState state, BlockRenderLayer layer)
	{
		// Every variant renders in the solid layer; ore variants render in the translucent layer
		// as well.
		return layer == BlockRenderLayer.SOLID || (layer == BlockRenderLayer.TRANSLUCENT && getEnumType(state).getStyleType() == EnumStyle.ORE);
	}

	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Burnium variants are reported as DANGER_FIRE for mob pathing.
		return getEnumType(state).getBaseType() == EnumBase.BURNIUM ? PathNodeType.DANGER_FIRE : super.getAiPathNodeType(state, world, pos);
	}

	//Helper Methods
	private EnumType getEnumType(IBlockState state)
	{
		EnumType type;

		try
		{
			type = state.func_177229_b(VARIANT);
		}
		catch (Exception e)
		{
			// A state without VARIANT is treated as ENDIMIUM_ORE and reported through
			// Terraqueous.errorPropertyNotFound, so callers never receive null.
			type = EnumType.ENDIMIUM_ORE;
			Terraqueous.errorPropertyNotFound("BlockEarthOre.VARIANT", "ENDIMIUM_ORE", state.toString());
		}

		return type;
	}

	/**
	 * Each constant's number is its base value plus its style value, e.g. BURNIUM_GROOVE = 1 + 9 =
	 * 10, so numbers 2, 5, 8, 11, 14 and 15 are unused.
	 */
	public enum EnumType implements IStringSerializable
	{
		ENDIMIUM_ORE(0, EnumBase.ENDIMIUM, EnumStyle.ORE),
		BURNIUM_ORE(1, EnumBase.BURNIUM, EnumStyle.ORE),
		ENDIMIUM_BLOCK(3, EnumBase.ENDIMIUM, EnumStyle.BLOCK),
		BURNIUM_BLOCK(4, EnumBase.BURNIUM, EnumStyle.BLOCK),
		ENDIMIUM_SMOOTH(6, EnumBase.ENDIMIUM, EnumStyle.SMOOTH),
		BURNIUM_SMOOTH(7, EnumBase.BURNIUM, EnumStyle.SMOOTH),
		ENDIMIUM_GROOVE(9, EnumBase.ENDIMIUM, EnumStyle.GROOVE),
		BURNIUM_GROOVE(10, EnumBase.BURNIUM, EnumStyle.GROOVE),
		ENDIMIUM_RINGS(12, EnumBase.ENDIMIUM, EnumStyle.RINGS),
		BURNIUM_RINGS(13, EnumBase.BURNIUM, EnumStyle.RINGS);

		private static final EnumType[] array;
		private final byte value;
		private final EnumBase base;
		private final EnumStyle style;

		static
		{
			// Sixteen slots cover metadata 0–15, indexed by each constant's number; the unused
			// slots stay null.
			array = new EnumType[16];
			for (EnumType value : EnumType.values()) array[value.getValue()] = value;
		}
		private EnumType(int value, EnumBase base, EnumStyle style)
		{
			this.value = (byte) value;
			this.base = base;
			this.style = style;
		}

		public byte getValue()
		{
			return this.value;
		}

		public EnumBase getBaseType()
		{
			return this.base;
		}

		public EnumStyle getStyleType()
		{
			return this.style;
		}

		public int getLight()
		{
			return base.getLight() + style.getLight();
		}

		public boolean isOre()
		{
			return this.style != null && this.style == EnumStyle.ORE;
		}

		public IBlockState state()
		{
			// Returns null while Values.blockEarthOre is not yet set.
			return Values.blockEarthOre != null ? Values.blockEarthOre.func_176223_P().func_177226_a(BlockEarthOre.VARIANT, this) : null;
		}

		public static EnumType byValue(int value)
		{
			// Out-of-range input is clamped to 0–15, and an empty slot falls back to ENDIMIUM_ORE;
			// for example, 20 clamps to 15, which is empty.
			EnumType type = array[MathHelper.func_76125_a(value, 0, array.length - 1)];
			return type == null ? ENDIMIUM_ORE : type;
		}

		public static EnumType withTypes(EnumBase base, EnumStyle style)
		{
			// A null base or style counts as 0, e.g. (BURNIUM, null) gives 1, which is
			// BURNIUM_ORE.
			int value = (base != null ? base.getValue() : 0) + (style != null ? style.getValue() : 0);
			return byValue(value);
		}

		@Override
		public String func_176610_l()
		{
			// The lowercase constant name is the name the variant property uses for this value.
			return this.toString();
		}

		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}

	}

	/**
	 * The material part of a variant: value 0 or 1 is added to the style value, and the light
	 * values 4 and 8 are added to the style's light.
	 */
	private enum EnumBase
	{
		ENDIMIUM(0, 4), BURNIUM(1, 8);

		private final byte value;
		private final int light;
		private EnumBase(int value, int light)
		{
			this.value = (byte) value;
			this.light = light;
		}

		public byte getValue()
		{
			return this.value;
		}

		public int getLight()
		{
			return this.light;
		}

		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}

	private enum EnumStyle
	{
		/**
		 * Style values step by 3, leaving room for the base value added to them; ORE adds no
		 * light, crafted styles add 2.
		 */
		ORE(0, 0), BLOCK(3, 2), SMOOTH(6, 2), GROOVE(9, 2), RINGS(12, 2);

		private final byte value;
		private final int light;
		private EnumStyle(int value, int light)
		{
			this.value = (byte) value;
			this.light = light;
		}

		public byte getValue()
		{
			return this.value;
		}

		public int getLight()
		{
			return this.light;
		}

		@Override
		public String toString()
		{
			return this.name().toLowerCase();
		}
	}

}
