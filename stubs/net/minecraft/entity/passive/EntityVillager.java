// Stand-in for Minecraft's EntityVillager: a villager with a profession.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityAgeable
{
	private VillagerRegistry.VillagerProfession profession;

	public EntityVillager(World world)
	{
		super(world);
		VillagerRegistry.setRandomProfession(this, field_70146_Z);
	}

	public void setProfession(VillagerRegistry.VillagerProfession profession) { this.profession = profession; }

	public VillagerRegistry.VillagerProfession getProfessionForge() { return profession; }

	@Override
	protected void func_70014_b(NBTTagCompound compound) { if (profession != null) compound.func_74778_a("ProfessionName", profession.getRegistryName().toString()); }

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		VillagerRegistry.VillagerProfession saved = VillagerRegistry.getProfession(new ResourceLocation(compound.func_74779_i("ProfessionName")));
		// An unknown saved name keeps the current profession in this stub, whereas Forge falls
		// back to farmer.
		if (saved != null) this.profession = saved;
	}
}
