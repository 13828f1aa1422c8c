// Stand-in for Minecraft's EntityAIEatGrass: a mob now and then eats the tall grass it stands in or the grass block under it.
package net.minecraft.entity.ai;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIEatGrass extends EntityAIBase
{
	private final EntityLiving grassEaterEntity;
	private final World entityWorld;
	int eatingGrassTimer;

	public EntityAIEatGrass(EntityLiving entity)
	{
		this.grassEaterEntity = entity;
		this.entityWorld = entity.field_70170_p;
		this.func_75248_a(7);
	}

	@Override
	public boolean func_75250_a()
	{
		if (grassEaterEntity.func_70681_au().nextInt(grassEaterEntity.func_70631_g_() ? 50 : 1000) != 0) return false;
		BlockPos pos = new BlockPos(grassEaterEntity.field_70165_t, grassEaterEntity.field_70163_u, grassEaterEntity.field_70161_v);
		// Any tall grass block counts here, ferns and dead bushes included, while Minecraft
		// accepts only its grass variant.
		return entityWorld.func_180495_p(pos).func_177230_c() == Blocks.field_150329_H || entityWorld.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150349_c;
	}

	@Override
	public void func_75249_e()
	{
		this.eatingGrassTimer = 40;
		this.entityWorld.func_72960_a(this.grassEaterEntity, (byte) 10);
		this.grassEaterEntity.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75251_c() { this.eatingGrassTimer = 0; }

	@Override
	public boolean func_75253_b() { return this.eatingGrassTimer > 0; }

	public int func_151499_f() { return this.eatingGrassTimer; }

	@Override
	public void func_75246_d()
	{
		this.eatingGrassTimer = Math.max(0, this.eatingGrassTimer - 1);
		if (this.eatingGrassTimer != 4) return;
		BlockPos pos = new BlockPos(grassEaterEntity.field_70165_t, grassEaterEntity.field_70163_u, grassEaterEntity.field_70161_v);
		boolean griefing = entityWorld.func_82736_K().func_82766_b("mobGriefing");
		if (entityWorld.func_180495_p(pos).func_177230_c() == Blocks.field_150329_H)
		{
			if (griefing) entityWorld.func_175655_b(pos, false);
			grassEaterEntity.func_70615_aA();
		}
		else if (entityWorld.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150349_c)
		{
			// Minecraft also plays the grass-break effect before turning the block to dirt.
			if (griefing) entityWorld.func_180501_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P(), 2);
			grassEaterEntity.func_70615_aA();
		}
	}
}
