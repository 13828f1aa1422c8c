/*
 * Tells a client that an equipment slot changed from one stack to another. On arrival it hands the
 * slot, the old stack and the new stack to
 * EventHandler.ForgeEventBus.processLivingEquipmentChangeEvent for that client's player. Nothing
 * is done on the server side.
 */
package dallelin.terraqueous.common.network;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.terraqueous.common.misc.EventHandler;

public class PacketEquipmentChange extends PacketBase
{
	/**
	 * These defaults mean a packet whose decoding failed part way can still be checked: slot stays
	 * null and the stacks stay field_190927_a.
	 */
	private EntityEquipmentSlot slot = null;
	private ItemStack from = ItemStack.field_190927_a, to = ItemStack.field_190927_a;

	public PacketEquipmentChange() {}

	public PacketEquipmentChange(EntityEquipmentSlot slot, @Nonnull ItemStack from, @Nonnull ItemStack to)
	{
		this.slot = slot;
		this.from = from;
		this.to = to;
	}

	@Override
	public void toBytes(PacketBuffer buff)
	{
		// slot must be set before sending. It travels as the string from func_188450_d, followed
		// by the two stacks.
		buff.func_180714_a(this.slot.func_188450_d());
		buff.func_150788_a(this.from);
		buff.func_150788_a(this.to);
	}

	@Override
	public void fromBytes(PacketBuffer buff)
	{
		// Any failure is swallowed, so the fields keep whatever was read before the error.
		// handleClientSide then skips the event if slot is still null.
		try
		{
			this.slot = EntityEquipmentSlot.func_188451_a(buff.func_150789_c(Short.MAX_VALUE));
			this.from = buff.func_150791_c();
			this.to = buff.func_150791_c();
		}
		catch (Exception ignored) {}
	}

	@Override
	public void handleClientSide(EntityPlayer player) { if (this.slot != null && this.from != null && this.to != null) EventHandler.ForgeEventBus.processLivingEquipmentChangeEvent(player, this.slot.func_188450_d(), this.from, this.to); }

	@Override
	public void handleServerSide(EntityPlayer player) {}

	public static class Handler implements IMessageHandler<PacketEquipmentChange, IMessage>
	{
		@Override
		public IMessage onMessage(PacketEquipmentChange message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			return null;
		}
	}
}
