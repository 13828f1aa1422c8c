/*
 * Places apple leaves in the server world and reads their tint back from the client world through
 * the client's block and item colour handlers. Expected colours come from the colour map image,
 * read at pixels worked out with the formula in the class comment. One test changes the biome of a
 * neighbouring column to check the nine-column average. The alpha byte is always masked off on
 * both sides before comparing.
 */
package dallelin.terraqueous.client.misc;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.block.BlockTreeFoliage;

/**
 * Apple leaves take their tint from the "lightvibrant" colour map (table 0, plain layout), through
 * the colour handlers the client registered. A biome's point in the map: t = (int) ((1 -
 * temperature) * 252), r = (int) ((1 - rainfall * temperature) * 252); the plain layout puts it
 * at pixel (t, r) when r is odd and one row lower when r is even.
 */
public class FoliageColorTest
{
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private Minecraft client;
	private World world;
	private IBlockState apple;

	@Before
	public void placeAppleLeaves()
	{
		client = ClientFixture.start();
		EntityPlayerMP player = ClientFixture.join();
		world = player.field_70170_p;
		apple = BlockTreeFoliage.getNaturalState(TreeType.APPLE);
		world.func_175656_a(POS, apple);
	}

	private static int pixel(int x, int y) throws IOException
	{
		// The map is read from the classpath on every call. If the resource is missing, the stream
		// is null and ImageIO.read throws.
		try (InputStream in = FoliageColorTest.class.getResourceAsStream("/assets/terraqueous/textures/colormap/lightvibrant.png"))
		{
			BufferedImage map = ImageIO.read(in);
			return map.getRGB(x, y) & 0xFFFFFF;
		}
	}

	private int tint()
	{
		// Tint index 0 is requested, and the result comes from the client world's block state at
		// POS, not the server's.
		return client.func_184125_al().func_186724_a(client.field_71441_e.func_180495_p(POS), client.field_71441_e, POS, 0) & 0xFFFFFF;
	}

	@Test
	public void leavesInPlainsTakeThePlainsColour() throws IOException
	{
		// Plains: temperature 0.8, rainfall 0.4, so t = 50 and r = 171.
		assertEquals(pixel(50, 171), tint());
	}

	@Test
	public void theTintIsTheAverageOfTheNineColumnsAround() throws IOException
	{
		// Desert: temperature 2 (taken as 1), rainfall 0, so t = 0 and r = 252: pixel (0, 253).
		world.setBiome(POS.func_177982_a(1, 0, -1), Biomes.field_76769_d);
		int plains = pixel(50, 171), desert = pixel(0, 253);

		int expected = 0;
		// The shifts 0, 8 and 16 take blue, green and red in turn, and the integer division
		// truncates. For example, plains 90 and desert 180 give (90 × 8 + 180) / 9 = 100.
		for (int shift = 0; shift <= 16; shift += 8)
			expected |= (((plains >> shift & 255) * 8 + (desert >> shift & 255)) / 9) << shift;
		assertEquals(expected, tint());
	}

	@Test
	public void theLeavesItemHasTheFixedRenderColour() throws IOException
	{
		ItemStack stack = new ItemStack(apple.func_177230_c(), 1, apple.func_177230_c().func_180651_a(apple));
		// Temperature 0.5 and rainfall 1 give t = r = 126, index 32638: pixel (126, 127).
		assertEquals(pixel(126, 127), client.getItemColors().func_186728_a(stack, 0) & 0xFFFFFF);
	}
}
