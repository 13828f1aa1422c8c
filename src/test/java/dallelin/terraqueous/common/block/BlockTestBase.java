/*
 * Shared setup for the block tests. The mod starts once per class, and before each test a fresh
 * server world, a seeded random and a player are made and a dirt floor is laid. Subclasses act
 * through the helpers, which drive the player's server-side interaction handler as a click would,
 * then inspect the world or the item entities left in it. After each test every public int and
 * boolean plant setting is copied back from a new settings object and the plant functions are
 * reloaded, so chances a test changes do not carry over into the next.
 */
package dallelin.terraqueous.common.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.common.misc.PlantFunctions;

/**
 * A fresh world at noon with a floor of dirt at y 63 around the origin and a player standing south
 * of the origin, looking north. The plant chances a test changes are put back afterwards.
 */
public abstract class BlockTestBase
{
	/**
	 * The cell above the floor's centre; place(stack, POS) puts a block here, on the dirt at y 63.
	 */
	protected static final BlockPos POS = new BlockPos(0, 64, 0);
	protected WorldServer world;
	protected EntityPlayerMP player;
	/**
	 * A new settings object, whose fields hold the values copied back into the shared settings
	 * after each test.
	 */
	private final Configuration.Menu_Tweaks.SubMenu_Plants defaults = new Configuration.Menu_Tweaks.SubMenu_Plants();

	@BeforeClass
	public static void startMod()
	{
		ModFixture.start();
	}

	@Before
	public void newWorld()
	{
		world = ModFixture.world();
		// A fixed seed makes random ticks, drops and teleports come out the same on every run.
		world.field_73012_v = new Random(1);
		player = ModFixture.player(world);
		// At 0.5, 64, 3.5 the player stands on the floor three blocks south of POS.
		player.func_70012_b(0.5D, 64.0D, 3.5D, 180.0F, 0.0F);
		// Radius 4 gives a 9 by 9 floor, from -4 to 4 on both axes.
		floor(Blocks.field_150346_d.func_176223_P(), 4);
	}

	@After
	public void restorePlantChances() throws IllegalAccessException
	{
		// Only public int and boolean fields are copied back; fields of other types keep whatever
		// a test set.
		for (java.lang.reflect.Field field : Configuration.Menu_Tweaks.SubMenu_Plants.class.getFields())
			if (field.getType() == int.class || field.getType() == boolean.class) field.set(Configuration.TWEAKS.PLANTS, field.get(defaults));
		// Reloaded after the values are restored, so whatever it builds from the settings uses the
		// defaults again.
		PlantFunctions.load();
	}

	/** Fills y 63 from -radius to radius around the origin. */
	protected void floor(IBlockState state, int radius)
	{
		for (int x = -radius; x <= radius; x++)
			for (int z = -radius; z <= radius; z++)
				world.func_175656_a(new BlockPos(x, 63, z), state);
	}

	/** The player, holding the stack, uses it on the side of the block at pos, as the server handles a click. */
	protected void use(ItemStack stack, BlockPos pos, EnumFacing side)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		// The hit point is 0.5 on each axis, the centre of the block.
		player.field_71134_c.func_187251_a(player, world, stack, EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
	}

	/** The player places the stack on top of the block below pos. */
	protected void place(ItemStack stack, BlockPos pos)
	{
		// Clicking the UP face of the block beneath makes the placed block land at pos itself.
		use(stack, pos.func_177977_b(), EnumFacing.UP);
	}

	/** The player breaks the block at pos with the stack in hand. */
	protected void harvest(BlockPos pos, ItemStack tool)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, tool);
		// Breaks through the server interaction handler, so whatever the break does to a held tool
		// and to drops runs as it would for a real player.
		player.field_71134_c.func_180237_b(pos);
	}

	/** The stacks of the item entities lying in the world. */
	protected List<ItemStack> dropped()
	{
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// Entities already marked dead are skipped, so item entities removed earlier are not
		// counted.
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityItem && !entity.field_70128_L) stacks.add(((EntityItem) entity).func_92059_d());
		return stacks;
	}

	/** Gives the block at pos random ticks until check holds, at most tries times; whether it came to hold. */
	protected boolean randomTicksUntil(BlockPos pos, int tries, java.util.function.BooleanSupplier check)
	{
		// The check runs before each tick, so no tick is given if it already holds; tries of 0 or
		// less only reports the current check.
		for (int i = 0; i < tries && !check.getAsBoolean(); i++) world.tickBlockRandomly(pos);
		return check.getAsBoolean();
	}
}
