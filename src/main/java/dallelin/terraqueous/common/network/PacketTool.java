/*
 * Asks the server to change the mode of the tool the player holds, passing the next flag along.
 * The client builds the packet with the flag. The server decodes it into a no-argument instance
 * and calls changeMode on the item if it is an IToolMode; clients ignore it.
 */
package dallelin.terraqueous.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.terraqueous.common.item.IToolMode;

public class PacketTool extends PacketBase
{
	private boolean next;

	public PacketTool() {}

	public PacketTool(boolean next) { this.next = next; }

	@Override
	public void toBytes(PacketBuffer buff) { buff.writeBoolean(this.next); }

	@Override
	public void fromBytes(PacketBuffer buff) { this.next = buff.readBoolean(); }

	@Override
	public void handleClientSide(EntityPlayer player) {}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
		ItemStack stack = player.func_184614_ca();
		// If func_190926_b is true or the item is not an IToolMode, nothing happens.
		if (!stack.func_190926_b() && stack.func_77973_b() instanceof IToolMode) ((IToolMode) stack.func_77973_b()).changeMode(player, stack, this.next);
	}

	public static class Handler implements IMessageHandler<PacketTool, IMessage>
	{
		/**
		 * Returning null sends no reply; all the work goes through PacketPipeline.onMessage.
		 */
		@Override
		public IMessage onMessage(PacketTool message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			return null;
		}
	}
}
