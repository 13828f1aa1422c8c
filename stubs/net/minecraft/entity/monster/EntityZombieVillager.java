// Stand-in for Minecraft's EntityZombieVillager: a zombie that keeps the profession of the villager it was.
package net.minecraft.entity.monster;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityZombieVillager extends EntityZombie
{
	private VillagerRegistry.VillagerProfession profession;

	public EntityZombieVillager(World world) { super(world); }

	public void setForgeProfession(VillagerRegistry.VillagerProfession profession) { this.profession = profession; }

	public VillagerRegistry.VillagerProfession getForgeProfession() { return profession; }

	/**
	 * Saves only the profession in this stub; Minecraft also saves the conversion countdown and
	 * converting player.
	 */
	@Override
	protected void func_70014_b(NBTTagCompound compound) { if (profession != null) compound.func_74778_a("ProfessionName", profession.getRegistryName().toString()); }

	@Override
	protected void func_70037_a(NBTTagCompound compound) { this.profession = VillagerRegistry.getProfession(new ResourceLocation(compound.func_74779_i("ProfessionName"))); }
}
