// Stand-in for Minecraft's EntityPlayerMP: a server player; what is sent to it is kept for the host to read.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener
{
	/** Chat messages sent to this player, oldest first. */
	public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();

	/** The player's connection; the client that talks to it holds the other end. */
	public NetHandlerPlayServer field_71135_a;

	/** The player's game mode and block use. */
	public final net.minecraft.server.management.PlayerInteractionManager field_71134_c;

	public EntityPlayerMP(World world, GameProfile profile)
	{
		super(world, profile);
		new NetHandlerPlayServer(this);
		this.field_71134_c = new net.minecraft.server.management.PlayerInteractionManager(world);
		this.field_71134_c.field_73090_b = this;
	}

	/**
	 * Only records the message in this stub; Minecraft sends it to the client as a chat packet.
	 */
	@Override
	public void func_145747_a(ITextComponent component) { receivedMessages.add(component); }

	/** The client is told that the effect has gone. */
	@Override
	protected void func_70688_c(net.minecraft.potion.PotionEffect effect)
	{
		super.func_70688_c(effect);
		field_71135_a.func_147359_a(new net.minecraft.network.play.server.SPacketRemoveEntityEffect(func_145782_y(), effect.func_188419_a()));
	}

	// As the listener of its open container, the player sends the container's slots and properties to its client.
	// They reach the client connected as this player when the client has the same window open.

	@Override
	public void func_71110_a(Container container, NonNullList<ItemStack> stacks)
	{
		// Writes straight into the client's window instead of sending packets, and unlike
		// Minecraft skips the stack held on the cursor.
		for (int slot = 0; slot < stacks.size(); slot++) func_71111_a(container, slot, stacks.get(slot));
	}

	@Override
	public void func_71111_a(Container container, int slotId, ItemStack stack)
	{
		Container window = clientWindow(container);
		if (window != null) window.func_75141_a(slotId, stack.func_77946_l());
	}

	@Override
	public void func_71112_a(Container container, int id, int value)
	{
		Container window = clientWindow(container);
		if (window != null) window.func_75137_b(id, value);
	}

	private Container clientWindow(Container container)
	{
		Minecraft client = Minecraft.func_71410_x();
		EntityPlayerSP player = client == null ? null : client.field_71439_g;
		if (player == null || player.field_71174_a.getServerEnd() != field_71135_a) return null;
		Container window = player.field_71070_bA;
		return window != null && window.field_75152_c == container.field_75152_c ? window : null;
	}
}
