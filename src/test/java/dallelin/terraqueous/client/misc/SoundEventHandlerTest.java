/*
 * Places a cloud furnace, a doodad on dirt, a coloured earth block and a plain earth block, four
 * apart along x. Each test then plays a named stone sound at one of them through the client sound
 * handler. It reads back the last entry of playedSounds, which is the sound after any swap, and
 * compares its location with the sound type expected for that block. A step is played at the
 * block's top surface; breaking and placing are played at its centre.
 */
package dallelin.terraqueous.client.misc;

import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.BlockTypeBase;

/**
 * Block sounds as the client plays them: the sound handler posts each one, and SoundEventHandler
 * swaps in the sound of the block found where it plays.
 */
public class SoundEventHandlerTest
{
	/**
	 * The blocks are 4 blocks apart along x, so each sound position is near only one of them.
	 */
	private static final BlockPos CLOUD = new BlockPos(0, 64, 0), DOODAD = new BlockPos(4, 64, 0), PAPER = new BlockPos(8, 64, 0), EARTH = new BlockPos(12, 64, 0);
	private Minecraft client;

	@Before
	public void placeBlocks()
	{
		client = ClientFixture.start();
		EntityPlayerMP player = ClientFixture.join();
		World world = player.field_70170_p;
		world.func_175656_a(CLOUD, Values.blockCrafting.func_176223_P().func_177226_a(BlockCrafting.VARIANT, BlockCrafting.EnumType.CLOUD_FURNACE));
		// The dirt is set below DOODAD before the doodad itself is placed.
		world.func_175656_a(DOODAD.func_177977_b(), Blocks.field_150346_d.func_176223_P());
		world.func_175656_a(DOODAD, Values.blockDoodad.func_176223_P());
		world.func_175656_a(PAPER, Values.blockTypeEarth.func_176223_P().func_177226_a(BlockTypeBase.VARIANT, BlockTypeBase.EnumType.COLORED));
		world.func_175656_a(EARTH, Values.blockTypeEarth.func_176223_P().func_177226_a(BlockTypeBase.VARIANT, BlockTypeBase.EnumType.BLOCK));
	}

	/** Plays the named sound at the block (a step is heard at the feet, on top of it) and returns what was played. */
	private ISound play(String name, BlockPos pos, boolean atFeet)
	{
		SoundEvent event = new SoundEvent(new ResourceLocation(name));
		// Volume 1.0 and pitch 0.8 are passed in, and the position is the middle of the block in x
		// and z. The y is the top of the block for a step, or its middle otherwise.
		client.func_147118_V().func_147682_a(new PositionedSoundRecord(event, SoundCategory.BLOCKS, 1.0F, 0.8F, pos.func_177958_n() + 0.5F, pos.func_177956_o() + (atFeet ? 1.0F : 0.5F), pos.func_177952_p() + 0.5F));
		List<ISound> played = client.func_147118_V().playedSounds;
		return played.get(played.size() - 1);
	}

	@Test
	public void cloudDoodadAndPaperBlocksGetTheirOwnPlaceAndBreakSounds()
	{
		// The CLOUD position holds a BlockCrafting cloud furnace, and its stone break is swapped
		// for the cloud sound type's break sound.
		assertEquals(CloudAPI.soundTypeCloud.func_185845_c().func_187503_a(), play("block.stone.break", CLOUD, false).func_147650_b());

		IBlockState doodad = client.field_71441_e.func_180495_p(DOODAD);
		assertEquals(BlockDoodad.getEnumType(doodad).getSoundType().func_185841_e().func_187503_a(), play("block.stone.place", DOODAD, false).func_147650_b());

		ISound paper = play("block.stone.break", PAPER, false);
		assertEquals(Values.soundTypePaper.func_185845_c().func_187503_a(), paper.func_147650_b());
		// The new sound keeps the volume and pitch it was played with, at the block's centre.
		assertEquals(0.8F, paper.func_147655_f(), 0.0F);
		// 8.5 is PAPER's x of 8 plus the 0.5 offset to the block's centre, so the swapped sound
		// kept its position.
		assertEquals(8.5F, paper.func_147649_g(), 0.0F);
	}

	@Test
	public void stepsOnACloudSoundLikeCloudsWhileOtherEarthKeepsItsSound()
	{
		assertEquals(CloudAPI.soundTypeCloud.func_185844_d().func_187503_a(), play("block.stone.step", CLOUD, true).func_147650_b());
		// Plain earth keeps the stone sound it was played with, for breaking and for steps alike.
		assertEquals(new ResourceLocation("block.stone.break"), play("block.stone.break", EARTH, false).func_147650_b());
		assertEquals(new ResourceLocation("block.stone.step"), play("block.stone.step", EARTH, true).func_147650_b());
	}
}
