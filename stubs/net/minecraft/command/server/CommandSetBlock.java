// Stand-in for Minecraft's /setblock command: "setblock x y z block [metadata]" in the sender's world.
package net.minecraft.command.server;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

public class CommandSetBlock extends CommandBase
{
	@Override
	public String func_71517_b() { return "setblock"; }

	@Override
	public String func_71518_a(ICommandSender sender) { return "commands.setblock.usage"; }

	@Override
	public List<String> func_71514_a() { return Collections.emptyList(); }

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return true; }

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if (args.length < 4) throw new CommandException("commands.setblock.usage");
		Block block = Block.field_149771_c.func_148741_d(new ResourceLocation(args[3])) ? Block.field_149771_c.func_82594_a(new ResourceLocation(args[3])) : null;
		if (block == null) throw new CommandException("commands.give.block.notFound", args[3]);
		try
		{
			// Only whole numbers are read here; Minecraft also takes ~ relative coordinates and
			// checks that the position is inside the world.
			BlockPos pos = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
			sender.func_130014_f_().func_180501_a(pos, block.func_176203_a(args.length > 4 ? Integer.parseInt(args[4]) : 0), 3);
			sender.func_145747_a(new TextComponentTranslation("commands.setblock.success"));
		}
		catch (NumberFormatException e) { throw new CommandException("commands.generic.num.invalid", e.getMessage()); }
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) { return Collections.emptyList(); }

	@Override
	public boolean func_82358_a(String[] args, int index) { return false; }

	@Override
	public int compareTo(net.minecraft.command.ICommand other) { return func_71517_b().compareTo(other.func_71517_b()); }
}
