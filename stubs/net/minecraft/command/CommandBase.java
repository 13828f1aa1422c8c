// Stand-in for Minecraft's CommandBase: only the members this mod calls.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public abstract class CommandBase implements ICommand
{
	public static List<String> func_71530_a(String[] args, String... possibilities)
	{
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> matches = new ArrayList<String>();
		for (String option : possibilities) if (option.regionMatches(true, 0, last, 0, last.length())) matches.add(option);
		return matches;
	}
}
