// Stand-in for Minecraft's MathHelper: only the members this mod calls.
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper
{
	public static int func_76125_a(int value, int min, int max) { return value < min ? min : (value > max ? max : value); }
	public static float func_76131_a(float value, float min, float max) { return value < min ? min : (value > max ? max : value); }
	public static double func_151237_a(double value, double min, double max) { return value < min ? min : (value > max ? max : value); }
	public static int func_76143_f(double value) { return (int) Math.ceil(value); }
	public static int func_76123_f(float value) { return (int) Math.ceil(value); }
	public static int func_76128_c(double value) { return (int) Math.floor(value); }
	public static int func_76141_d(float value) { return (int) Math.floor(value); }
	public static int func_76140_b(double value) { return (int) Math.floor(value); }
	public static int func_76136_a(Random random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
	/**
	 * Exact sine in this stub; Minecraft reads a 65536-entry lookup table, so its results differ
	 * slightly.
	 */
	public static float func_76126_a(float value) { return (float) Math.sin(value); }
}
