// Stand-in for Minecraft's Material: only the members this mod calls.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151579_a = new Material(new MapColor(0)).nonSolid().replaceable();
	public static final Material field_151577_b = new Material(new MapColor(0x7FB238));
	public static final Material field_151578_c = new Material(new MapColor(0x976D4D));
	public static final Material field_151575_d = new Material(new MapColor(0x8F7748));
	public static final Material field_151576_e = new Material(new MapColor(0x707070)).func_76221_f();
	public static final Material field_151573_f = new Material(new MapColor(0xA7A7A7)).func_76221_f();
	public static final Material field_151574_g = new Material(new MapColor(0xA7A7A7)).func_76221_f();
	public static final Material field_151586_h = new MaterialLiquid(new MapColor(0x4040FF));
	public static final Material field_151587_i = new MaterialLiquid(new MapColor(0xFF0000));
	public static final Material field_151585_k = new Material(new MapColor(0x007C00)).nonSolid();
	public static final Material field_151584_j = new Material(new MapColor(0x007C00));
	public static final Material field_151582_l = new Material(new MapColor(0x007C00)).nonSolid().replaceable();
	public static final Material field_151588_w = new Material(new MapColor(0xA0A0FF));
	public static final Material field_151592_s = new Material(new MapColor(0));
	public static final Material field_151595_p = new Material(new MapColor(0xF7E9A3));
	public static final Material field_151580_n = new Material(new MapColor(0xC7C7C7));
	public static final Material field_151596_z = new Material(new MapColor(0xFFFFFF)).func_76221_f();
	public static final Material field_151597_y = new Material(new MapColor(0xFFFFFF)).nonSolid().replaceable().func_76221_f();
	public static final Material field_151571_B = new Material(new MapColor(0xA4A8B8));
	public static final Material field_76233_E = new Material(new MapColor(0x707070));
	public static final Material field_151581_o = new Material(new MapColor(0)).nonSolid().replaceable();

	private final MapColor mapColor;
	private boolean solid = true;
	private boolean liquid;
	private boolean replaceable;
	private boolean requiresNoTool = true;
	private EnumPushReaction mobilityFlag = EnumPushReaction.NORMAL;

	public Material(MapColor mapColor) { this.mapColor = mapColor; }

	protected Material nonSolid() { solid = false; return this; }
	protected Material liquid() { liquid = true; return this; }
	protected Material replaceable() { replaceable = true; return this; }
	/** Breaking it drops nothing without the right tool. */
	protected Material func_76221_f() { requiresNoTool = false; return this; }
	public boolean func_76229_l() { return requiresNoTool; }
	protected Material func_76225_o() { mobilityFlag = EnumPushReaction.BLOCK; return this; }

	public MapColor func_151565_r() { return mapColor; }
	public boolean func_76220_a() { return solid; }
	public boolean func_76224_d() { return liquid; }
	public boolean func_76230_c() { return solid; }
	public boolean func_76222_j() { return replaceable; }
	/**
	 * There is no translucency flag here, so glass, ice and leaves count as opaque, unlike
	 * Minecraft.
	 */
	public boolean func_76218_k() { return func_76230_c(); }
	/**
	 * Nothing here sets a push reaction other than NORMAL, whereas in Minecraft pistons destroy
	 * plants, leaves, fire and other materials.
	 */
	public EnumPushReaction func_186274_m() { return mobilityFlag; }
}
