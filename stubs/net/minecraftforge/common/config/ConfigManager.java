// Stand-in for Forge's ConfigManager: only the members this mod calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.common.StandInLoader;

public class ConfigManager
{
	private static final Set<File> loaded = new HashSet<File>();

	/**
	 * Syncs the mod's @Config classes with <config dir>/<modid>.cfg. The first sync of a file (the
	 * loader's, before preInit) reads the values it holds into the fields; every sync brings each
	 * value into the range its annotation gives. A file that is missing or lacks a value is then
	 * written with the current values, their comments and ranges: category "general", a category in
	 * it for each static field and one inside for each object field.
	 */
	public static void sync(String modid, Config.Type type)
	{
		try
		{
			for (Class<?> clazz : StandInLoader.modClasses)
			{
				Config config = clazz.getAnnotation(Config.class);
				if (config == null || !config.modid().equals(modid)) continue;
				File file = new File(StandInLoader.configDir, modid + ".cfg").getAbsoluteFile();
				boolean loading = loaded.add(file);
				StringBuilder out = new StringBuilder("# Configuration file\n\n");
				boolean complete = sync(clazz, null, "general", loading ? read(file) : null, out, "");
				// Only the first sync ever writes, and only when a value was missing. Forge saves
				// the file on any sync that changed it, so later clamps or field edits are never
				// stored here.
				if (loading && !complete)
				{
					file.getParentFile().mkdirs();
					Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
		}
		catch (IllegalAccessException | IOException e) { throw new IllegalStateException(e); }
	}

	/** Reads the category's values from the file's (when given), clamps them and writes them out; false when the file lacks one. */
	private static boolean sync(Class<?> clazz, Object instance, String category, Map<String, Object> values, StringBuilder out, String indent) throws IllegalAccessException
	{
		boolean complete = true;
		out.append(indent).append(category.substring(category.lastIndexOf('.') + 1)).append(" {\n");
		for (Field field : clazz.getFields())
		{
			if (Modifier.isStatic(field.getModifiers()) != (instance == null) || Modifier.isFinal(field.getModifiers())) continue;
			Class<?> fieldType = field.getType();
			Config.Comment comment = field.getAnnotation(Config.Comment.class);
			List<String> lines = new ArrayList<String>(comment == null ? Arrays.<String>asList() : Arrays.asList(comment.value()));
			String kind = fieldType == boolean.class ? "B" : fieldType == int.class ? "I" : fieldType == double.class ? "D" : fieldType == String.class || fieldType == String[].class ? "S" : null;

			if (kind == null)
			{
				// Enum fields and most other types are skipped here, while Forge also stores
				// enums.
				if (fieldType.isPrimitive() || fieldType.isArray() || fieldType.isEnum() || field.get(instance) == null) continue;
				if (comment == null && fieldType.isAnnotationPresent(Config.Comment.class)) lines = Arrays.asList(fieldType.getAnnotation(Config.Comment.class).value());
				comment(out, indent + "    ", lines);
				complete &= sync(fieldType, field.get(instance), category + "." + field.getName().toLowerCase(), values, out, indent + "    ");
				continue;
			}

			Object value = values == null ? null : values.get(category + "." + field.getName());
			if (value != null && (value instanceof List) == fieldType.isArray()) set(field, instance, value);
			else complete &= values == null;

			Config.RangeInt rangeInt = field.getAnnotation(Config.RangeInt.class);
			Config.RangeDouble rangeDouble = field.getAnnotation(Config.RangeDouble.class);
			if (fieldType == int.class && rangeInt != null)
			{
				field.setInt(instance, Math.max(rangeInt.min(), Math.min(rangeInt.max(), field.getInt(instance))));
				// The range is written here as separate Min and Max lines, while Forge appends it
				// to the comment as [range: min ~ max, default: value].
				lines.addAll(Arrays.asList("Min: " + rangeInt.min(), "Max: " + rangeInt.max()));
			}
			else if (fieldType == double.class && rangeDouble != null)
			{
				field.setDouble(instance, Math.max(rangeDouble.min(), Math.min(rangeDouble.max(), field.getDouble(instance))));
				lines.addAll(Arrays.asList("Min: " + rangeDouble.min(), "Max: " + rangeDouble.max()));
			}

			comment(out, indent + "    ", lines);
			out.append(indent).append("    ").append(kind).append(':').append(field.getName());
			if (fieldType.isArray())
			{
				out.append(" <\n");
				for (String entry : (String[]) field.get(instance)) out.append(indent).append("        ").append(entry).append('\n');
				out.append(indent).append("     >\n");
			}
			else out.append('=').append(field.get(instance)).append('\n');
		}
		out.append(indent).append("}\n\n");
		return complete;
	}

	/** A value that doesn't parse leaves the field as it was, as Forge falls back to the default. */
	@SuppressWarnings("unchecked")
	private static void set(Field field, Object instance, Object value) throws IllegalAccessException
	{
		Class<?> fieldType = field.getType();
		try
		{
			// Any text except true (in any case) gives false here, while Forge keeps the default
			// for text that is neither true nor false.
			if (fieldType == boolean.class) field.setBoolean(instance, Boolean.parseBoolean((String) value));
			else if (fieldType == int.class) field.setInt(instance, Integer.parseInt((String) value));
			else if (fieldType == double.class) field.setDouble(instance, Double.parseDouble((String) value));
			else if (fieldType == String.class) field.set(instance, value);
			else field.set(instance, ((List<String>) value).toArray(new String[0]));
		}
		catch (NumberFormatException e) {}
	}

	private static void comment(StringBuilder out, String indent, List<String> lines)
	{
		for (String line : lines) out.append(indent).append("# ").append(line).append('\n');
	}

	/**
	 * The file's values by category path and name ("general.blocks.addTrees"): a line "T:name=value" gives a string, a
	 * line "T:name <" the list of the lines up to ">". A missing file holds none.
	 */
	private static Map<String, Object> read(File file) throws IOException
	{
		Map<String, Object> values = new HashMap<String, Object>();
		if (!file.exists()) return values;
		String category = "";
		List<String> list = null;
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
		{
			line = line.trim();
			if (list != null)
			{
				if (line.equals(">")) list = null;
				else if (!line.isEmpty()) list.add(line);
			}
			else if (line.isEmpty() || line.startsWith("#")) continue;
			else if (line.endsWith("{")) category = (category.isEmpty() ? "" : category + ".") + line.substring(0, line.length() - 1).trim();
			else if (line.equals("}")) category = category.contains(".") ? category.substring(0, category.lastIndexOf('.')) : "";
			else if (line.endsWith("<")) values.put(category + "." + line.substring(line.indexOf(':') + 1, line.length() - 1).trim(), list = new ArrayList<String>());
			else if (line.contains("=")) values.put(category + "." + line.substring(line.indexOf(':') + 1, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		return values;
	}
}
