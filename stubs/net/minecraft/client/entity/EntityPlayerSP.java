// Stand-in for Minecraft's EntityPlayerSP: the client's own player.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
	public final NetHandlerPlayClient field_71174_a;

	public EntityPlayerSP(World world, GameProfile profile, NetHandlerPlayClient connection)
	{
		super(world, profile);
		this.field_71174_a = connection;
	}
}
