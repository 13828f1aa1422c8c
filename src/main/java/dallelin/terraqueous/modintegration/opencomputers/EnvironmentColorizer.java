/*
 * Exposes a robot component named "colorizer" that scripts call to read or set the colour of a
 * block next to the robot and to convert colour names or hex strings. Each block callback turns a
 * direction string into a facing relative to the robot, resolves the neighbouring position, and
 * goes through ItemColorizer for world access and RGB16Helper for colour indices, with indices 0
 * to 4096 treated as valid and anything else reported as noColor with zero hex.
 */
package dallelin.terraqueous.modintegration.opencomputers;

import com.google.common.base.Strings;

import li.cil.oc.api.Network;
import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.EnvironmentHost;
import li.cil.oc.api.network.Visibility;
import li.cil.oc.api.prefab.AbstractManagedEnvironment;
import li.cil.oc.common.tileentity.Robot;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import dallelin.core.common.Function;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.common.item.ItemColorizer;

public class EnvironmentColorizer extends AbstractManagedEnvironment
{
	private final EnvironmentHost host;
	private final Robot robot;
	
	public EnvironmentColorizer(EnvironmentHost host)
	{
		this.host = host;
		setNode(Network.newNode(this, Visibility.Neighbors).withComponent("colorizer").create());
		// The cast succeeds only for Robot hosts, which DriverColorizer checks before creating
		// this.
		this.robot = (Robot) host;
	}
	
	@Callback(direct = true, doc = "function([direction:String]):String[3] -- returns ColorName, Hex(RRGGBB), Hex(RGB)")
	public Object[] getBlockColor(Context context, Arguments arguments)
	{
		EnumFacing facing = getFacing(arguments.count() > 0 ? arguments.optString(0, "front") : "front");
		BlockPos pos = getBlockPos(facing);
		short index = ItemColorizer.getBlockColorIndex(host.world(), pos, null);
		String name = indexToName(index);
		String[] hex = indexToHex(index);
		return new Object[] { name, hex[0], hex[1] };
	}
	
	@Callback(direct = true, doc = "function(color:String[, direction:String]):boolean -- returns true if the block was colored")
	public Object[] setBlockColor(Context context, Arguments arguments)
	{
		boolean result = false;
		if (arguments.count() > 0 && !Strings.isNullOrEmpty(arguments.optString(0, "")))
		{
			short index = getIndex(arguments.optString(0, ""));
			EnumFacing facing = getFacing(arguments.count() > 1 ? arguments.optString(1, "front") : "front");
			BlockPos pos = getBlockPos(facing);
			// The colour goes on the block side opposite the given facing, the side facing the
			// robot; the block is synced afterwards whether or not setting succeeded.
			result = ItemColorizer.setBlockColor(host.world(), pos, null, facing.func_176734_d(), index);
			Function.sync(host.world(), pos, host.world().func_180495_p(pos));
		}
		return new Object[] { result };
	}
	
	@Callback(direct = true, doc = "function(colorNameOrHex:String):String[3] -- returns ColorName, Hex(RRGGBB), Hex(RGB)")
	public Object[] getColorData(Context context, Arguments arguments)
	{
		// With no colour argument the index stays -1, so the call returns "noColor", "000000" and
		// "000".
		short index = -1;
		if (arguments.count() > 0 && !Strings.isNullOrEmpty(arguments.optString(0, "")))
		{
			index = getIndex(arguments.optString(0, ""));
		}
		String name = indexToName(index);
		String[] hex = indexToHex(index);
		return new Object[] { name, hex[0], hex[1] };
	}
	
	@Callback(direct = true, doc = "function():String -- returns Accepted Direction Strings")
	public Object[] helpDirections(Context context, Arguments arguments)
	{
		return new Object[] { "up, down, north, south, east, west, front, back, left, right -- Default: front" };
	}
	
	private EnumFacing getFacing(String direction)
	{
		// Compass names and up/down are taken as they are; back, left and right turn from the
		// robot's facing, and front or anything else is that facing.
		EnumFacing facing = EnumFacing.func_176739_a(direction), front = robot.facing();
		if (facing != null) return facing;
		return "back".equalsIgnoreCase(direction) ? front.func_176734_d() : "left".equalsIgnoreCase(direction) ? front.func_176735_f()
				: "right".equalsIgnoreCase(direction) ? front.func_176746_e() : front;
	}
	
	private BlockPos getBlockPos(EnumFacing facing)
	{
		BlockPos pos = new BlockPos(host.xPosition(), host.yPosition(), host.zPosition());
		return pos.func_177972_a(facing);
	}
	
	private String indexToName(short index)
	{
		if (index < 0 || index > 4096) return "noColor";
		
		return EnumDyeColor.func_176764_b(RGB16Helper.getSimpleColor(index)).func_176762_d();
	}
	
	private String[] indexToHex(short index)
	{
		String full = "000000";
		String hex = "000";
		
		if (index >= 0 && index <= 4096)
		{
			full = String.format("%06X", RGB16Helper.getColor(index));
			// Keeps only the last six digits when the formatted value is longer, as for a negative
			// int, which prints as eight hex digits.
			if (full.length() > 6) full = full.substring(full.length() - 6, full.length());
			
			byte[] values = RGB16Helper.getValuesFrom(index);
			// Each channel value is written as its own unpadded hex digit, giving three digits
			// when every value is below 16.
			hex = String.format("%X", values[0]) + String.format("%X", values[1]) + String.format("%X", values[2]);
		}
		return new String[] { full, hex };
	}
	
	private short getIndex(String input)
	{
		// Lowercased first so upper-case hex matches too: three hex digits are read as one digit
		// per channel, e.g. "F80" gives 15, 8 and 0; six hex digits are one packed value, e.g.
		// "ff8800" gives 0xFF8800; any other text is looked up as a colour name, so a three-letter
		// all-hex word is never taken as a name.
		input = input.toLowerCase();
		if (input.length() == 3 && input.matches("[0-9a-f]*"))
		{
			return RGB16Helper.getIndexFor(Integer.parseInt("" + input.charAt(0), 16), Integer.parseInt("" + input.charAt(1), 16),
					Integer.parseInt("" + input.charAt(2), 16));
		}
		else if (input.length() == 6 && input.matches("[0-9a-f]*"))
		{
			return RGB16Helper.getIndexFor(Integer.parseInt(input, 16));
		}
		return RGB16Helper.getIndexFor(input);
	}
}
