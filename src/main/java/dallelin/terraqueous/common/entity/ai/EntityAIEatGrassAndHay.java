/*
 * Grazing behaviour that eats grass-type tall grass, hay below stage 6, or Blocks.field_150349_c
 * under the entity. A random start check runs the block search, and func_75249_e then starts a
 * 40-step countdown. Each func_75246_d call lowers the countdown, and at step 4 the search runs
 * again and the block found is eaten. Tall grass is broken, hay moves up a stage or is removed,
 * and Blocks.field_150349_c becomes the default state of Blocks.field_150346_d. Block changes
 * happen only under the mobGriefing rule.
 */
package dallelin.terraqueous.common.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockHay;

public class EntityAIEatGrassAndHay extends EntityAIEatGrass
{
	private final EntityLiving grassEaterEntity;
	private final World entityWorld;
	
	/**
	 * Set to 40 by func_75249_e and lowered once per func_75246_d call; func_75253_b and
	 * func_151499_f both read it.
	 */
	private int eatingGrassTimer;
	
	public EntityAIEatGrassAndHay(EntityLiving entity)
	{
		super(entity);
		this.grassEaterEntity = entity;
		this.entityWorld = entity.field_70170_p;
	}
	
	@Override
	public boolean func_75250_a()
	{
		// One chance in 50 when func_70631_g_() is true, else one in 1000; the block search runs
		// only after a hit.
		if (this.grassEaterEntity.func_70681_au().nextInt(this.grassEaterEntity.func_70631_g_() ? 50 : 1000) != 0) return false;
		return (this.getBlock() != null);
	}
	
	/**
	 * Checks four positions and returns the first edible one with its state, or null. In order:
	 * the entity's own block, the neighbour toward func_174811_aO, the block below that neighbour,
	 * then the block under the entity, which alone also accepts Blocks.field_150349_c.
	 */
	private Pair<BlockPos, IBlockState> getBlock()
	{
		BlockPos self = new BlockPos(this.grassEaterEntity.field_70165_t, this.grassEaterEntity.field_70163_u, this.grassEaterEntity.field_70161_v);
		IBlockState state = this.hasBlock(self, false);
		if (state != null) return Pair.of(self, state);
		
		BlockPos front = self.func_177972_a(this.grassEaterEntity.func_174811_aO());
		state = this.hasBlock(front, false);
		if (state != null) return Pair.of(front, state);
		
		front = front.func_177977_b();
		state = this.hasBlock(front, false);
		if (state != null) return Pair.of(front, state);
		
		self = self.func_177977_b();
		state = this.hasBlock(self, true);
		if (state != null) return Pair.of(self, state);
		
		return null;
	}
	
	/**
	 * Positions that func_175623_d reports are skipped.
	 */
	private IBlockState hasBlock(BlockPos pos, boolean grass)
	{
		if (!this.entityWorld.func_175623_d(pos))
		{
			IBlockState state = this.entityWorld.func_180495_p(pos);
			if (this.isTallGrass(state) || this.isHay(state) || (grass && this.entityWorld.func_180495_p(pos).func_177230_c() == Blocks.field_150349_c)) return state;
		}
		return null;
	}
	
	private boolean isTallGrass(IBlockState state)
	{
		if (state.func_177230_c() instanceof BlockTallGrass)
		{
			BlockTallGrass.EnumType type = state.func_177229_b(BlockTallGrass.field_176497_a);
			return (type == BlockTallGrass.EnumType.GRASS);
		}
		else return false;
	}
	
	private boolean isHay(IBlockState state)
	{
		// Stages 0 to 5 count as edible. In func_75246_d, stage 3 becomes 4 and stage 5 is
		// removed.
		if (Values.blockHay == null) return false;
		else return (state.func_177230_c() instanceof BlockHay && BlockHay.getEnumType(state).getValue() < 6);
	}
	
	@Override
	public void func_75249_e()
	{
		this.eatingGrassTimer = 40;
		this.entityWorld.func_72960_a(this.grassEaterEntity, (byte) 10);
		this.grassEaterEntity.func_70661_as().func_75499_g();
	}
	
	@Override
	public void func_75251_c()
	{
		this.eatingGrassTimer = 0;
	}
	
	@Override
	public boolean func_75253_b()
	{
		return (this.eatingGrassTimer > 0);
	}
	
	@Override
	public int func_151499_f()
	{
		return this.eatingGrassTimer;
	}
	
	@Override
	public void func_75246_d()
	{
		--this.eatingGrassTimer;
		
		// Starting from 40, the counter reaches 4 on the 36th call, so eating happens once per
		// run. The search repeats because the entity or blocks may have changed; if nothing is
		// found, nothing is eaten.
		if (this.eatingGrassTimer == 4)
		{
			Pair<BlockPos, IBlockState> block = this.getBlock();
			if (block != null)
			{
				if (this.isTallGrass(block.getValue()))
				{
					// Only the block change depends on mobGriefing; func_70615_aA runs in every
					// eaten case.
					if (this.entityWorld.func_82736_K().func_82766_b("mobGriefing"))
					{
						this.entityWorld.func_175655_b(block.getKey(), false);
					}
					this.grassEaterEntity.func_70615_aA();
				}
				else if (this.isHay(block.getValue()))
				{
					if (this.entityWorld.func_82736_K().func_82766_b("mobGriefing"))
					{
						this.entityWorld.func_175718_b(2001, block.getKey(), Block.func_176210_f(block.getValue()));
						int value = BlockHay.getEnumType(block.getValue()).getValue();
						if (value == 5) Function.removeBlock(this.entityWorld, block.getKey(), true);
						else Function.setBlock(this.entityWorld, block.getKey(), BlockHay.EnumType.byValue(value + 1).state(), true);
					}
					this.grassEaterEntity.func_70615_aA();
				}
				else if (this.entityWorld.func_180495_p(block.getKey()).func_177230_c() == Blocks.field_150349_c)
				{
					if (this.entityWorld.func_82736_K().func_82766_b("mobGriefing"))
					{
						this.entityWorld.func_175718_b(2001, block.getKey(), Block.func_149682_b(Blocks.field_150349_c));
						this.entityWorld.func_180501_a(block.getKey(), Blocks.field_150346_d.func_176223_P(), 2);
					}
					this.grassEaterEntity.func_70615_aA();
				}
			}
		}
	}
}
