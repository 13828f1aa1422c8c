/*
 * Drives the pergola block through placement, use and harvest. A gate opens and closes when used,
 * or by a redstone neighbour. A grapevine covers a frame and spreads to the frame beside it, and a
 * covered pergola refuses a second cover. A covered gate is sheared and picked for its vine and
 * does not move. A dyed frame keeps its colour when broken. Metadata picks frame, grapevine or
 * gate stacks. type() reads the kind back from the world, while passable() and collisions() show
 * whether the block lets entities through.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.IShearable;

import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.tileentity.TileEntityPergolaBase;

public class PergolaTest extends BlockTestBase
{
	private static final int FRAME = 0, GRAPEVINE = 1, GATE = 8;

	private ItemStack pergola(int meta)
	{
		return new ItemStack(Values.blockPergola, 1, meta);
	}

	private BlockPergola.EnumType type(BlockPos pos)
	{
		return BlockPergola.getEnumType(world, pos);
	}

	private boolean passable(BlockPos pos)
	{
		return Values.blockPergola.func_176205_b(world, pos);
	}

	private List<AxisAlignedBB> collisions(BlockPos pos)
	{
		List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
		// Gathers the boxes the block adds for a query region around pos. An empty list means it
		// blocks nothing.
		Values.blockPergola.func_185477_a(world.func_180495_p(pos), world, pos, new AxisAlignedBB(pos).func_186662_g(1.0D), boxes, player, false);
		return boxes;
	}

	private void useBlock(BlockPos pos)
	{
		// The block's activation is called directly with the main hand emptied, so the outcome
		// depends only on the block's own state.
		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		Values.blockPergola.func_180639_a(world, pos, world.func_180495_p(pos), player, EnumHand.MAIN_HAND, EnumFacing.SOUTH, 0.5F, 0.5F, 0.5F);
	}

	@Test
	public void aGateOpensAndClosesWhenUsed()
	{
		place(pergola(GATE), POS);
		assertEquals(BlockPergola.EnumType.GATE_NONE, type(POS));
		assertFalse("a closed gate blocks the way", passable(POS));
		assertFalse(collisions(POS).isEmpty());

		useBlock(POS);
		assertTrue("an open gate lets walkers through", passable(POS));
		assertTrue(collisions(POS).isEmpty());

		useBlock(POS);
		assertFalse(passable(POS));
	}

	@Test
	public void aGateFollowsRedstoneAndCloses()
	{
		place(pergola(GATE), POS);
		// Putting the redstone block beside the gate opens it without any use, and removing it
		// closes the gate again.
		world.func_175656_a(POS.func_177974_f(), Blocks.field_150451_bX.func_176223_P());
		assertTrue(passable(POS));

		world.func_175698_g(POS.func_177974_f());
		assertFalse(passable(POS));
	}

	@Test
	public void aVineCoversAFrameAndSpreadsToTheFrameBeside()
	{
		// Fruit growth is off and spreading is certain. Which neighbour a tick tries is not fixed,
		// so the test allows up to 200 ticks for the frame beside to be covered.
		Configuration.TWEAKS.PLANTS.grapevine_FruitGrow_normal = 0;
		Configuration.TWEAKS.PLANTS.grapevine_Spread_normal = 1;
		PlantFunctions.load();
		BlockPos next = POS.func_177974_f();
		place(pergola(FRAME), POS);
		place(pergola(FRAME), next);

		use(pergola(GRAPEVINE), POS, EnumFacing.UP);
		assertEquals(BlockPergola.EnumType.TOP_GRAPEVINE, type(POS));
		// Covering the frame uses up the single held vine stack.
		assertTrue(player.func_184614_ca().func_190926_b());

		assertTrue(randomTicksUntil(POS, 200, () -> type(next) == BlockPergola.EnumType.TOP_GRAPEVINE));
	}

	@Test
	public void aVineDoesNotCoverACoveredPergola()
	{
		place(pergola(FRAME), POS);
		use(pergola(GRAPEVINE), POS, EnumFacing.UP);
		// A stack with metadata 5 is refused: the cover stays grapevine and the held stack keeps
		// its one item.
		use(pergola(5), POS, EnumFacing.UP);
		assertEquals(BlockPergola.EnumType.TOP_GRAPEVINE, type(POS));
		assertEquals(1, player.func_184614_ca().func_190916_E());
	}

	@Test
	public void aCoveredGateIsShearedForItsVineAndPicksItWhenSneaking()
	{
		place(pergola(GATE), POS);
		use(pergola(GRAPEVINE), POS, EnumFacing.UP);
		assertEquals(BlockPergola.EnumType.GATE_GRAPEVINE, type(POS));

		IShearable shearable = (IShearable) Values.blockPergola;
		assertTrue(shearable.isShearable(ItemStack.field_190927_a, world, POS));
		// Shearing returns exactly one stack, carrying the grapevine metadata.
		List<ItemStack> vines = shearable.onSheared(ItemStack.field_190927_a, world, POS, 0);
		assertEquals(1, vines.size());
		assertEquals(GRAPEVINE, vines.get(0).func_77952_i());

		player.func_70095_a(true);
		// A sneaking pick on a covered gate yields the vine, not the gate.
		assertEquals(GRAPEVINE, Values.blockPergola.getPickBlock(world.func_180495_p(POS), null, world, POS, player).func_77952_i());
	}

	@Test
	public void aCoveredGateDoesNotMove()
	{
		place(pergola(GATE), POS);
		use(pergola(GRAPEVINE), POS, EnumFacing.UP);
		// Once covered, the gate stays closed when used.
		useBlock(POS);
		assertFalse(passable(POS));
	}

	@Test
	public void aFrameKeepsItsColourWhenBroken()
	{
		place(RGB16StackHelper.setRGB16(pergola(FRAME), "dyeRed"), POS);
		// The tile's colour index equals the tag read from a freshly dyed stack, so placing
		// carries the colour into the tile.
		assertEquals(RGB16StackHelper.readColorTag(RGB16StackHelper.setRGB16(pergola(FRAME), "dyeRed")), ((TileEntityPergolaBase) world.func_175625_s(POS)).getRGB16(null).getIndex());

		harvest(POS, ItemStack.field_190927_a);
		assertTrue(world.func_175623_d(POS));
		List<ItemStack> drops = dropped();
		assertEquals(1, drops.size());
		assertEquals(RGB16StackHelper.readColorTag(RGB16StackHelper.setRGB16(pergola(FRAME), "dyeRed")), RGB16StackHelper.readColorTag(drops.get(0)));
	}

	@Test
	public void breakingACoveredFrameOnlyStripsTheVine()
	{
		place(pergola(FRAME), POS);
		use(pergola(GRAPEVINE), POS, EnumFacing.UP);
		harvest(POS, ItemStack.field_190927_a);
		// Harvesting a covered frame removes only the vine: the block stays and reads TOP_NONE.
		assertEquals(BlockPergola.EnumType.TOP_NONE, type(POS));
	}
}
