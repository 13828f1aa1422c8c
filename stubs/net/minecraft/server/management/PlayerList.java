// Stand-in for Minecraft's PlayerList: only the members this mod calls; holds the server's operators.
package net.minecraft.server.management;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class PlayerList
{
	/**
	 * Holds bare ids, without the game's operator permission levels.
	 */
	private final Set<UUID> ops = new HashSet<UUID>();

	/** Makes the player an operator. */
	public void func_152605_a(GameProfile profile) { ops.add(profile.getId()); }

	/** Whether the player may use operator commands. */
	public boolean func_152596_g(GameProfile profile) { return ops.contains(profile.getId()); }
}
