// Replaces part of the maker's core library: a hook into sounds about to play, by the block they come from.
package dallelin.core.client;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Registered on the event bus. Block sounds ("block.*.place" / ".break" at the block, ".step" / ".fall" on the block
 * under the feet) go to the place-break or walk-fall hook with the block state found in the client world there;
 * every other sound goes to the special hook. A hook returns the sound to play instead: the given one keeps it,
 * null silences it.
 */
public class SoundHandler
{
	@SubscribeEvent
	public void onPlaySound(PlaySoundEvent event)
	{
		ISound sound = event.getResultSound();
		if (sound == null) return;

		String name = event.getName();
		SoundCategory category = sound.func_184365_d();
		float volume = sound.func_147653_e();
		float pitch = sound.func_147655_f();
		int x = MathHelper.func_76141_d(sound.func_147649_g());
		int y = MathHelper.func_76141_d(sound.func_147654_h());
		int z = MathHelper.func_76141_d(sound.func_147651_i());

		boolean placeBreak = name.startsWith("block.") && (name.endsWith(".place") || name.endsWith(".break"));
		boolean walkFall = name.startsWith("block.") && (name.endsWith(".step") || name.endsWith(".fall"));
		if (!placeBreak && !walkFall)
		{
			event.setResultSound(onPlaySpecialSound(sound, category, name, volume, pitch, x, y, z));
			return;
		}

		Minecraft client = Minecraft.func_71410_x();
		World world = client == null ? null : client.field_71441_e;
		if (world == null) return;

		// Steps and falls are heard at the feet, a little above the block stood on.
		if (walkFall) y = MathHelper.func_76128_c(sound.func_147654_h() - 0.2D);
		BlockPos pos = new BlockPos(x, y, z);
		if (world.func_175623_d(pos)) return;

		IBlockState state = world.func_180495_p(pos);
		if (placeBreak) event.setResultSound(onPlayPlaceBreakSound(sound, category, name, volume, pitch, x, y, z, state));
		else event.setResultSound(onPlayWalkFallSound(sound, category, name, volume, pitch, x, y, z, state));
	}

	protected ISound onPlaySpecialSound(ISound sound, SoundCategory category, String name, float volume, float pitch, int x, int y, int z) { return sound; }

	protected ISound onPlayPlaceBreakSound(ISound sound, SoundCategory category, String name, float volume, float pitch, int x, int y, int z, IBlockState state) { return sound; }

	protected ISound onPlayWalkFallSound(ISound sound, SoundCategory category, String name, float volume, float pitch, int x, int y, int z, IBlockState state) { return sound; }

	/** The sound type's break sound at the centre of the block. */
	protected ISound getBreakSound(SoundType type, SoundCategory category, float volume, float pitch, int x, int y, int z)
	{
		return new PositionedSoundRecord(type.func_185845_c(), category, volume, pitch, x + 0.5F, y + 0.5F, z + 0.5F);
	}

	protected ISound getPlaceSound(SoundType type, SoundCategory category, float volume, float pitch, int x, int y, int z)
	{
		return new PositionedSoundRecord(type.func_185841_e(), category, volume, pitch, x + 0.5F, y + 0.5F, z + 0.5F);
	}

	protected ISound getStepSound(SoundType type, SoundCategory category, float volume, float pitch, int x, int y, int z)
	{
		return new PositionedSoundRecord(type.func_185844_d(), category, volume, pitch, x + 0.5F, y + 0.5F, z + 0.5F);
	}
}
