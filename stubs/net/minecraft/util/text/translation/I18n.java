// Stand-in for Minecraft's server-side I18n: translations read from the mods' en_us.lang files on the class path.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n
{
	private static Map<String, String> table;

	private static synchronized Map<String, String> table()
	{
		if (table == null)
		{
			table = new HashMap<String, String>();
			try
			{
				Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
				while (roots.hasMoreElements())
				{
					java.io.File dir = new java.io.File(roots.nextElement().toURI());
					java.io.File[] domains = dir.listFiles();
					if (domains == null) continue;
					for (java.io.File domain : domains)
					{
						java.io.File lang = new java.io.File(domain, "lang/en_us.lang");
						if (lang.isFile()) try (InputStream in = new java.io.FileInputStream(lang)) { load(in); }
					}
				}
			}
			catch (Exception e) { throw new IllegalStateException("Could not read the language files", e); }
		}
		return table;
	}

	private static void load(InputStream in) throws IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null)
		{
			if (line.isEmpty() || line.startsWith("#")) continue;
			int eq = line.indexOf('=');
			// Values are stored as written; Minecraft rewrites numeric conversions such as %d or
			// %.1f to %s when loading, so a value with %d takes any argument there but gives the
			// format-error text in this stub for a non-integer.
			if (eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
		}
	}

	public static String func_74838_a(String key)
	{
		String value = table().get(key);
		return value == null ? key : value;
	}

	public static String func_74837_a(String key, Object... args)
	{
		String value = func_74838_a(key);
		try { return String.format(value, args); }
		catch (IllegalFormatException e) { return "Format error: " + value; }
	}

	public static boolean func_94522_b(String key) { return table().containsKey(key); }
}
