// Stand-in for LWJGL's Keyboard: holds key state and a queue of key events that the host or a test adds.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard
{
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_E = 18;
	public static final int KEY_RETURN = 28;
	public static final int KEY_LSHIFT = 42;
	public static final int KEY_RSHIFT = 54;

	private static final Deque<int[]> events = new ArrayDeque<int[]>();
	private static final boolean[] keysDown = new boolean[256];
	private static int[] current;

	/** Stand-in for the host: queues a key press or release with the character it types. */
	public static void addEvent(int key, char character, boolean pressed)
	{
		events.add(new int[] { key, character, pressed ? 1 : 0 });
	}

	/**
	 * This is always true here; LWJGL gives false until Keyboard.create has run.
	 */
	public static boolean isCreated() { return true; }

	/** Takes the next queued event; false when there is none. */
	public static boolean next()
	{
		current = events.poll();
		if (current == null) return false;
		keysDown[current[0]] = current[2] == 1;
		return true;
	}

	public static int getEventKey() { return current == null ? 0 : current[0]; }

	public static char getEventCharacter() { return current == null ? 0 : (char) current[1]; }

	public static boolean getEventKeyState() { return current != null && current[2] == 1; }

	public static boolean isKeyDown(int key) { return keysDown[key]; }
}
