// Stand-in for Minecraft's EntityAIBase: a task a mob's AI starts when shouldExecute holds and ticks while it continues.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{
	private int mutexBits;

	public abstract boolean func_75250_a();

	public boolean func_75253_b() { return func_75250_a(); }

	public void func_75249_e() {}

	public void func_75251_c() {}

	public void func_75246_d() {}

	public void func_75248_a(int mutexBits) { this.mutexBits = mutexBits; }
}
