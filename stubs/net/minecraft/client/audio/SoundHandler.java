// Stand-in for Minecraft's SoundHandler: a sound asked to play goes through Forge's play-sound event; playback does nothing.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundHandler
{
	/** Stand-in bookkeeping: the sounds that would have played, after the event's handlers, oldest first. */
	public final List<ISound> playedSounds = new ArrayList<ISound>();

	public void func_147682_a(ISound sound)
	{
		PlaySoundEvent event = new PlaySoundEvent(sound);
		MinecraftForge.EVENT_BUS.post(event);
		if (event.getResultSound() != null) playedSounds.add(event.getResultSound());
	}
}
