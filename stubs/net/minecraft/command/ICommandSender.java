// Stand-in for Minecraft's ICommandSender: only the members this mod calls.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender
{
	String func_70005_c_();

	default void func_145747_a(ITextComponent component) {}

	World func_130014_f_();

	default BlockPos func_180425_c() { return BlockPos.field_177992_a; }

	default Vec3d func_174791_d() { return Vec3d.field_186680_a; }

	MinecraftServer func_184102_h();
}
