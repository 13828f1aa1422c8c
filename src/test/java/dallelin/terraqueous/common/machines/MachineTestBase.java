/*
 * Shared setup for the machine tests. Once per class it starts the mod and makes sure the iron axe
 * recipe exists. Before each test it builds a fresh world with a player standing 3 blocks south of
 * POS and facing it. Subclasses place and open machines with place and open, run them with tick,
 * and check saves with reload.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.oredict.ShapedOreRecipe;

import org.junit.Before;
import org.junit.BeforeClass;

import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;

/**
 * A fresh world with a player beside the spot where the machines go. The game's iron axe recipe is
 * there for the benches; the furnaces smelt the mod's iron dust into iron ingots.
 */
public abstract class MachineTestBase
{
	protected static final ResourceLocation IRON_AXE = new ResourceLocation("minecraft", "iron_axe");
	protected static final BlockPos POS = new BlockPos(0, 64, 0);
	protected WorldServer world;
	protected EntityPlayerMP player;

	@BeforeClass
	public static void startMod()
	{
		ModFixture.start();
		// The recipe is registered only when absent, because every test class runs this and the
		// same name would otherwise be registered twice.
		if (!CraftingManager.field_193380_a.func_148741_d(IRON_AXE))
			CraftingManager.func_193372_a(IRON_AXE, new ShapedOreRecipe(null, new ItemStack(Items.field_151036_c), "II", "IS", " S", 'I', Items.field_151042_j, 'S', Items.field_151055_y));
	}

	@Before
	public void newWorld()
	{
		world = ModFixture.world();
		// A fixed seed makes the world's random rolls the same in every run.
		world.field_73012_v = new Random(1);
		// Standing at z 3.5 and facing POS at z 0 is what makes placed machines face south.
		player = ModFixture.player(world);
		// South of the spot, looking north (yaw 180).
		player.func_70012_b(0.5D, 64.0D, 3.5D, 180.0F, 0.0F);
	}

	/** The mod's iron dust, which smelts into iron ingots for 0.7 experience each. */
	protected static ItemStack ironDust(int count)
	{
		return Values.stacks.get("iron_dust", count);
	}

	/** The player uses the machine's item on the top of the block below pos. */
	protected BlockPos place(int meta, BlockPos pos)
	{
		// If the spot below pos is air, a block is set there first so the item always has a top
		// face to be used on.
		if (world.func_175623_d(pos.func_177977_b())) world.func_175656_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P());
		ItemStack stack = new ItemStack(Values.blockCrafting, 1, meta);
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		// The hit point 0.5, 1.0, 0.5 is the centre of that top face.
		stack.func_77973_b().func_180614_a(player, world, pos.func_177977_b(), EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
		return pos;
	}

	/** The player uses the block at pos and gets the container it opens. */
	protected Container open(BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// The test fails if using the block did nothing.
		assertTrue(state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		return player.field_71070_bA;
	}

	protected static void tick(TileEntity tile, int times)
	{
		// The tile must be ITickable or the cast throws. Each call is one tick of its update.
		for (int i = 0; i < times; i++) ((ITickable) tile).func_73660_a();
	}

	/** Saves the tile and loads the save into a new tile, as a chunk does. */
	protected TileEntity reload(TileEntity tile)
	{
		// The new tile is not put into the world; a test that needs it there sets it itself.
		return TileEntity.TileEntityRegistry.create(world, tile.func_189515_b(new NBTTagCompound()));
	}
}
