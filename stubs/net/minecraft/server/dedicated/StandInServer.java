// Stand-in for Minecraft's dedicated server: loads the mod as FML would, makes one world, and runs console commands
// read from standard input until "stop".
package net.minecraft.server.dedicated;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import net.minecraft.command.ICommandSender;
import net.minecraft.command.server.CommandSetBlock;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

public class StandInServer extends MinecraftServer implements ICommandSender
{
	private final PrintStream out;

	public StandInServer(PrintStream out)
	{
		this.out = out;
		addWorld(0, new WorldServer(this));
		// Only setblock is registered here, where the game's server command manager registers
		// every vanilla command.
		func_71187_D().func_71560_a(new CommandSetBlock());
	}

	/** Arguments: the @Mod class to load. The system property "standin.mods" names the other mods that count as loaded. */
	public static void main(String[] args) throws Exception
	{
		String modClass = args.length > 0 ? args[0] : "dallelin.terraqueous.Terraqueous";
		StandInServer server = new StandInServer(System.out);
		StandInLoader.load(Class.forName(modClass), Side.SERVER, server, new File("config"), Arrays.asList(System.getProperty("standin.mods", "").split(",")));
		server.out.println("Done: " + StandInLoader.modId + " loaded. Type a command, or \"stop\".");
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = console.readLine()) != null)
		{
			line = line.trim();
			if (line.isEmpty()) continue;
			if (line.equals("stop") || line.equals("/stop")) break;
			server.func_71187_D().func_71556_a(server, line);
		}
		server.out.println("Stopping the server");
	}

	@Override
	public String func_70005_c_() { return "Server"; }

	@Override
	public void func_145747_a(ITextComponent component) { out.println(component.func_150260_c()); }

	@Override
	public World func_130014_f_() { return func_71218_a(0); }

	@Override
	public MinecraftServer func_184102_h() { return this; }
}
