/*
 * Sends a color choice from the client to the server, which applies it to the ItemColorizer stack
 * the player holds. A preset of -1 sets the color alone. Any other preset also stores the index
 * and a name under that preset.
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
import dallelin.terraqueous.common.item.ItemColorizer;

public class PacketColorizer extends PacketBase
{
	private byte preset;
	private short rgbIndex;
	private String name;

	public PacketColorizer() {}

	/**
	 * preset is narrowed to a byte, so 130, for example, is kept as -126. name must not be null,
	 * because toBytes calls substring on it.
	 */
	public PacketColorizer(int preset, short rgbIndex, String name)
	{
		this.preset = (byte) preset;
		this.rgbIndex = rgbIndex;
		this.name = name;
	}

	@Override
	public void toBytes(PacketBuffer buff)
	{
		buff.writeByte(this.preset);
		buff.writeShort(this.rgbIndex);
		// A name longer than 32 characters is cut, so a 40-character name sends only its first 32.
		// Field order must match fromBytes.
		this.writeString(buff, this.name.substring(0, Math.min(this.name.length(), 32)));
	}

	@Override
	public void fromBytes(PacketBuffer buff)
	{
		this.preset = buff.readByte();
		this.rgbIndex = buff.readShort();
		this.name = this.readString(buff);
	}

	@Override
	public void handleClientSide(EntityPlayer player) {}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
		ItemStack stack = player.func_184614_ca();
		// Acts only when func_190926_b is false and the item is an ItemColorizer; otherwise the
		// packet is dropped silently.
		if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemColorizer)
		{
			ItemColorizer item = (ItemColorizer) stack.func_77973_b();
			if (this.preset == -1)
				item.setRGB16(stack, this.rgbIndex);
			else
				item.setRGB16Preset(stack, this.preset, this.rgbIndex, this.name);
		}
	}

	public static class Handler implements IMessageHandler<PacketColorizer, IMessage>
	{
		@Override
		public IMessage onMessage(PacketColorizer message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			return null;
		}
	}
}
