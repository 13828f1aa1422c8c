/*
 * Packs a passage's open and powered flags into one of four states, each with a byte for saving,
 * and turns the byte back into a state.
 */
package dallelin.terraqueous.common.tileentity;

/**
 * Whether a passage such as a pergola gate stands open, and whether a redstone signal holds it in
 * that state. The value is what gets saved.
 */
public enum EnumPassageStatus
{
	CLOSED(0, false, false),
	OPEN(1, true, false),
	CLOSED_POWERED(2, false, true),
	OPEN_POWERED(3, true, true);

	private final byte value;
	private final boolean open;
	private final boolean powered;

	private EnumPassageStatus(int value, boolean open, boolean powered)
	{
		// The bytes 0 to 3 hold open as the low bit and powered as the next bit, although byValue
		// simply searches for the value.
		this.value = (byte) value;
		this.open = open;
		this.powered = powered;
	}

	public byte getValue() { return value; }

	public boolean isOpen() { return open; }

	public boolean isPowered() { return powered; }

	/**
	 * A value that names no status (an old or damaged save) gives CLOSED.
	 */
	public static EnumPassageStatus byValue(byte value)
	{
		// A linear search over the four states; an unknown byte such as 4 or -1 falls through to
		// CLOSED.
		for (EnumPassageStatus status : values())
			if (status.value == value) return status;

		return CLOSED;
	}
}
