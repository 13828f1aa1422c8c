/*
 * Registers Industrial Foregoing harvest rules for the mod's flower clusters, fruiting plants and
 * banana stalks when the plant registry event fires, skipping any whose Values entries are null.
 * CommonRecollectable fixes the shared parts: each harvest fills a fresh drop list while the
 * subclass changes the world, the type is always PLANT and the next plant is always checked.
 * Subclasses choose which states they accept in canBeHarvested and what doHarvestOperation drops
 * and leaves behind.
 */
package dallelin.terraqueous.modintegration.mfr;

import com.buuz135.industrial.api.plant.PlantRecollectable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPlants;
import dallelin.terraqueous.common.block.BlockTreeFoliageCB;

public class Recollectable
{
	@SubscribeEvent
	public void register(RegistryEvent.Register<PlantRecollectable> event)
	{
		IForgeRegistry<PlantRecollectable> registry = event.getRegistry();
		// Both blocks are needed, since harvesting turns a cluster into a single flower.
		if (Values.blockFlowerSingle != null && Values.blockFlowerCluster != null) registry.register(new Flowers("flowers"));
		if (Values.itemMultiFood != null)
		{
			if (Values.blockPlants != null) registry.register(new Plants("plants"));
			if (Values.blockTreeFoliageCB != null) registry.register(new BananaStalk("bananastalk"));
		}
	}
	
	private static abstract class CommonRecollectable extends PlantRecollectable
	{
		CommonRecollectable(String unlocalizedName)
		{
			super(unlocalizedName);
		}
		
		@Override
		public final List<ItemStack> doHarvestOperation(World world, BlockPos pos, IBlockState state)
		{
			// Subclasses add into this list in place, and it is returned as is.
			NonNullList<ItemStack> drops = NonNullList.func_191196_a();
			doHarvestOperation(drops, world, pos, state);
			return drops;
		}
		
		protected abstract void doHarvestOperation(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state);
		
		@Override
		public final boolean shouldCheckNextPlant(World world, BlockPos pos, IBlockState state)
		{
			return true;
		}
		
		@Override
		public final List<String> getRecollectablesNames()
		{
			List<String> names = new ArrayList<String>();
			getNames(names);
			return names;
		}
		
		protected abstract void getNames(List<String> names);
		
		@Override
		public final Type getRecollectableType()
		{
			return Type.PLANT;
		}
	}
	
	public static class Flowers extends CommonRecollectable
	{
		Flowers(String unlocalizedName)
		{
			super(unlocalizedName);
		}
		
		@Override
		public boolean canBeHarvested(World world, BlockPos pos, IBlockState state)
		{
			return (state.func_177230_c() == Values.blockFlowerCluster);
		}
		
		@Override
		public void doHarvestOperation(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state)
		{
			// The cluster's metadata is the colour, kept by both the placed single flower and the
			// drop, which is 1 or 2 flowers from nextInt(2) + 1.
			int flower = state.func_177230_c().func_176201_c(state);
			Function.setBlock(world, pos, Values.blockFlowerSingle.func_176203_a(flower), true);
			drops.add(new ItemStack(Values.blockFlowerSingle, world.field_73012_v.nextInt(2) + 1, flower));
		}
		
		@Override
		public void getNames(List<String> names)
		{
			String cluster = Localization.get("tile.terraqueous.flower.group.name");
			// One name for each metadata 0 to 15, from that value's dye colour plus the cluster
			// name.
			for (byte damage = 0; damage < 16; damage++)
			{
				String color = EnumDyeColor.func_176766_a(damage).func_176762_d();
				names.add(Localization.get("tile.terraqueous.flower." + color + ".name") + " " + cluster);
			}
		}
	}
	
	public static class Plants extends CommonRecollectable
	{
		Plants(String unlocalizedName)
		{
			super(unlocalizedName);
		}
		
		@Override
		public boolean canBeHarvested(World world, BlockPos pos, IBlockState state)
		{
			if (state.func_177230_c() instanceof BlockPlants)
			{
				BlockPlants.EnumType type = BlockPlants.getEnumType(state);
				// Accepts any variant ending in fruit or stem, though doHarvestOperation acts only
				// on cactus fruit and pineapple variants; other accepted states give no drops.
				return (type.func_176610_l().endsWith("fruit") || type.func_176610_l().endsWith("stem"));
			}
			
			return false;
		}
		
