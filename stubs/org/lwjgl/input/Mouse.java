// Stand-in for LWJGL's Mouse: holds button state and a queue of events that the host or a test adds.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse
{
	private static final Deque<int[]> events = new ArrayDeque<int[]>();
	private static final boolean[] buttonsDown = new boolean[8];
	private static int[] current;

	/**
	 * Stand-in for the host: queues a button event at window pixel (x, y), y counted from the bottom as LWJGL does.
	 * Button -1 is a move without a press.
	 */
	public static void addEvent(int x, int y, int button, boolean pressed)
	{
		events.add(new int[] { x, y, button, pressed ? 1 : 0, 0 });
	}

	/** Stand-in for the host: queues a wheel turn at window pixel (x, y), positive away from the user. */
	public static void addWheelEvent(int x, int y, int dwheel)
	{
		events.add(new int[] { x, y, -1, 0, dwheel });
	}

	/**
	 * This is always true here; LWJGL gives false until Mouse.create has run.
	 */
	public static boolean isCreated() { return true; }

	/** Takes the next queued event; false when there is none. */
	public static boolean next()
	{
		current = events.poll();
		if (current == null) return false;
		if (current[2] >= 0 && current[2] < buttonsDown.length) buttonsDown[current[2]] = current[3] == 1;
		return true;
	}

	public static int getEventX() { return current == null ? 0 : current[0]; }

	public static int getEventY() { return current == null ? 0 : current[1]; }

	public static int getEventButton() { return current == null ? -1 : current[2]; }

	public static boolean getEventButtonState() { return current != null && current[3] == 1; }

	public static int getEventDWheel() { return current == null ? 0 : current[4]; }

	public static boolean isButtonDown(int button) { return button >= 0 && button < buttonsDown.length && buttonsDown[button]; }
}
