/*
 * Holds the shared cloud definitions (material, sound, block-state properties and cloud types) and
 * three static registries. The registries are block metadata ranges that count as clouds, items
 * whose carrier may walk on clouds, and per-player walk grants kept by source name. isCloud and
 * getKickable read the block registry through getAddedRange. canWalkOnClouds checks the grants
 * first and then scans the inventory against the item registry. All of this state is static, so
 * every world and caller in the process sees the same entries.
 */
package dallelin.terraqueous.api.cloud;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The cloud rules shared by every cloud block: what counts as a cloud, and who can walk on one.
 * Other mods add their own cloud blocks and cloud-walk items through the IMC keys addCloudBlock and
 * addCloudWalkItem.
 */
public class CloudAPI
{
	public static final Material materialCloud = new Material(new MapColor(0xFFFFFF));
	public static final SoundType soundTypeCloud = new SoundType(1.0F, 1.0F, SoundEvents.field_187807_fF, SoundEvents.field_187815_fJ, SoundEvents.field_187813_fI, SoundEvents.field_187811_fH, SoundEvents.field_187809_fG);

	public static final PropertyEnum<CloudType> VARIANT = PropertyEnum.func_177709_a("cloudvariant", CloudType.class);
	public static final PropertyBool KICKABLE = PropertyBool.func_177716_a("kickable");

	/** Blocks of other mods that count as clouds: registry name to {minMeta, maxMeta, kickable}. */
	private static final Map<ResourceLocation, int[]> cloudBlocks = new HashMap<ResourceLocation, int[]>();
	/** Items that let the player carrying them walk on clouds: registry name to the metadata that counts. */
	private static final Map<ResourceLocation, Set<Integer>> cloudWalkItems = new HashMap<ResourceLocation, Set<Integer>>();
	/** Players granted cloud walk, each grant kept under the source that gave it. */
	private static final Map<UUID, Set<String>> cloudWalkers = new HashMap<UUID, Set<String>>();

	protected static Logger logCloud = LogManager.getLogger("Terraqueous|CloudAPI");

	/**
	 * Any exception from the property lookup, as for a state that has no VARIANT, gives LIGHT.
	 */
	public static CloudType getCloudType(IBlockState state)
	{
		try { return state.func_177229_b(VARIANT); }
		catch (Exception e) { return CloudType.LIGHT; }
	}

	/**
	 * This mod's states answer from their own KICKABLE property, and other states fall back to the
	 * flag stored by addCloudBlock. For example, with a stored entry of {0, 3, 1}, metadata 2
	 * gives true, while metadata 5 is outside the range and gives false.
	 */
	public static boolean getKickable(IBlockState state)
	{
		if (state.func_177228_b().containsKey(KICKABLE)) return state.func_177229_b(KICKABLE);
		int[] range = getAddedRange(state);
		return range != null && range[2] != 0;
	}

	/** This mod's cloud blocks are made of cloud; other blocks count when added for their metadata. */
	public static boolean isCloud(IBlockState state)
	{
		return state.func_185904_a() == materialCloud || getAddedRange(state) != null;
	}

	/**
	 * Returns the stored {min, max, kickable} entry only when the state's metadata lies within
	 * min..max inclusive, and null otherwise. This one check serves both isCloud and getKickable.
	 */
	private static int[] getAddedRange(IBlockState state)
	{
		Block block = state.func_177230_c();
		int[] range = cloudBlocks.get(block.getRegistryName());
		if (range == null) return null;
		int meta = block.func_176201_c(state);
		return meta >= range[0] && meta <= range[1] ? range : null;
	}

