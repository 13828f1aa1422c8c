// Stand-in for Forge's MouseEvent: posted for each mouse event before the game handles it; cancelling stops the game's handling.
package net.minecraftforge.client.event;

import org.lwjgl.input.Mouse;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class MouseEvent extends Event
{
	/**
	 * Only the wheel is kept; Forge's event also records position and buttons.
	 */
	private final int dwheel;

	/** Made from the current mouse event. */
	public MouseEvent() { this.dwheel = Mouse.getEventDWheel(); }

	/** How far the wheel turned (positive away from the user), 0 for none. */
	public int getDwheel() { return dwheel; }
}
