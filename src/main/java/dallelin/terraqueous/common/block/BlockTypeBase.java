/*
 * Adds the shared shape property to blocks whose subtype, such as the cloud or tree type, lives in
 * a subclass. Block metadata keeps only the shape, so the subtype is always found by asking
 * getBlockType. getTypeId gets it back by trying each candidate id in turn. Item damage packs both
 * parts, and placement unpacks them again. Tinting and the landing, running and hit particles all
 * come from the particle state ids the subclass gives.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.IColored;
import dallelin.core.common.IParticleOverride;
import dallelin.core.common.ParticleHelper;
import dallelin.terraqueous.Terraqueous;

/**
 * A block in several shapes (VARIANT) made of one of several materials, the subtype a subclass adds
 * as its own property (the cloud type, the tree type). The block's metadata is the shape's value.
 * The item damage also carries the subtype, sixteen times its id on top, so a placed and dropped
 * block keeps both. Coloured shapes are tinted with the map colour of their material.
 */
public abstract class BlockTypeBase extends Block implements IColored, IParticleOverride
{
	/**
	 * Shared by every subclass. A subclass's state container must include it, or getEnumType falls
	 * back to BLOCK for its states.
	 */
	public static PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);

	public BlockTypeBase(Material material)
	{
		super(material);
	}

	/** The state with the subtype whose id is meta. */
	public abstract IBlockState getBlockType(IBlockState state, byte meta);

	/** The state id the particles of this state show. */
	protected abstract int getParticleStateId(IBlockState state);

	/** The state id the particles of the subtype with this id show, or -1 for none. */
	protected abstract int getParticleStateId(int type);

	/** The id of the state's subtype: the first id that getBlockType maps to it. */
	protected byte getTypeId(IBlockState state)
	{
		// Tries ids 0 to 15 and compares states by reference, which works because each state
		// combination is a single shared instance. If a subclass has subtypes 0 to 3 and the state
		// is subtype 2, ids 0 and 1 give other states and id 2 returns it. If no id matches, the
		// result is 0, the same as subtype 0.
		for (byte b = 0; b < 16; b++) if (getBlockType(state, b) == state) return b;
		return 0;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Only the low four bits count. Values with no shape (6 to 10 and 13 to 15) fall back to
		// BLOCK in byValue.
		return func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta & 15));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return getEnumType(state).getValue();
	}

	/** Item damage: the shape in the low four bits, the subtype above. */
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// Damage 43 (0x2B) gives shape 11, COLORED, and subtype 43 >> 4 = 2.
		return getBlockType(func_176203_a(meta), (byte) (meta >> 4));
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		// PANEL of subtype 3 gives 2 | (3 << 4) = 50, which placement turns back into the same
		// state.
		return getEnumType(state).getValue() | (getTypeId(state) << 4);
	}

	/** Coloured shapes are listed once; other shapes once for each subtype. */
	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list)
	{
		for (EnumType type : EnumType.values())
		{
			IBlockState state = func_176223_P().func_177226_a(VARIANT, type);
			for (byte b = 0; b < 16; b++)
			{
				IBlockState typed = getBlockType(state, b);
				// Stops when id b no longer gives a state of its own. This happens when
				// getBlockType maps it to an earlier id's state or to one that an earlier id
				// already claims. So the list ends after the last real subtype.
				if (b > 0 && getTypeId(typed) != b) break;
				list.add(new ItemStack(this, 1, func_180651_a(typed)));
				// A coloured shape is listed once only, with subtype 0, since its colour comes
				// from the tint and not from separate items.
				if (type.isColored()) break;
			}
		}
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Coloured light glows at the highest light level, 15. Every other shape keeps the normal
		// value.
		return getEnumType(state) == EnumType.COLORED_LIGHT ? 15 : super.getLightValue(state, world, pos);
	}

	@Override
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		IBlockState state = data.state;
		// An item stack has no state, so one is built from its damage. The base placement reads
		// only the damage, which is why null world, position and placer are passed.
		if (state == null && !data.stack.func_190926_b()) state = func_180642_a(null, null, null, 0F, 0F, 0F, data.stack.func_77960_j(), null);

		// Only tint index 0 of a coloured shape is tinted. Everything else keeps white, which
		// leaves the texture as it is.
		if (tintIndex == 0 && state != null && getEnumType(state).isColored())
		{
			// The tint is the map colour of the material of the block whose particles this state
			// shows.
			IBlockState particle = Block.func_176220_d(getParticleStateId(state));
			if (particle != null) return particle.func_185904_a().func_151565_r().field_76291_p;
		}

		return 0xFFFFFF;
	}

	@Override
	public boolean addLandingEffects(IBlockState state, WorldServer world, BlockPos pos, IBlockState otherState, EntityLivingBase entity, int numberOfParticles)
	{
		return ParticleHelper.addLandingEffects(world, pos, entity, numberOfParticles, getParticleStateId(state));
	}

	@Override
	public boolean overrideRunningEffects(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		return ParticleHelper.addRunningEffects(world, pos, entity, getParticleStateId(state));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean addHitEffects(IBlockState state, World world, RayTraceResult target, ParticleManager manager)
	{
		// Uses the subtype id, taking it from the world block at the hit position when the given
		// state belongs to another block. An id of -1 returns false, so the game draws its normal
		// hit particles.
		int stateId = getParticleStateId(getTypeId(state.func_177230_c() == this ? state : world.func_180495_p(target.func_178782_a())));
		return stateId >= 0 && ParticleHelper.addHitEffects(world, target.func_178782_a(), target.field_178784_b, manager, stateId);
	}

	public static EnumType getEnumType(IBlockState state)
	{
		EnumType type;

		try
		{
			// Reading a property a state doesn't have throws. The catch reports the problem and
			// falls back to BLOCK, so callers always get a shape.
			type = state.func_177229_b(VARIANT);
		}
		catch (Exception e)
		{
			type = EnumType.BLOCK;
			Terraqueous.errorPropertyNotFound("BlockTypeBase.VARIANT", "BLOCK", state.toString());
		}

		return type;
	}

	public static enum EnumType implements IStringSerializable
	{
		BLOCK(0),
		PILLAR(1),
		PANEL(2),
		FRAME(3),
		LATTICE(4),
		PLATFORM(5),
		COLORED(11),
		COLORED_LIGHT(12);

		/**
		 * Sixteen entries, one for each possible 4-bit metadata value. Values no shape uses stay
		 * null here.
		 */
		private static final EnumType[] array = new EnumType[16];
		private final byte value;

		static
		{
			for (EnumType type : values()) array[type.value] = type;
		}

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
			return this == COLORED || this == COLORED_LIGHT;
		}

		/** Out-of-range and unused values give BLOCK. */
		public static EnumType byValue(int value)
		{
			// The clamp turns -3 into index 0 and 20 into index 15. Index 15 is empty, so the
			// result is BLOCK.
			EnumType type = array[MathHelper.func_76125_a(value, 0, array.length - 1)];
			return type == null ? BLOCK : type;
		}

		@Override
		public String func_176610_l()
		{
			return toString();
		}

		@Override
		public String toString()
		{
			// The lower-case name, such as "colored_light", is the value written in state names.
			return name().toLowerCase();
		}
	}
}
