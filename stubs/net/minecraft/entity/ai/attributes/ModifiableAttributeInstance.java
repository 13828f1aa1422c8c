// Stand-in for Minecraft's ModifiableAttributeInstance: an attribute's base value on one entity, clamped by the attribute.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final IAttribute attribute;
	private double baseValue;

	public ModifiableAttributeInstance(IAttribute attribute)
	{
		this.attribute = attribute;
		this.baseValue = attribute.func_111110_b();
	}

	@Override
	public void func_111128_a(double baseValue) { this.baseValue = baseValue; }

	/**
	 * Only clamps, while Minecraft applies the instance's modifiers first.
	 */
	@Override
	public double func_111126_e() { return attribute.func_111109_a(baseValue); }
}
