// Stand-in for Minecraft's ChatType: only the members this mod calls.
package net.minecraft.util.text;

public enum ChatType
{
	CHAT, SYSTEM, GAME_INFO;
}
