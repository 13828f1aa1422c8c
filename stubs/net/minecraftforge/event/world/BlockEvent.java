// Stand-in for Forge's BlockEvent: only the members this mod calls.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event
{
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state)
	{
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public World getWorld() { return world; }

	public BlockPos getPos() { return pos; }

	public IBlockState getState() { return state; }

	public static class HarvestDropsEvent extends BlockEvent
	{
		private final int fortuneLevel;
		private final List<ItemStack> drops;
		private final boolean isSilkTouching;
		private float dropChance;
		private final EntityPlayer harvester;

		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching)
		{
			super(world, pos, state);
			this.fortuneLevel = fortuneLevel;
			this.dropChance = dropChance;
			this.drops = drops;
			this.harvester = harvester;
			this.isSilkTouching = isSilkTouching;
		}

		public int getFortuneLevel() { return fortuneLevel; }

		public List<ItemStack> getDrops() { return drops; }

		public boolean isSilkTouching() { return isSilkTouching; }

		public float getDropChance() { return dropChance; }

		public void setDropChance(float dropChance) { this.dropChance = dropChance; }

		public EntityPlayer getHarvester() { return harvester; }
	}

	/** A player is about to break the block; cancelling keeps it, and it says the experience the break drops. */
	@net.minecraftforge.fml.common.eventhandler.Cancelable
	public static class BreakEvent extends BlockEvent
	{
		/**
		 * The experience is fixed once built: this stub has no setExpToDrop, unlike Forge, where
		 * handlers can change it.
		 */
		private int exp;

		/**
		 * The player only feeds the experience sum and is not kept; Forge's BreakEvent keeps it
		 * and returns it from getPlayer.
		 */
		public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player)
		{
			super(world, pos, state);
			if (state == null || !state.func_177230_c().canHarvestBlock(world, pos, player)
					|| state.func_177230_c().canSilkHarvest(world, pos, state, player) && net.minecraft.enchantment.EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_185306_r, player.func_184614_ca()) > 0)
				this.exp = 0;
			else
				this.exp = state.func_177230_c().getExpDrop(state, world, pos, net.minecraft.enchantment.EnchantmentHelper.func_77506_a(net.minecraft.init.Enchantments.field_185308_t, player.func_184614_ca()));
		}

		public int getExpToDrop() { return exp; }
	}
}
