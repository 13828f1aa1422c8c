// Stand-in for Minecraft's BaseAttribute: only the members this mod calls.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute
{
	private final String unlocalizedName;
	private final double defaultValue;

	protected BaseAttribute(IAttribute parent, String unlocalizedName, double defaultValue)
	{
		// Ignores the parent, and Minecraft also rejects a null name.
		this.unlocalizedName = unlocalizedName;
		this.defaultValue = defaultValue;
	}

	@Override
	public String func_111108_a() { return unlocalizedName; }

	@Override
	public double func_111110_b() { return defaultValue; }
}
