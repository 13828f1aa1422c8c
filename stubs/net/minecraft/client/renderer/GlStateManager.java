// Stand-in for Minecraft's GlStateManager: GL state changes do nothing.
package net.minecraft.client.renderer;

/**
 * No GL call is made and no state is cached, so nothing checks how calls pair.
 */
public class GlStateManager
{
	public static void func_179094_E() {}
	public static void func_179121_F() {}
	public static void func_179131_c(float red, float green, float blue, float alpha) {}
	public static void func_179140_f() {}
	public static void func_179147_l() {}
	public static void func_179084_k() {}
	public static void func_179112_b(int source, int destination) {}
	public static void func_179091_B() {}
	public static void func_179101_C() {}
	public static void func_179126_j() {}
	public static void func_179090_x() {}
	public static void func_179098_w() {}
	public static void func_179103_j(int mode) {}
	public static void func_179132_a(boolean flag) {}
	public static void func_179129_p() {}
	public static void func_179097_i() {}
	public static void func_179089_o() {}
	public static void func_179096_D() {}
	public static void func_179128_n(int mode) {}
	public static void func_179114_b(float angle, float x, float y, float z) {}
	public static void func_179152_a(float x, float y, float z) {}
	public static void func_179137_b(double x, double y, double z) {}
	public static void func_179109_b(float x, float y, float z) {}
	public static void func_179083_b(int x, int y, int width, int height) {}
}
