// Stand-in for Minecraft's client I18n: the same language files the server-side I18n reads.
package net.minecraft.client.resources;

public class I18n
{
	/** The key's translation formatted with the arguments. */
	public static String func_135052_a(String translateKey, Object... parameters) { return net.minecraft.util.text.translation.I18n.func_74837_a(translateKey, parameters); }
}
