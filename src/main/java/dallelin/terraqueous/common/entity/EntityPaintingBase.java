/*
 * Turns a hanging entity into a painting whose size in pixels comes from its EnumArt. The placing
 * constructor tries each art against the wall and keeps a random one that fits. Saves keep the art
 * by name, but spawn data sends its ordinal, so server and client must share the enum order.
 * Subclasses give the texture and the dropped item.
 */
package dallelin.terraqueous.common.entity;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityHanging;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

/**
 * A painting on its own texture sheet. On placement it picks at random one of the pieces of art
 * that fit the wall; the art is saved with the entity and sent to clients in its spawn data.
 */
public abstract class EntityPaintingBase extends EntityHanging implements IEntityAdditionalSpawnData
{
	public EnumArt art = EnumArt.SMALL;
	/** Played when the painting is hit. */
	protected SoundEvent sound;

	public EntityPaintingBase(World world)
	{
		super(world);
	}

	public EntityPaintingBase(World world, BlockPos pos, EnumFacing facing)
	{
		super(world, pos);
		List<EnumArt> fitting = new ArrayList<EnumArt>();

		for (EnumArt candidate : EnumArt.values())
		{
			// The art must be set before func_174859_a, because the bounding box it builds reads
			// the width and height from the current art.
			this.art = candidate;
			this.func_174859_a(facing);
			if (this.func_70518_d()) fitting.add(candidate);
		}

		// If nothing fits, the art stays HUGE, the last candidate the loop tried.
		if (!fitting.isEmpty()) this.art = fitting.get(this.field_70146_Z.nextInt(fitting.size()));
		// The loop left the box sized for the last candidate, so it is rebuilt for the chosen art.
		this.func_174859_a(facing);
	}

	/** Drops the painting's item; called when it breaks, unless drops are off or a creative player broke it. */
	public abstract void dropItemStack();

	public abstract ResourceLocation getEntityTexture();

	@Override
	public int func_82329_d()
	{
		return this.art.sizeX;
	}

	@Override
	public int func_82330_g()
	{
		return this.art.sizeY;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The sound plays only while the painting is still alive, so a hit on one that is already
		// broken makes no sound.
		if (this.sound != null && !this.field_70128_L) this.func_184185_a(this.sound, 1.0F, 1.0F);
		return super.func_70097_a(source, amount);
	}

	@Override
	public void func_110128_b(Entity entity)
	{
		// With the doEntityDrops game rule off, nothing drops.
		if (!this.func_130014_f_().func_82736_K().func_82766_b("doEntityDrops")) return;
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
		this.dropItemStack();
	}

	@Override
	public void func_70014_b(NBTTagCompound nbtTag)
	{
		// Saving the name means a later change in enum order doesn't change which art a save
		// loads.
		nbtTag.func_74778_a("Motive", this.art.name());
		super.func_70014_b(nbtTag);
	}

	@Override
	public void func_70037_a(NBTTagCompound nbtTag)
	{
		// The art is read before the superclass loads position and facing, so the box built from
		// them has this art's size.
		this.art = EnumArt.byName(nbtTag.func_74779_i("Motive"));
		super.func_70037_a(nbtTag);
	}

	@Override
	public void writeSpawnData(ByteBuf buffer)
	{
		buffer.writeInt(this.field_174861_a.func_177958_n());
		buffer.writeInt(this.field_174861_a.func_177956_o());
		buffer.writeInt(this.field_174861_a.func_177952_p());
		// The horizontal index (0 to 3) fits in one byte and is turned back into a facing with
		// func_176731_b.
		buffer.writeByte(this.field_174860_b.func_176736_b());
		buffer.writeByte(this.art.ordinal());
	}

	@Override
	public void readSpawnData(ByteBuf buffer)
	{
		// Must read in the same order writeSpawnData wrote: x, y, z, facing, art.
		this.field_174861_a = new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt());
		EnumFacing facing = EnumFacing.func_176731_b(buffer.readByte());
		this.art = EnumArt.values()[buffer.readByte()];
		// Run after the art is set, so the client's box matches the server's.
		this.func_174859_a(facing);
	}

	/**
	 * The pieces of art on a painting sheet: size and texture offset in pixels.
	 */
	public static enum EnumArt
	{
		SMALL(16, 16, 0, 0),
		WIDE(32, 16, 0, 32),
		TALL(16, 32, 0, 64),
		SQUARE(32, 32, 0, 128),
		LANDSCAPE(64, 32, 0, 96),
		LARGE(64, 48, 192, 64),
		HUGE(64, 64, 0, 192);

		public final int sizeX, sizeY, offsetX, offsetY;

		private EnumArt(int sizeX, int sizeY, int offsetX, int offsetY)
		{
			this.sizeX = sizeX;
			this.sizeY = sizeY;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}

		/** Unknown names give SMALL. */
		public static EnumArt byName(String name)
		{
			// Names must match exactly, including case, so a save's "WIDE" matches but "wide"
			// falls back to SMALL.
			for (EnumArt art : values())
				if (art.name().equals(name)) return art;
			return SMALL;
		}
	}
}
