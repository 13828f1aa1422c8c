// Stand-in for Forge's FakePlayer: a server player that no one plays, for machines that act as a player.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayerMP
{
	public FakePlayer(WorldServer world, GameProfile name)
	{
		super(world, name);
	}
}
