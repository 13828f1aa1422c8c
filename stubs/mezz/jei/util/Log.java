// Stand-in for JEI's log: only the members this mod calls.
package mezz.jei.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Log
{
	private static final Logger LOGGER = LogManager.getLogger("jei");

	public static Logger get() { return LOGGER; }
}
