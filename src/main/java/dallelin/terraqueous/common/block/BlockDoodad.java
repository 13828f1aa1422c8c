/*
 * Defines one block with eight variants (stick-like branch, stone, bone, sandstone, endimium,
 * burnium, glass shards, red sandstone) kept in block metadata through VARIANT. Each placed block
 * gets a TileEntityDoodad that supplies an animation model state. Most behaviour (harvest tool,
 * hardness, bounding box, light, contact and landing damage, mob pathing) is chosen per variant
 * from EnumType. Drops for most variants come from configured whitelist and blacklist strings that
 * generateDropList parses into DropEntry lists. Those lists are cached in a static map that is
 * refilled whenever Values.rebuildDustList is set. buildDrops then rolls attempts, chance, pick
 * count and fortune against that cached list.
 */
package dallelin.terraqueous.common.block;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.ExtendedBlockState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.common.property.IUnlistedProperty;
import net.minecraftforge.common.property.Properties;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.Function;
import dallelin.core.common.MaterialImmovable;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityDoodad;

public class BlockDoodad extends Block
{
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	/**
	 * Shared by every instance and keyed by variant; buildDrops clears and refills it when
	 * Values.rebuildDustList is true, and fills single missing variants lazily.
	 */
	private static Map<EnumType, List<DropEntry>> cacheDropList = new HashMap<EnumType, List<DropEntry>>();

