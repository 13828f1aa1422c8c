// Stand-in for Minecraft's CommandHandler: runs the registered commands by name or alias.
package net.minecraft.command;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandHandler
{
	private final Map<String, ICommand> commandMap = new LinkedHashMap<String, ICommand>();
	private final MinecraftServer server;

	public CommandHandler(MinecraftServer server) { this.server = server; }

	public ICommand func_71560_a(ICommand command)
	{
		commandMap.put(command.func_71517_b(), command);
		// An alias that is already taken is kept here; in Minecraft a later command takes another
		// command's alias, though never its name.
		for (String alias : command.func_71514_a()) commandMap.putIfAbsent(alias, command);
		return command;
	}

	public Map<String, ICommand> func_71555_a() { return commandMap; }

	/** Returns 1 when the command ran, 0 otherwise; what goes wrong is told to the sender. */
	public int func_71556_a(ICommandSender sender, String rawCommand)
	{
		String line = rawCommand.trim();
		if (line.startsWith("/")) line = line.substring(1);
		String[] parts = line.split(" ");
		ICommand command = commandMap.get(parts[0]);
		if (command == null)
		{
			sender.func_145747_a(new TextComponentTranslation("commands.generic.notFound"));
			return 0;
		}
		if (!command.func_184882_a(server, sender))
		{
			sender.func_145747_a(new TextComponentTranslation("commands.generic.permission"));
			return 0;
		}
		try
		{
			// Selectors such as @p aren't expanded here; Minecraft runs the command once for each
			// matched entity.
			command.func_184881_a(server, sender, Arrays.copyOfRange(parts, 1, parts.length));
			return 1;
		}
		catch (CommandException e)
		{
			sender.func_145747_a(new TextComponentTranslation(e.getMessage(), e.func_74844_a()));
			return 0;
		}
		catch (RuntimeException e)
		{
			sender.func_145747_a(new TextComponentString("An unknown error occurred while attempting to perform this command: " + e));
			return 0;
		}
	}
}
