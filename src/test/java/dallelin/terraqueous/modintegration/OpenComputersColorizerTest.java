/*
 * Drives the colorizer upgrade through an OpenComputers Robot placed at POS, calling its methods
 * by name with invoke and comparing the arrays they return. Before each test the robot gets a
 * fresh world, is set to face north, is placed there as a tile entity, and has the upgrade
 * installed. Relative directions such as right are therefore taken against north.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import li.cil.oc.common.tileentity.Robot;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;

public class OpenComputersColorizerTest
{
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private WorldServer world;
	private Robot robot;

	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	/** A robot facing north with the colorizer upgrade installed. */
	@Before
	public void robot()
	{
		world = ModFixture.world();
		robot = new Robot();
		robot.setFromFacing(EnumFacing.NORTH);
		world.func_175690_a(POS, robot);
		// The upgrade stack comes from the mod's stacks map under robot_colorizer, and
		// installUpgrade must accept it.
		assertTrue(robot.installUpgrade(Values.stacks.get("robot_colorizer")));
	}

	@Test
	public void colorizerColorsAndReadsTheBlockInTheGivenDirection() throws Throwable
	{
		world.func_175656_a(POS.func_177978_c(), Blocks.field_150359_w.func_176223_P());
		world.func_175656_a(POS.func_177974_f(), Blocks.field_150359_w.func_176223_P());

		// Facing north, the robot's right is east; the glass in front stays as it is.
		assertArrayEquals(new Object[] { true }, robot.invoke("colorizer", "setBlockColor", "red", "right"));
		assertSame(Blocks.field_150399_cn, world.func_180495_p(POS.func_177974_f()).func_177230_c());
		assertSame(Blocks.field_150359_w, world.func_180495_p(POS.func_177978_c()).func_177230_c());

		// right and east must read the same block. Called with no direction, getBlockColor returns
		// noColor.
		assertEquals("red", robot.invoke("colorizer", "getBlockColor", "right")[0]);
		assertEquals("red", robot.invoke("colorizer", "getBlockColor", "east")[0]);
		assertEquals("noColor", robot.invoke("colorizer", "getBlockColor")[0]);
	}

	@Test
	public void colorDataTakesANameOrThreeOrSixHexDigits() throws Throwable
	{
		// Returns a name, six hex digits and three hex digits. red by name gives AA3322 and A32,
		// while F00 or ff0000 maps to the name red with FF0000 and F00. So a name and its hex do
		// not round-trip, and lowercase input comes back in uppercase. With no argument the result
		// is noColor with zeros.
		assertArrayEquals(new Object[] { "red", "AA3322", "A32" }, robot.invoke("colorizer", "getColorData", "red"));
		assertArrayEquals(new Object[] { "red", "FF0000", "F00" }, robot.invoke("colorizer", "getColorData", "F00"));
		assertArrayEquals(new Object[] { "red", "FF0000", "F00" }, robot.invoke("colorizer", "getColorData", "ff0000"));
		assertArrayEquals(new Object[] { "noColor", "000000", "000" }, robot.invoke("colorizer", "getColorData"));
	}
}