	//@formatter:off
	private static final AxisAlignedBB AABB_ENDIMIUM = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);
	/**
	 * Burnium is a 0.5-wide column three quarters of a block tall, while endimium uses the full
	 * height.
	 */
	private static final AxisAlignedBB AABB_BURNIUM  = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 0.75D, 0.75D);
	/**
	 * Thin 0.15-high slab used for every variant other than endimium and burnium.
	 */
	private static final AxisAlignedBB AABB_FLAT     = new AxisAlignedBB(0.05D, 0.0D, 0.05D, 0.95D, 0.15D, 0.95D);
	//@formatter:on

	public BlockDoodad()
	{
		super(MaterialImmovable.TRANSLUCENT);

		this.func_149647_a(Values.tabTerraqueous);
		this.func_149672_a(SoundType.field_185851_d);

		// Walks every valid state so each variant demands its own tool and level, e.g. ENDIMIUM
		// needs a level 2 pickaxe while BRANCH takes any axe.
		for (IBlockState state : this.func_176194_O().func_177619_a())
		{
			EnumType type = getEnumType(state);
			this.setHarvestLevel(type.getTool(), type.getToolLevel(), state);
		}
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// An ExtendedBlockState is required because getExtendedState casts the state to
		// IExtendedBlockState to attach the animation property.
		return new ExtendedBlockState(this, new IProperty[] { VARIANT }, new IUnlistedProperty[] { Properties.AnimationProperty });
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// byValue clamps the metadata, so an out-of-range value such as 9 resolves to index 7
		// (REDSANDSTONE) instead of failing.
		return this.func_176223_P().func_177226_a(VARIANT, EnumType.byValue(meta));
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Round-trips with the metadata-to-state mapping above because each variant's value equals
		// its slot in EnumType's lookup array.
		return getEnumType(state).getValue();
	}

	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);

		// Both checks guard the casts below; without the block check a state from another block
		// could reach the IExtendedBlockState cast.
		if (tile instanceof TileEntityDoodad && state.func_177230_c() == this)
		{
			EnumType type = getEnumType(state);
			// The prefix comes from getPrefix, so red sandstone shares sandstone's model state.
			// Glass shards pass 1 where every other variant passes 5.
			return ((IExtendedBlockState) state).withProperty(Properties.AnimationProperty, ((TileEntityDoodad) tile).getModelState(type.getPrefix(), type == EnumType.GLASSSHARDS ? 1 : 5));
		}

		return state;
	}

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityDoodad();
	}

	@Override
	public float func_176195_g(IBlockState state, World world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Bone and glass shards break faster (0.25); every other variant uses 0.75.
		return type != EnumType.BONE && type != EnumType.GLASSSHARDS ? 0.75F : 0.25F;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		EnumType type = getEnumType(state);

		if (type == EnumType.ENDIMIUM)
			return AABB_ENDIMIUM;

		if (type == EnumType.BURNIUM)
			return AABB_BURNIUM;

		return AABB_FLAT;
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
	public boolean func_176214_u(IBlockState state)
	{
		return false;
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos)
	{
		// Runs on any neighbour change; the block only survives while the block beneath is solid
		// on its top face.
		if (!world.isSideSolid(pos.func_177977_b(), EnumFacing.UP, false))
		{
			// Items are spawned with fortune 0 before the block is removed, so breaking the
			// support still yields the normal drops.
			func_176226_b(world, pos, state, 0);
			Function.removeBlock(world, pos, true);
		}
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		EnumType type = getEnumType(state);

		// Each variant reads its own configuration group; red sandstone has a separate group from
		// sandstone even though both share a model prefix.
		switch (type)
		{
			case BRANCH:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.STICK.dropAttempts, Configuration.TWEAKS.DOODADS.STICK.dropChance, Configuration.TWEAKS.DOODADS.STICK.dropCount);
			break;
			case STONE:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.STONE.dropAttempts, Configuration.TWEAKS.DOODADS.STONE.dropChance, Configuration.TWEAKS.DOODADS.STONE.dropCount);
			break;
			case BONE:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.BONE.dropAttempts, Configuration.TWEAKS.DOODADS.BONE.dropChance, Configuration.TWEAKS.DOODADS.BONE.dropCount);
			break;
			case SANDSTONE:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.SANDSTONE.dropAttempts, Configuration.TWEAKS.DOODADS.SANDSTONE.dropChance, Configuration.TWEAKS.DOODADS.SANDSTONE.dropCount);
			break;
			case REDSANDSTONE:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.REDSANDSTONE.dropAttempts, Configuration.TWEAKS.DOODADS.REDSANDSTONE.dropChance, Configuration.TWEAKS.DOODADS.REDSANDSTONE.dropCount);
			break;
			case ENDIMIUM:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.ENDIMIUM.dropAttempts, Configuration.TWEAKS.DOODADS.ENDIMIUM.dropChance, Configuration.TWEAKS.DOODADS.ENDIMIUM.dropCount);
			break;
			case BURNIUM:
				buildDrops(drops, fortune, type, Configuration.TWEAKS.DOODADS.BURNIUM.dropAttempts, Configuration.TWEAKS.DOODADS.BURNIUM.dropChance, Configuration.TWEAKS.DOODADS.BURNIUM.dropCount);
			break;
			case GLASSSHARDS:
			{
				// Metadata 6 equals GLASSSHARDS' value, so shards always drop as the same block
				// variant, ignoring fortune and configuration.
				drops.add(new ItemStack(this, 1, 6));
				break;
			}
		}
	}

	@Override
	public boolean canEntityDestroy(IBlockState state, IBlockAccess world, BlockPos pos, Entity entity)
	{
		EnumType type = getEnumType(state);

		// The dragon cannot destroy endimium doodads; every other entity and variant falls through
		// to the default rule.
		if (entity instanceof EntityDragon && type == EnumType.ENDIMIUM)
			return false;

		return super.canEntityDestroy(state, world, pos, entity);
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		EnumType type = getEnumType(state);
		// Any non-empty feet slot counts as boots; entities that are not living never count as
		// wearing them.
		boolean hasBoots = entity instanceof EntityLivingBase && !((EntityLivingBase) entity).func_184582_a(EntityEquipmentSlot.FEET).func_190926_b();

		// Touching endimium or burnium always hurts for 1.0. Glass shards only hurt when the
		// entity has no boots.
		if (type == EnumType.ENDIMIUM || type == EnumType.BURNIUM || (type == EnumType.GLASSSHARDS && !hasBoots))
			entity.func_70097_a(DamageSource.field_76377_j, 1.0F);
	}

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance)
	{
		EnumType type = getEnumType(world.func_180495_p(pos));
		boolean hasBoots = entity instanceof EntityLivingBase && !((EntityLivingBase) entity).func_184582_a(EntityEquipmentSlot.FEET).func_190926_b();

		// Landing on any of the three hazardous variants costs 2.5, or 1.0 for booted entities on
		// shards. The normal fall handling in super still runs afterwards.
		if (type == EnumType.ENDIMIUM || type == EnumType.BURNIUM || type == EnumType.GLASSSHARDS)
			entity.func_70097_a(DamageSource.field_76377_j, (type == EnumType.GLASSSHARDS && hasBoots) ? 1.0F : 2.5F);

		super.func_180658_a(world, pos, entity, fallDistance);
	}

	@Override
	public int func_180651_a(IBlockState state)
	{
		EnumType type = getEnumType(state);
		// The dropped item's damage value equals the variant's metadata, so a broken doodad keeps
		// its variant as an item.
		return type.value;
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Endimium emits light level 6 and burnium 10; the rest emit none.
		return type == EnumType.ENDIMIUM ? 6 : type == EnumType.BURNIUM ? 10 : 0;
	}

	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}

	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		EnumType type = getEnumType(state);
		// Marking burnium and endimium as cactus-like danger makes mob pathfinding avoid them.
		return type == EnumType.BURNIUM || type == EnumType.ENDIMIUM ? PathNodeType.DANGER_CACTUS : super.getAiPathNodeType(state, world, pos);
	}

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}

	private void buildDrops(NonNullList<ItemStack> drops, int fortune, EnumType type, int dropAttempts, int dropChance, int dropCount)
	{
		// One rebuild regenerates every variant at once and then clears the flag, so later calls
		// reuse the cache until the flag is set again.
		if (Values.rebuildDustList)
		{
			cacheDropList.clear();

			for (EnumType enumType : EnumType.values())
				cacheDropList.put(enumType, generateDropList(enumType));

			Values.rebuildDustList = false;
		}

		List<DropEntry> dropList = cacheDropList.get(type);

		// Fills a variant that is missing from the cache, for example before the first rebuild.
		if (dropList == null)
		{
			dropList = generateDropList(type);
			cacheDropList.put(type, dropList);
		}

		if (dropList != null && !dropList.isEmpty())
		{
			// A negative dropAttempts becomes a random count through getNumber; zero means no roll
			// happens at all.
			int maxAttempts = getNumber(dropAttempts);

			// Each fortune level up to 5 cuts the chance denominator by 10%, with a floor of 2.
			// For example, chance 10 with fortune 3 gives 10 × 0.7 = 7 (1 in 7), and chance 2 with
			// fortune 5 stays 2.
			if (dropChance > 1)
				dropChance = Math.max(2, (int) (dropChance * (1D - (Math.min(fortune, 5) / 10D))));

			if (dropChance > 1)
			{
				// Fortune above 5 adds extra attempts instead, e.g. fortune 8 adds 3. A chance of
				// 1 already succeeds on the first try and needs none.
				if (fortune > 5)
					maxAttempts += (fortune - 5);
			}

			int count = 0;

			// The loop stops at the first successful roll, so at most one batch of picks is added
			// per break.
			while (count < maxAttempts)
			{
				// A chance of 1 always succeeds, and a chance of 0 or below never drops anything.
				if (dropChance > 0 && Function.random.nextInt(dropChance) == 0)
				{
					// Picks are the base count plus 0 to fortune extra. Each pick draws
					// independently from the list, so the same entry can be chosen several times.
					int picks = getNumber(dropCount) + Function.random.nextInt(fortune + 1);
					for (int i = 0; i < picks; i++)
					{
						DropEntry dropEntry = dropList.get(Function.random.nextInt(dropList.size()));
						drops.add(dropEntry.getStack(fortune));
					}

					break;
				}

				count++;
			}
		}
	}

	private int getNumber(int value)
	{
		// A negative value -n yields a random number from 1 to n + 1, e.g. -3 gives nextInt(4) +
		// 1, which is 1 to 4. Non-negative values pass through unchanged.
		if (value < 0)
			return Function.random.nextInt(1 - value) + 1;

		return value;
	}

	private static List<DropEntry> generateDropList(EnumType type)
	{
		// Both stay null for glass shards, which falls through to the empty list at the end.
		String[] whitelist = null;
		String[] blacklist = null;

		//@formatter:off
		switch (type)
		{
			case BRANCH:     whitelist = Configuration.TWEAKS.DOODADS.STICK.whitelist;      blacklist = Configuration.TWEAKS.DOODADS.STICK.blacklist;      break;
			case STONE:      whitelist = Configuration.TWEAKS.DOODADS.STONE.whitelist;      blacklist = Configuration.TWEAKS.DOODADS.STONE.blacklist;      break;
			case BONE:       whitelist = Configuration.TWEAKS.DOODADS.BONE.whitelist;       blacklist = Configuration.TWEAKS.DOODADS.BONE.blacklist;       break;
			case SANDSTONE:  whitelist = Configuration.TWEAKS.DOODADS.SANDSTONE.whitelist;  blacklist = Configuration.TWEAKS.DOODADS.SANDSTONE.blacklist;  break;
			case REDSANDSTONE: whitelist = Configuration.TWEAKS.DOODADS.REDSANDSTONE.whitelist; blacklist = Configuration.TWEAKS.DOODADS.REDSANDSTONE.blacklist;  break;
			case ENDIMIUM:   whitelist = Configuration.TWEAKS.DOODADS.ENDIMIUM.whitelist;   blacklist = Configuration.TWEAKS.DOODADS.ENDIMIUM.blacklist;   break;
			case BURNIUM:    whitelist = Configuration.TWEAKS.DOODADS.BURNIUM.whitelist;    blacklist = Configuration.TWEAKS.DOODADS.BURNIUM.blacklist;    break;
			default: break;
		}
		//@formatter:on

		if (whitelist != null && blacklist != null)
		{
			// <OD,Count>
			Map<String, String> categories = new HashMap<String, String>();

			// <Item,Count>
			Map<ItemStack, String> items = new HashMap<ItemStack, String>();

			// Whitelist entries look like "ore:<name>#<count>" or "<item>[@meta]#<count>". The
			// greedy first group means the last '#' separates the count.
			Pattern patternOre = Pattern.compile("ore:(.*)#(.*)");
			Pattern patternItem = Pattern.compile("(.*)#(.*)");
			Matcher matcher;
			String name;
			String count;

			for (String include : whitelist)
			{
				// Any exception skips only the current entry, so one malformed line does not abort
				// the whole list.
				try
				{
					if (include.startsWith("ore"))
					{
						matcher = patternOre.matcher(include);

						if (matcher.find())
						{
							name = matcher.group(1);
							count = matcher.group(2);

							if (name.contains("*"))
							{
								// Only '*' is turned into a regex wildcard, and String.matches
								// requires the whole ore name to match, e.g. "ingot*" matches
								// "ingotIron" but not "nuggetIron".
								name = name.replaceAll("\\*", ".*");

								for (String entry : OreDictionary.getOreNames())
								{
									if (entry.matches(name))
										categories.put(entry, count);
								}
							}
							else
								categories.put(name, count);
						}
					}
					else
					{
						matcher = patternItem.matcher(include);

						if (matcher.find())
						{
							Pair<ResourceLocation, Integer> data = getItemData(matcher.group(1), false);

							if (data != null)
							{
								Item item = Item.field_150901_e.func_82594_a(data.getKey());

								if (item != null)
								{
									// Whitelist items without "@meta" default to meta 0
									// (defaultWild false), and an explicit wildcard is also stored
									// as 0, since a dropped stack needs a concrete damage value.
									ItemStack stack = new ItemStack(item, 1, data.getValue() == OreDictionary.WILDCARD_VALUE ? 0 : data.getValue());
									items.put(stack, matcher.group(2));
								}
							}
						}
					}
				}
				catch (Exception ex)
				{}
			}

			// Ore blacklist entries are applied to the ore names before they are expanded into
			// stacks, so they can only cancel ore-based whitelist entries.
			for (String exclude : blacklist)
			{
				if (exclude.startsWith("ore"))
				{
					// Skips the four-character "ore:" prefix; blacklist entries carry no "#count"
					// part.
					name = exclude.substring(4);

					if (name.contains("*"))
					{
						name = name.replaceAll("\\*", ".*");

						for (String entry : OreDictionary.getOreNames())
						{
							if (entry.matches(name))
								categories.remove(entry);
						}
					}
					else
						categories.remove(name);
				}
			}

			for (Map.Entry<String, String> ore : categories.entrySet())
			{
				// Each surviving ore name contributes only the first stack registered under it,
				// with the count from its whitelist entry.
				NonNullList<ItemStack> odList = OreDictionary.getOres(ore.getKey());

				if (!odList.isEmpty())
					items.put(odList.get(0), ore.getValue());
			}

			// Matches are collected first and removed after the loop because removing from the map
			// while iterating its entry set would fail.
			List<ItemStack> listRemove = new ArrayList<ItemStack>();

			for (String exclude : blacklist)
			{
				if (!exclude.startsWith("ore"))
				{
					// This runs after ore expansion, so an item blacklist entry also removes
					// stacks that entered through an ore name.
					Pair<ResourceLocation, Integer> data = getItemData(exclude, true);

					if (data != null)
					{
						for (Map.Entry<ItemStack, String> item : items.entrySet())
						{
							ItemStack stack = item.getKey();

							// The ore dictionary wildcard meta matches any damage
							// value. A blacklist item with no "@meta" defaults to it.
							if (stack.func_77973_b().getRegistryName().equals(data.getKey()) && (data.getValue() == OreDictionary.WILDCARD_VALUE || data.getValue() == stack.func_77952_i()))
								listRemove.add(stack);
						}
					}
				}
			}

			for (ItemStack stack : listRemove)
				items.remove(stack);

			List<DropEntry> entryList = new ArrayList<DropEntry>();

			for (Map.Entry<ItemStack, String> item : items.entrySet())
			{
				// The count text ("3" or "2-4") is parsed into a range by DropEntry.create.
				DropEntry entry = DropEntry.create(item.getKey(), item.getValue());

				if (entry != null)
					entryList.add(entry);
			}

			return entryList;
		}

		return new ArrayList<DropEntry>();
	}

	private static Pair<ResourceLocation, Integer> getItemData(String data, boolean defaultWild)
	{
		if (!Strings.isNullOrEmpty(data))
		{
			String name = data;
			// The whitelist wants a concrete meta (0), while the blacklist defaults to the
			// wildcard so a bare item id matches every damage value.
			int meta = defaultWild ? OreDictionary.WILDCARD_VALUE : 0;

			if (data.contains("@"))
			{
				// Entries such as "modid:item@4" give name "modid:item" and meta 4. An unparseable
				// meta keeps the default, and a negative one becomes the wildcard.
				String[] split = data.split("@");
				name = split[0];

				try
				{
					meta = Integer.parseInt(split[1]);
				}
				catch (Exception ex)
				{}

				if (meta < 0)
					meta = OreDictionary.WILDCARD_VALUE;
			}

			ResourceLocation resource = null;

			try
			{
				// A name the ResourceLocation constructor rejects leaves resource null, so the
				// method returns null and callers skip the entry.
				resource = new ResourceLocation(name);
			}
			catch (Exception ex)
			{}

			if (resource != null)
				return Pair.of(resource, meta);
		}

		return null;
	}

	// Falls back to BRANCH when the state has no variant property
	public static EnumType getEnumType(IBlockState state)
	{
		EnumType type;

		try
		{
			type = state.func_177229_b(VARIANT);
		}
		catch (Exception ex)
		{
			type = EnumType.BRANCH;
			// The fallback is reported through Terraqueous with the offending state so the problem
			// shows up in logs instead of crashing.
			Terraqueous.errorPropertyNotFound("BlockDoodad.VARIANT", "BRANCH", state.toString());
		}

		return type;
	}

	/**
	 * Each variant carries its metadata value (also its index in the lookup array), its harvest
	 * tool and level, and a sound type.
	 */
	public static enum EnumType implements IStringSerializable
	{
		//@formatter:off
		BRANCH       (0, "axe",     0, SoundType.field_185848_a),
		STONE        (1, "pickaxe", 0, SoundType.field_185851_d),
		BONE         (2, "shovel",  0, SoundType.field_185851_d),
		SANDSTONE    (3, "pickaxe", 0, SoundType.field_185851_d),
		/**
		 * Endimium needs a level 2 tool and burnium level 1; every other variant can be harvested
		 * at level 0.
		 */
		ENDIMIUM     (4, "pickaxe", 2, SoundType.field_185853_f),
		BURNIUM      (5, "pickaxe", 1, SoundType.field_185853_f),
		GLASSSHARDS  (6, "shovel",  0, SoundType.field_185853_f),
		REDSANDSTONE (7, "pickaxe", 0, SoundType.field_185851_d);
		//@formatter:on

		private final byte value;
		private final String tool;
		private final byte toolLevel;
		private final SoundType soundType;

		private EnumType(int value, String tool, int toolLevel, SoundType soundType)
		{
			this.value = (byte) value;
			this.tool = tool;
			this.toolLevel = (byte) toolLevel;
			this.soundType = soundType;
		}

		public byte getValue()
		{
			return this.value;
		}

		public String getTool()
		{
			return this.tool;
		}

		public byte getToolLevel()
		{
			return this.toolLevel;
		}

		public SoundType getSoundType()
		{
			return this.soundType;
		}

		public IBlockState state()
		{
			// Returns null until Values.blockDoodad has been assigned, so callers must not use
			// this before the block exists.
			if (Values.blockDoodad != null)
				return Values.blockDoodad.func_176223_P().func_177226_a(VARIANT, this);

			return null;
		}

		/**
		 * Sized to hold values 0 to 7; a variant with a value of 8 or more would throw during
		 * class initialisation.
		 */
		private static final EnumType[] array = new EnumType[8];

		static
		{
			for (EnumType value : values())
				array[value.getValue()] = value;
		}

		public static EnumType byValue(int value)
		{
			// Values are clamped into range first, e.g. -1 reads slot 0 (BRANCH). An empty slot
			// also falls back to BRANCH.
			EnumType type = array[MathHelper.func_76125_a(value, 0, array.length - 1)];
			return type == null ? EnumType.BRANCH : type;
		}

		@Override
		public String func_176610_l()
		{
			return this.toString();
		}

		@Override
		public String toString()
		{
			// The lower-case enum name doubles as the serialized property value used in state and
			// model names.
			return this.name().toLowerCase();
		}

		public String getPrefix()
		{
			// Maps variants that share assets onto one prefix: branch becomes "stick",
			// redsandstone becomes "sandstone" and glassshards becomes "shards".
			return this.func_176610_l().replace("branch", "stick").replace("redsandstone", "sandstone").replace("glassshards", "shards");
		}
	}

	/**
	 * Holds one droppable template stack together with the count range parsed from its
	 * configuration entry.
	 */
	private static class DropEntry
	{
		private final ItemStack stack;
		private final int min;
		private final int max;

		public static DropEntry create(@Nonnull ItemStack stack, String count)
		{
			int min = 1;
			int max = 1;

			try
			{
				// "2-4" sets min 2 and max 4, and "3" sets both to 3. Any parse failure keeps
				// whatever was already set, so "2-x" leaves min 2 and max 1, which the constructor
				// reorders to 1..2.
				if (count.contains("-"))
				{
					min = Integer.parseInt(count.split("-")[0]);
					max = Integer.parseInt(count.split("-")[1]);
				}
				else
					min = max = Integer.parseInt(count);
			}
			catch (Exception ex)
			{}

			return new DropEntry(stack, min, max);
		}

		private DropEntry(ItemStack stack, int min, int max)
		{
			this.stack = stack;
			// The bounds are ordered here so min ≤ max whichever way round the configuration wrote
			// them.
			this.min = min < max ? min : max;
			this.max = max > min ? max : min;
		}

		@Nonnull
		public ItemStack getStack(int fortune)
		{
			// The cached template is copied so resizing the returned stack never alters the shared
			// entry.
			ItemStack returnStack = this.stack.func_77946_l();
			// For differing bounds this yields min to max - 1, e.g. "2-4" gives 2 or 3.
			int count = this.max == this.min ? this.max : Function.random.nextInt(this.max - this.min) + min;

			int boost = fortune;

			// Up to fortune 5 the bonus equals the level. Beyond it growth slows, e.g. fortune 9
			// gives (4 / 2) + 1 = 3, so the bonus is 5 + 3 + 0..2, which is 8 to 10.
			if (fortune > 5)
			{
				fortune = ((fortune - 5) / 2) + 1;
				boost = 5 + fortune + Function.random.nextInt(fortune);
			}

			// The final count is clamped to at least 1 and at most the item's maximum stack size.
			returnStack.func_190920_e(MathHelper.func_76125_a(count + boost, 1, returnStack.func_77976_d()));
			return returnStack;
		}
	}
}
