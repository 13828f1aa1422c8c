// Stand-in for Minecraft's IAttributeInstance: only the members this mod calls.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance
{
	void func_111128_a(double baseValue);

	double func_111126_e();
}