	public static boolean canPlaceCloudAt(World world, BlockPos pos)
	{
		// Only y from 0 to 255 is accepted, and the block now at pos must also answer true to
		// func_176200_f.
		return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos);
	}

	public static void grantCloudWalk(EntityPlayer player, String source)
	{
		Set<String> sources = cloudWalkers.get(player.func_110124_au());
		// The set is created on a player's first grant, and because it is a set, the same source
		// granting twice leaves a single entry.
		if (sources == null) cloudWalkers.put(player.func_110124_au(), sources = new HashSet<String>());
		sources.add(source);
	}

	public static void revokeCloudWalk(EntityPlayer player, String source)
	{
		Set<String> sources = cloudWalkers.get(player.func_110124_au());
		// The player's entry is dropped once its last source is removed, which keeps the
		// containsKey test in canWalkOnClouds true exactly while some grant remains. Revoking a
		// source that was never granted does nothing.
		if (sources != null && sources.remove(source) && sources.isEmpty()) cloudWalkers.remove(player.func_110124_au());
	}

	/** A player walks on clouds when granted cloud walk by any source, or when carrying a cloud-walk item. */
	public static boolean canWalkOnClouds(Entity entity)
	{
		if (!(entity instanceof EntityPlayer)) return false;
		EntityPlayer player = (EntityPlayer) entity;
		// Grants are checked before the inventory scan, so a granted player skips the loop.
		if (cloudWalkers.containsKey(player.func_110124_au())) return true;
		for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++)
		{
			ItemStack stack = player.field_71071_by.func_70301_a(slot);
			if (stack.func_190926_b()) continue;
			Set<Integer> metas = cloudWalkItems.get(stack.func_77973_b().getRegistryName());
			// A 32767 in the set matches any metadata of the item. For example,
			// addCloudWalkItem(name, 32767) covers every damage value, while adding 3 matches only
			// stacks with metadata 3.
			if (metas != null && (metas.contains(stack.func_77960_j()) || metas.contains(32767))) return true;
		}
		return false;
	}

	/** Makes the block count as a cloud for metadata minMeta to maxMeta; kickable is what getKickable answers for it. */
	public static void addCloudBlock(String registryName, int minMeta, int maxMeta, boolean kickable)
	{
		ResourceLocation name = new ResourceLocation(registryName);
		// Names not found in the block registry are logged and skipped, so no entry is ever stored
		// for them.
		if (!Block.field_149771_c.func_148741_d(name))
		{
			logCloud.error("Cannot add cloud block '" + registryName + "': no block is registered under that name.");
			return;
		}
		// Min and max are sorted first, so (5, 2) stores {2, 5}. A later call for the same name
		// replaces the earlier range rather than widening it. The kickable flag is kept as 1 or 0
		// in the third slot.
		cloudBlocks.put(name, new int[] { Math.min(minMeta, maxMeta), Math.max(minMeta, maxMeta), kickable ? 1 : 0 });
	}

	/** Lets players carrying the item with this metadata (32767 for any) walk on clouds. */
	public static void addCloudWalkItem(String registryName, int meta)
	{
		ResourceLocation name = new ResourceLocation(registryName);
		Item item = Item.field_150901_e.func_82594_a(name);
		if (item == null)
		{
			logCloud.error("Cannot add cloud walk item '" + registryName + "': no item is registered under that name.");
			return;
		}
		// Metadata values for one item add up across calls, and adding the same value twice leaves
		// one entry.
		Set<Integer> metas = cloudWalkItems.get(name);
		if (metas == null) cloudWalkItems.put(name, metas = new HashSet<Integer>());
		metas.add(meta);
	}

	/**
	 * The id is a plain number for each type, and the lower-case name is what func_176610_l
	 * returns as the property value.
	 */
	public static enum CloudType implements IStringSerializable
	{
		LIGHT(0), DENSE(1), STORM(2);

		private final byte id;

		private CloudType(int id) { this.id = (byte) id; }

		public byte getID() { return id; }

		/** Any id from 0 to 7 is taken; ids past the last type give the last type. */
		public static CloudType byID(int id) { return values()[MathHelper.func_76125_a(id, 0, values().length - 1)]; }

		@Override
		public String func_176610_l() { return toString(); }

		@Override
		public String toString() { return name().toLowerCase(); }
	}
}
