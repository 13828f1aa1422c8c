// Stand-in for Minecraft's EntityAITasks: a mob's AI tasks; each tick starts those that should run and ticks the running ones.
package net.minecraft.entity.ai;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class EntityAITasks
{
	public final Set<EntityAITasks.EntityAITaskEntry> field_75782_a = new LinkedHashSet<EntityAITasks.EntityAITaskEntry>();

	public void func_75776_a(int priority, EntityAIBase task) { field_75782_a.add(new EntityAITaskEntry(priority, task)); }

	public void func_85156_a(EntityAIBase task)
	{
		for (Iterator<EntityAITaskEntry> it = field_75782_a.iterator(); it.hasNext();)
		{
			EntityAITaskEntry entry = it.next();
			if (entry.field_75733_a != task) continue;
			if (entry.field_188524_c) task.func_75251_c();
			it.remove();
		}
	}

	/** A running task that no longer continues is reset; an idle one that should run starts; the running ones tick. */
	public void func_75774_a()
	{
		// Ignores priority and mutex bits and checks every task each tick, while Minecraft checks
		// every third tick and keeps tasks sharing a mutex bit from running together.
		for (EntityAITaskEntry entry : field_75782_a)
		{
			if (entry.field_188524_c && !entry.field_75733_a.func_75253_b()) { entry.field_75733_a.func_75251_c(); entry.field_188524_c = false; }
			else if (!entry.field_188524_c && entry.field_75733_a.func_75250_a()) { entry.field_75733_a.func_75249_e(); entry.field_188524_c = true; }
			if (entry.field_188524_c) entry.field_75733_a.func_75246_d();
		}
	}

	public class EntityAITaskEntry
	{
		public final EntityAIBase field_75733_a;
		public final int field_75731_b;
		public boolean field_188524_c;

		public EntityAITaskEntry(int priority, EntityAIBase task)
		{
			this.field_75731_b = priority;
			this.field_75733_a = task;
		}
	}
}
