// Stand-in for Minecraft's ITextComponent: only the members this mod calls.
package net.minecraft.util.text;

public interface ITextComponent
{
	String func_150260_c();

	String func_150261_e();
}
