// Stand-in for Minecraft's SPacketChat: a chat, system or action-bar message sent to a client.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class SPacketChat implements Packet<Object>
{
	private final ITextComponent chatComponent;
	private final ChatType type;

	public SPacketChat(ITextComponent component, ChatType type)
	{
		this.chatComponent = component;
		this.type = type;
	}

	public ITextComponent func_148915_c() { return chatComponent; }

	public ChatType func_192590_c() { return type; }
}
