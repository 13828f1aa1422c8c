// Stand-in for Minecraft's EntityPlayerMP: a server player; what is sent to it is kept for the host to read.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer
{
	/** Chat messages sent to this player, oldest first. */
	public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();

	public EntityPlayerMP(World world, GameProfile profile) { super(world, profile); }

	@Override
	public void func_145747_a(ITextComponent component) { receivedMessages.add(component); }
}
