/*
 * Lets the client fill the ghost grid of an open ContainerCraftBench with a list of stacks. The
 * server then pushes the result slot to every player watching that bench. The window id ties the
 * packet to one open container, so a packet whose id no longer matches the open window is ignored.
 */
package dallelin.terraqueous.common.network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SPacketSetSlot;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;

public class PacketJeiCraftBench extends PacketBase
{
	private int windowId;
	private List<ItemStack> list;

	public PacketJeiCraftBench() {}

	public PacketJeiCraftBench(int windowId, List<ItemStack> list)
	{
		this.windowId = windowId;
		this.list = list;
	}

	@Override
	public void toBytes(PacketBuffer buff)
	{
		buff.writeInt(this.windowId);
		// The count goes out as one byte. For example, nine stacks give a 4-byte id, a 1-byte
		// count and then the nine stacks.
		buff.writeByte(this.list.size());
		for (ItemStack stack : this.list)
			buff.func_150788_a(stack);
	}

	@Override
	public void fromBytes(PacketBuffer buff)
	{
		this.windowId = buff.readInt();
		this.list = new ArrayList<ItemStack>();
		byte size = buff.readByte();
		for (int index = 0; index < size; index++)
		{
			// A stack that fails to read is replaced by an empty one, so later stacks keep their
			// positions; if the fourth fails, the fifth still lands in slot 4.
			try { this.list.add(buff.func_150791_c()); }
			catch (IOException ignored) { this.list.add(ItemStack.field_190927_a); }
		}
	}

	@Override
	public void handleClientSide(EntityPlayer player) {}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// The window id check comes first. The type check guarantees that the later cast to
		// ContainerCraftBench succeeds.
		if (player.field_71070_bA.field_75152_c != this.windowId || !(player.field_71070_bA instanceof ContainerCraftBench)) return;

		Container container = player.field_71070_bA;

		// Only the ghost grid, slots 0 to 8, is filled.
		int slot = 0;
		for (ItemStack stack : this.list)
		{
			if (slot > 8) break;
			container.func_75141_a(slot, stack);
			++slot;
		}

		// Runs before slot 9 is read below, so the packet carries slot 9 as it stands after this
		// call.
		player.field_71070_bA.func_75130_a(null);
		// Send the updated result slot to everyone watching the bench
		SPacketSetSlot packetSetSlot = new SPacketSetSlot(container.field_75152_c, 9, container.func_75139_a(9).func_75211_c());
		for (IContainerListener user : (((ContainerCraftBench) container).getCrafters()))
		{
			if (user instanceof EntityPlayerMP)
				((EntityPlayerMP) user).field_71135_a.func_147359_a(packetSetSlot);
		}
	}

	public static class Handler implements IMessageHandler<PacketJeiCraftBench, IMessage>
	{
		@Override
		public IMessage onMessage(PacketJeiCraftBench message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			return null;
		}
	}
}
