// Stand-in for Minecraft's AttributeModifier: only the members this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final UUID id;
	private final String name;
	private final double amount;
	private final int operation;

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		// Unchecked, while Minecraft rejects an empty name or an operation outside 0 to 2.
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a() { return id; }
	public String func_111166_b() { return name; }
	public int func_111169_c() { return operation; }
	public double func_111164_d() { return amount; }
}
