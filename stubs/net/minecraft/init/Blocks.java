// Stand-in for Minecraft's Blocks: only the members this mod calls, each registered under its vanilla name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Blocks
{
	public static final Block field_150350_a = register("air", new Block(Material.field_151579_a)
	{
		@Override
		public boolean func_149662_c(net.minecraft.block.state.IBlockState state) { return false; }

		@Override
		public boolean func_149686_d(net.minecraft.block.state.IBlockState state) { return false; }

		@Override
		public net.minecraft.util.math.AxisAlignedBB func_180646_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos) { return field_185506_k; }
	});
	public static final Block field_150322_A = register("sandstone", new Block(Material.field_151576_e));
	public static final Block field_150325_L = register("wool", new net.minecraft.block.BlockColored(Material.field_151580_n));
	public static final net.minecraft.block.BlockFlower field_150328_O = (net.minecraft.block.BlockFlower) register("red_flower", new net.minecraft.block.BlockFlower());
	public static final Block field_150329_H = register("tallgrass", new net.minecraft.block.BlockTallGrass());
	public static final Block field_150340_R = register("gold_block", new Block(Material.field_151573_f));
	public static final Block field_150345_g = register("sapling", new net.minecraft.block.BlockBush() {});
	public static final Block field_150346_d = register("dirt", new Block(Material.field_151578_c));
	public static final Block field_150349_c = register("grass", new Block(Material.field_151577_b));
	public static final Block field_150353_l = register("lava", new net.minecraft.block.BlockStaticLiquid(Material.field_151587_i));
	public static final Block field_150351_n = register("gravel", new Block(Material.field_151595_p));
	public static final Block field_150354_m = register("sand", new net.minecraft.block.BlockSand());
	public static final Block field_150355_j = register("water", new net.minecraft.block.BlockStaticLiquid(Material.field_151586_h));
	public static final Block field_150359_w = register("glass", new Block(Material.field_151592_s));
	public static final Block field_150371_ca = register("quartz_block", new Block(Material.field_151576_e));
	public static final Block field_150377_bs = register("end_stone", new Block(Material.field_151576_e));
	public static final Block field_150381_bn = register("enchanting_table", new Block(Material.field_151576_e));
	public static final Block field_150397_co = register("stained_glass_pane", new net.minecraft.block.BlockColored(Material.field_151592_s));
	public static final Block field_150399_cn = register("stained_glass", new net.minecraft.block.BlockColored(Material.field_151592_s));
	public static final Block field_150405_ch = register("hardened_clay", new Block(Material.field_151576_e));
	public static final Block field_150406_ce = register("stained_hardened_clay", new net.minecraft.block.BlockColored(Material.field_151576_e));
	public static final Block field_150410_aZ = register("glass_pane", new Block(Material.field_151592_s));
	public static final Block field_150424_aL = register("netherrack", new Block(Material.field_151576_e));
	public static final Block field_150425_aM = register("soul_sand", new Block(Material.field_151595_p));
	public static final Block field_150432_aD = register("ice", new Block(Material.field_151588_w));
	public static final net.minecraft.block.BlockCactus field_150434_aF = (net.minecraft.block.BlockCactus) register("cactus", new net.minecraft.block.BlockCactus());
	public static final net.minecraft.block.BlockDoublePlant field_150398_cm = (net.minecraft.block.BlockDoublePlant) register("double_plant", new net.minecraft.block.BlockDoublePlant());
	public static final Block field_150457_bL = register("flower_pot", new Block(Material.field_151585_k));
	public static final Block field_150458_ak = register("farmland", new Block(Material.field_151578_c));
	public static final Block field_150480_ab = register("fire", new net.minecraft.block.BlockFire());
	public static final Block field_180395_cM = register("red_sandstone", new Block(Material.field_151576_e));
	/** Always powered: gives full redstone power to every side. */
	public static final Block field_150451_bX = register("redstone_block", new Block(Material.field_151573_f)
	{
		@Override
		public boolean func_149744_f(net.minecraft.block.state.IBlockState state) { return true; }

		@Override
		public int func_180656_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos, net.minecraft.util.EnumFacing side) { return 15; }
	});

	/** Adds the block, and its item form, to the game's registries under its vanilla name. */
	private static Block register(String name, Block block)
	{
		block.setRegistryName(name);
		// Registers by name only in this stub; Minecraft also gives each block a fixed numeric id.
		Block.field_149771_c.func_82595_a(block.getRegistryName(), block);
		// Gives every block but air an item form here; Minecraft gives none to water, lava or
		// fire.
		if (!"air".equals(name))
		{
			ItemBlock item = new ItemBlock(block);
			item.setRegistryName(name);
			net.minecraft.item.Item.field_150901_e.func_82595_a(item.getRegistryName(), item);
		}
		return block;
	}
}
