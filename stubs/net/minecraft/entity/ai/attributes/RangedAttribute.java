// Stand-in for Minecraft's RangedAttribute: only the members this mod calls; values are clamped to the range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute
{
	private final double minimumValue, maximumValue;
	private String description;

	public RangedAttribute(IAttribute parent, String unlocalizedName, double defaultValue, double minimumValue, double maximumValue)
	{
		super(parent, unlocalizedName, defaultValue);
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
		if (minimumValue > maximumValue) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		if (defaultValue < minimumValue || defaultValue > maximumValue) throw new IllegalArgumentException("Default value cannot be outside the range!");
	}

	public RangedAttribute func_111117_a(String description) { this.description = description; return this; }

	@Override
	public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }
}
