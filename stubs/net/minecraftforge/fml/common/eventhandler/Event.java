// Stand-in for Forge's Event: only the members this mod calls.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
	private boolean canceled;
	private Result result = Result.DEFAULT;

	/**
	 * Only the class and its direct superclass are checked here; in Forge, any subclass of a
	 * cancelable event is cancelable, however deep.
	 */
	public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class) || getClass().getSuperclass().isAnnotationPresent(Cancelable.class); }

	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
		this.canceled = cancel;
	}

	public Result getResult() { return result; }

	public void setResult(Result value) { this.result = value; }

	public static enum Result
	{
		DENY, DEFAULT, ALLOW;
	}
}
