/*
 * Provides the shared fixture for the item tests. ModFixture.start runs once per class, and before
 * every test a new world and player are built, so no test sees another's blocks, entities or
 * inventory. Helpers put a stack in the main hand and use it on a block face with the hit point at
 * the face's centre. Another helper passes a packet through a byte round trip to a server-side
 * handler, acting for the test's player.
 */
package dallelin.terraqueous.common.item;

import java.util.Random;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.junit.Before;
import org.junit.BeforeClass;

import dallelin.core.common.network.PacketBase;
import dallelin.terraqueous.ModFixture;

/**
 * The mod started as the game starts it, with its JSON recipes, then a fresh world with a player
 * at (0.5, 64, 0.5) looking north.
 */
public abstract class ItemTestBase
{
	/**
	 * Replaced before each test in newWorld; subclasses read and change both fields freely.
	 */
	protected WorldServer world;
	protected EntityPlayerMP player;

	@BeforeClass
	public static void startMod() throws Exception
	{
		ModFixture.start();
	}

	@Before
	public void newWorld()
	{
		world = ModFixture.world();
		// A fixed seed of 1 makes the world's random outcomes repeat from run to run.
		world.field_73012_v = new Random(1);
		player = ModFixture.player(world);
		// The 180.0F yaw gives the facing described above. Subclasses place their blocks at
		// negative z so that they lie in front of the player.
		player.func_70012_b(0.5D, 64.0D, 0.5D, 180.0F, 0.0F);
	}

	/**
	 * Returns the very stack it was given, so tests can watch its count and damage change as the
	 * item is used.
	 */
	protected ItemStack hold(ItemStack stack)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	/** The player uses the held item on the face of the block at pos, as a right click does. */
	protected EnumActionResult useOn(BlockPos pos, EnumFacing face)
	{
		// Reads the item back from the main hand instead of taking a stack, so it always acts with
		// whatever hold last set. The hit offsets of 0.5 put the click at the centre of the face.
		return player.func_184614_ca().func_77973_b().func_180614_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
	}

	/**
	 * The server receives the player's packet: written to bytes and read back, as over the
	 * connection, then handed to its handler.
	 */
	@SuppressWarnings("unchecked")
	protected <P extends PacketBase> void serverReceives(P packet, IMessageHandler<P, IMessage> handler) throws ReflectiveOperationException
	{
		ByteBuf bytes = Unpooled.buffer();
		packet.toBytes(bytes);
		// A fresh instance is filled only from the bytes, so any field that toBytes doesn't write
		// or fromBytes doesn't read makes the test fail. newInstance needs a public no-argument
		// constructor on each packet class; otherwise a ReflectiveOperationException reaches the
		// test.
		P received = (P) packet.getClass().newInstance();
		received.fromBytes(bytes);
		// The context is built from this test's player, so the handler acts on that player's held
		// stack and connection.
		handler.onMessage(received, new MessageContext(player.field_71135_a));
	}

	protected void dirt(BlockPos pos)
	{
		world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
	}
}
