/*
 * Implements the server command repairStormForge, which turns its arguments into a world and a
 * block position and passes them to StormForgeHelper.repairStormForge. The sender is told in chat
 * whether a repair happened. "me" uses the sender's world and the sender's position passed through
 * func_177977_b. "at x y z" uses the sender's world, and "at x y z dim" uses the world the server
 * returns for that dimension. Any other argument shape, or a parse failure, leaves the world null,
 * and the sender gets the usage text.
 */
package dallelin.terraqueous.common.command;

import java.util.Collections;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.core.client.Localization;
import dallelin.core.common.Function;
import dallelin.terraqueous.common.misc.StormForgeHelper;

public class StormForgeCommand implements ICommand
{
	public StormForgeCommand() {}

	@Override
	public String func_71517_b()
	{
		return "repairStormForge";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return Localization.get("command.terraqueous.stormforge.help.msg");
	}

	@Override
	public List<String> func_71514_a()
	{
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		// Every sender passes this check.
		return true;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
	{
		World world = null;
		BlockPos pos = null;

		// A sender named rcon, in any letter case, cannot use "me" and receives the usage text
		// instead.
		if (args.length == 1 && args[0].equalsIgnoreCase("me") && !Function.getEntityName(sender).equalsIgnoreCase("rcon"))
		{
			world = sender.func_130014_f_();
			pos = sender.func_180425_c().func_177977_b();
		}
		else if ((args.length == 4 || args.length == 5) && args[0].equalsIgnoreCase("at"))
		{
			try
			{
				// A non-numeric coordinate or dimension throws, and the empty catch leaves world
				// null. For example, "at 10 64 x" ends in the usage message, while "at 10 64 -5 1"
				// looks up dimension 1.
				pos = new BlockPos(Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
				if (args.length == 4) world = sender.func_130014_f_();
				else world = server.func_71218_a(Integer.parseInt(args[4]));
			}
			catch (Exception e) {}
		}

		// A null world covers every unmatched argument form and every parse failure.
		if (world != null)
		{
			if (StormForgeHelper.repairStormForge(world, pos)) Localization.addChat(sender, "%command.terraqueous.stormforge.fixed.msg%");
			else Localization.addChat(sender, "%command.terraqueous.stormforge.nofix.msg%");
		}
		else Localization.addChat(sender, func_71518_a(sender));
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
	{
		// Only the first argument is completed. Later arguments get an empty list.
		if (args.length == 1) return CommandBase.func_71530_a(args, new String[] { "me", "at" });
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		return false;
	}

	@Override
	public int compareTo(ICommand o)
	{
		// Every command compares equal to this one.
		return 0;
	}
}
