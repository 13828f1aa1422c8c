// Stand-in for FML's FMLInterModComms: messages between mods, kept per receiving mod until the loader delivers them.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FMLInterModComms
{
	private static final Map<String, List<IMCMessage>> queues = new HashMap<String, List<IMCMessage>>();
	/** The mod whose code is running now: the loader sets it, so a message knows its sender. */
	public static String activeMod = "minecraft";

	public static boolean sendMessage(String modId, String key, String value) { return enqueue(modId, new IMCMessage(key, value)); }

	public static boolean sendMessage(String modId, String key, NBTTagCompound value) { return enqueue(modId, new IMCMessage(key, value)); }

	public static boolean sendMessage(String modId, String key, ItemStack value) { return enqueue(modId, new IMCMessage(key, value)); }

	private static boolean enqueue(String modId, IMCMessage message)
	{
		message.sender = activeMod;
		List<IMCMessage> queue = queues.get(modId);
		if (queue == null) queues.put(modId, queue = new ArrayList<IMCMessage>());
		queue.add(message);
		// Always true here; FML's sendMessage gives false when the target mod is not loaded or
		// postInit has been reached.
		return true;
	}

	/** Takes and clears the messages waiting for a mod. */
	public static ImmutableList<IMCMessage> fetchRuntimeMessages(String modId)
	{
		List<IMCMessage> queue = queues.remove(modId);
		return queue == null ? ImmutableList.<IMCMessage>of() : ImmutableList.copyOf(queue);
	}

	public static class IMCEvent extends FMLEvent
	{
		private final ImmutableList<IMCMessage> messages;

		public IMCEvent(ImmutableList<IMCMessage> messages) { this.messages = messages; }

		public ImmutableList<IMCMessage> getMessages() { return messages; }
	}

	public static final class IMCMessage
	{
		public final String key;
		private final Object value;
		private String sender;

		private IMCMessage(String key, Object value)
		{
			this.key = key;
			this.value = value;
		}

		public String getSender() { return sender; }

		public boolean isStringMessage() { return value instanceof String; }

		public boolean isNBTMessage() { return value instanceof NBTTagCompound; }

		public boolean isItemStackMessage() { return value instanceof ItemStack; }

		public String getStringValue() { return (String) value; }

		public NBTTagCompound getNBTValue() { return (NBTTagCompound) value; }

		public ItemStack getItemStackValue() { return (ItemStack) value; }

		public Class<?> getMessageType() { return value.getClass(); }
	}
}