		@Override
		public void doHarvestOperation(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state)
		{
			BlockPlants.EnumType type = BlockPlants.getEnumType(state);
			if (type == BlockPlants.EnumType.CACTUS_FRUIT)
			{
				drops.add(Values.stacks.get("pricklypear", world.field_73012_v.nextInt(2) + 1));
				// The cactus stays: the block switches back to the large cactus variant while 1 or
				// 2 prickly pears drop.
				Function.setBlock(world, pos, state.func_177226_a(BlockPlants.VARIANT, BlockPlants.EnumType.CACTUS_LARGE), true);
			}
			else if (type == BlockPlants.EnumType.PINEAPPLE_FRUIT)
			{
				drops.add(Values.stacks.get("pineapple"));
				Function.removeBlock(world, pos, true);
			}
			else if (type.func_176610_l().startsWith("pineapple"))
			{
				// Other pineapple variants look at the block directly above; unless it is
				// pineapple fruit, nothing drops or changes.
				pos = pos.func_177984_a();
				state = world.func_180495_p(pos);
				if (state.func_177230_c() instanceof BlockPlants && BlockPlants.getEnumType(state) == BlockPlants.EnumType.PINEAPPLE_FRUIT)
				{
					drops.add(Values.stacks.get("pineapple"));
					Function.removeBlock(world, pos, true);
				}
			}
		}
		
		@Override
		public void getNames(List<String> names)
		{
			names.add(Localization.get("tile.terraqueous.plants.pineapple.plant.name"));
			names.add(Localization.get("tile.terraqueous.plants.cactus.name"));
		}
	}
	
	public static class BananaStalk extends CommonRecollectable
	{
		BananaStalk(String unlocalizedName)
		{
			super(unlocalizedName);
		}
		
		@Override
		public boolean canBeHarvested(World world, BlockPos pos, IBlockState state)
		{
			return isStalk(state);
		}
		
		private boolean isStalk(IBlockState state)
		{
			Block block = state.func_177230_c();
			if (block instanceof BlockTreeFoliageCB)
			{
				int meta = block.func_176201_c(state);
				// Only metadata 8 to 11 counts as stalk.
				return (meta >= 8 && meta <= 11);
			}
			return false;
		}
		
		@Override
		protected void doHarvestOperation(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state)
		{
			Block block = state.func_177230_c();
			int meta = block.func_176201_c(state);
			// Drops of every stalk in the column, not just this one, are gathered through this
			// block's getDrops before each removal.
			block.getDrops(drops, world, pos, state, 0);
			Function.removeBlock(world, pos, true);
			
			BlockPos.MutableBlockPos sPos = new BlockPos.MutableBlockPos(pos);
			IBlockState sState;
			
			// With metadata 8 the blocks below are left; otherwise the walk goes down, stopping at
			// the first non-stalk and going no lower than y 1.
			if (meta != 8)
			{
				while (sPos.func_177956_o() > 1)
				{
					sPos.func_185336_p(sPos.func_177956_o() - 1);
					sState = world.func_180495_p(sPos);
					if (!isStalk(sState)) break;
					block.getDrops(drops, world, sPos, sState, 0);
					Function.removeBlock(world, sPos, true);
				}
			}
			
			// Back at the start height, the walk goes up to at most world height minus one. E.g.
			// from y 64 with meta 9 and stalks at 62 to 66, the down walk takes 63 and 62 and
			// stops at 61, and this one takes 65 and 66 and stops at 67.
			sPos.func_185336_p(pos.func_177956_o());
			while (sPos.func_177956_o() < world.func_72940_L() - 1)
			{
				sPos.func_185336_p(sPos.func_177956_o() + 1);
				sState = world.func_180495_p(sPos);
				if (!isStalk(sState)) break;
				block.getDrops(drops, world, sPos, sState, 0);
				Function.removeBlock(world, sPos, true);
			}
		}
		
		@Override
		public void getNames(List<String> names)
		{
			names.add(Localization.get("tile.terraqueous.foliage.banana.stalk.name"));
		}
	}
}
