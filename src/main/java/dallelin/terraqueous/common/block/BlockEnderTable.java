/*
 * Replaces the enchanting table with a block that creates a TileEntityEnderTable and opens GUI 6
 * on a plain right-click. Sneaking while holding field_151122_aG turns the block into the default
 * state of Blocks.field_150381_bn and gives the player the "ender_book" stack, using up one held
 * item unless field_75098_d is set. On the client it emits particles above the table aimed at
 * nearby blocks that give enchant power.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.BlockEnchantmentTable;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;

public class BlockEnderTable extends BlockEnchantmentTable
{
	public BlockEnderTable()
	{
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185851_d);
		func_149711_c(5.0F);
		func_149752_b(2000.0F);
		setHarvestLevel("pickaxe", 2);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityEnderTable();
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack heldItem = player.func_184586_b(hand);

		// Any sneaking click is consumed and returns true, even when the held item does not match
		// and nothing happens.
		if (player.func_70093_af())
		{
			if (!heldItem.func_190926_b() && heldItem.func_77973_b() == Items.field_151122_aG)
			{
				if (!player.field_71075_bZ.field_75098_d) heldItem.func_190918_g(1);
				Function.setBlock(world, pos, Blocks.field_150381_bn.func_176223_P(), true);
				Function.giveItem(player, Values.stacks.get("ender_book"));
			}

			return true;
		}

		TileEntity tileentity = world.func_175625_s(pos);

		// Without a TileEntityEnderTable at this position the click is not handled.
		if (tileentity instanceof TileEntityEnderTable)
		{
			player.openGui(Terraqueous.INSTANCE, 6, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			return true;
		}

		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random rand)
	{
		// Scans the ring at distance 2 around the table, at table level and one block up.
		for (int sX = -2; sX <= 2; ++sX)
		{
			for (int sZ = -2; sZ <= 2; ++sZ)
			{
				// For inner columns, z jumps from -1 to 2, skipping the 3x3 core; for sX = 0, only
				// z = -2 and z = 2 are checked.
				if (sX > -2 && sX < 2 && sZ == -1) sZ = 2;

				// Each ring column gets a 1-in-16 chance per call.
				if (rand.nextInt(16) == 0)
				{
					for (int sY = 0; sY <= 1; ++sY)
					{
						BlockPos sPos = pos.func_177982_a(sX, sY, sZ);

						if (world.func_180495_p(sPos).func_177230_c().getEnchantPowerBonus(world, sPos) > 0.0F)
						{
							// The cell halfway toward the source, using integer halves (for
							// example, (-2, 1) becomes (-1, 0)), must be air; otherwise the upper
							// level of that column is skipped as well.
							if (!world.func_175623_d(pos.func_177982_a(sX / 2, 0, sZ / 2))) break;
							
							// One particle in four is a portal particle; the rest are enchantment
							// particles.
							if (rand.nextInt(4) == 0)
							{
								world.func_175688_a(EnumParticleTypes.PORTAL, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 2.0D, pos.func_177952_p() + 0.5D, sX + rand.nextFloat() - 0.5D, sY - rand.nextFloat() - 1.0F, sZ + rand.nextFloat() - 0.5D, new int[0]);
							}
							else
							{
								world.func_175688_a(EnumParticleTypes.ENCHANTMENT_TABLE, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 2.0D, pos.func_177952_p() + 0.5D, sX + rand.nextFloat() - 0.5D, sY - rand.nextFloat() - 1.0F, sZ + rand.nextFloat() - 0.5D, new int[0]);
							}
						}
					}
				}
			}
		}
	}

}
