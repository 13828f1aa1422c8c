// Replaces part of the maker's core library: translated text, from the language files on the class path.
package dallelin.core.client;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;

/** Works on a dedicated server too: it reads the same language files the server's I18n reads. */
public class Localization
{
	private static final Pattern TOKEN = Pattern.compile("%([\\w.]+)%");

	/** The translation of the key, or the key itself when there is none. */
	public static String get(String key) { return I18n.func_74838_a(key); }

	/** Adds the translation as lines, split where it holds {@code <br>}. */
	public static void multiLine(String key, List<String> out)
	{
		Collections.addAll(out, get(key).split("<br>"));
	}

	/** Sends the message to the sender as chat, with each %key% token replaced by its translation. */
	public static void addChat(ICommandSender sender, String message)
	{
		Matcher matcher = TOKEN.matcher(message);
		StringBuffer text = new StringBuffer();
		while (matcher.find()) matcher.appendReplacement(text, Matcher.quoteReplacement(get(matcher.group(1))));
		matcher.appendTail(text);
		sender.func_145747_a(new TextComponentString(text.toString()));
	}
}
