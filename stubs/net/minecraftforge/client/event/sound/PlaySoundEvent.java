// Stand-in for Forge's PlaySoundEvent: posted before a sound plays; handlers may swap the sound, or set none to silence it.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlaySoundEvent extends Event
{
	private final String name;
	private ISound result;

	public PlaySoundEvent(ISound sound)
	{
		this.name = sound.func_147650_b().func_110623_a();
		this.result = sound;
	}

	public String getName() { return name; }

	public ISound getResultSound() { return result; }

	public void setResultSound(ISound result) { this.result = result; }
}
