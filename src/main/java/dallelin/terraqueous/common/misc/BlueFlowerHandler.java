/*
 * Gives players a random effect from a configurable list after a random delay, and swaps certain
 * animals and monsters for counterpart mobs. buildList parses config strings in the format
 * DEFAULTS shows into the static EFFECTS list. blueAdd starts a per-player countdown keyed by
 * UUID, and blueUpdate, called repeatedly, counts it down and applies one picked effect when it
 * reaches zero. mobTransmute replaces a living non-player entity with a hostile or passive
 * counterpart at the same position, throttled by a shared timestamp. EFFECTS and TRANSMUTE_DELAY
 * are static and shared by every instance, while the countdown map and Random belong to each
 * instance.
 */
package dallelin.terraqueous.common.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.AbstractSkeleton;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityEndermite;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityWitherSkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

import dallelin.terraqueous.Values;

public class BlueFlowerHandler
{
	public static BlueFlowerHandler INSTANCE = new BlueFlowerHandler();
	
	/**
	 * Each entry names an effect, a time in seconds and an amplifier level; time and level are
	 * each one number or a low-high range.
	 */
	public static final String[] DEFAULTS = new String[] {
			"effect[minecraft:speed];time[30-60];level[0-1]",
			"effect[minecraft:slowness];time[10-20];level[0-1]",
			"effect[minecraft:haste];time[60-120];level[0-1]",
			"effect[minecraft:mining_fatigue];time[60-120];level[0-1]",
			"effect[minecraft:jump_boost];time[60-120];level[0-1]",
			"effect[minecraft:nausea];time[10];level[0]",
			"effect[minecraft:fire_resistance];time[150-300];level[0-1]",
			"effect[minecraft:water_breathing];time[150-300];level[0-1]",
			"effect[minecraft:invisibility];time[60-300];level[0-1]",
			"effect[minecraft:blindness];time[30-60];level[0-1]",
			"effect[minecraft:night_vision];time[60-120];level[0-1]",
			"effect[minecraft:hunger];time[10-30];level[0-1]",
			"effect[minecraft:weakness];time[10-20];level[0-1]",
			"effect[minecraft:wither];time[3-5];level[0]",
			"effect[minecraft:absorption];time[30-60];level[0-1]",
			"effect[minecraft:saturation];time[15-30];level[0-1]",
			"effect[minecraft:glowing];time[30-60];level[0-1]",
			"effect[minecraft:levitation];time[10-20];level[0-1]",
			"effect[minecraft:luck];time[30-60];level[0-1]",
			"effect[minecraft:unluck];time[20-40];level[0-1]"
	};
	
	/**
	 * blueUpdate picks from these parsed entries; an entry whose name does not resolve is removed
	 * on its first pick, and both player methods do nothing once the list is empty.
	 */
	private static List<EffectEntry> EFFECTS = new ArrayList<EffectEntry>();
	
	/**
	 * Replaces the whole list on each call. An entry without an effect, time or level segment
	 * leaves that group null, and the resulting exception skips the entry with a logged error.
	 */
	public void buildList(String[] list)
	{
		EFFECTS.clear();
		
		for (String entry : list)
		{
			String[] groups = new String[3];
			
			for (String string : entry.split(";"))
			{
				// The offsets skip the key and its opening bracket (7 for "effect[", 5 for
				// "time[", 6 for "level["), and the final character is dropped as the closing
				// bracket; the key match ignores case.
				if (string.toLowerCase().startsWith("effect")) groups[0] = string.substring(7, string.length() - 1);
				else if (string.toLowerCase().startsWith("time")) groups[1] = string.substring(5, string.length() - 1);
				else if (string.toLowerCase().startsWith("level")) groups[2] = string.substring(6, string.length() - 1);
			}
			
			int[] time, level;
			
			try
			{
				if (groups[0] == null) throw new IllegalArgumentException("No effect");
				time = getValues(groups[1]);
				level = getValues(groups[2]);
			}
			catch (Exception ex)
			{
				Values.logTerraqueous.error("Skipping invalid listTricksterBloomEffects entry: " + entry);
				continue;
			}
			
			// A name with no namespace, such as speed, is stored as minecraft:speed.
			EFFECTS.add(new EffectEntry(groups[0].contains(":") ? groups[0] : "minecraft:" + groups[0], time, level));
		}
	}
	
	/**
	 * Turns "a-b" into {a, b} and a single "a" into {a, a}; a non-numeric part throws
	 * NumberFormatException and a null input throws NullPointerException, and buildList catches
	 * both.
	 */
	private int[] getValues(String input)
	{
		int[] numbers = new int[2];
		
		String[] split = input.split("-");
		
		numbers[0] = Integer.parseInt(split[0]);
		numbers[1] = split.length > 1 ? Integer.parseInt(split[1]) : numbers[0];
		
		return numbers;
	}
	
	/**
	 * Stores each range as its lower bound plus its width, so the bounds may come in either order:
	 * time[60-30] gives tBase 30 and tAdd 31, and getTime returns (nextInt(31) + 30) * 20, that is
	 * 600 to 1200 ticks.
	 */
	private class EffectEntry
	{
		final private String name;
		final private short tBase;
		final private short tAdd;
		final private byte lBase;
		final private byte lAdd;
		
		EffectEntry(String name, int[] time, int[] level)
		{
			this.name = name;
			// Bounds are clamped to fit the short and byte fields, and the width is at least 1,
			// which the getters treat as a fixed value.
			tBase = (short) MathHelper.func_76125_a(Math.min(time[0], time[1]), 0, Short.MAX_VALUE);
			tAdd = (short) MathHelper.func_76125_a(Math.max(time[0] - time[1], time[1] - time[0]) + 1, 1, Short.MAX_VALUE);
			lBase = (byte) MathHelper.func_76125_a(Math.min(level[0], level[1]), 0, Byte.MAX_VALUE);
			lAdd = (byte) MathHelper.func_76125_a(Math.max(level[0] - level[1], level[1] - level[0]) + 1, 1, Byte.MAX_VALUE);
		}
		
		String getName() { return this.name; }
		
		/**
		 * The seconds value is multiplied by 20 to give the tick duration that PotionEffect takes.
		 */
		int getTime(Random rand) { return ((tAdd < 2 ? (int) tBase : rand.nextInt(tAdd) + tBase) * 20); }
		
		/**
		 * level[0-1] gives lAdd 2, so this yields 0 or 1; a single level returns lBase unchanged.
		 */
		int getLevel(Random rand) { return lAdd < 2 ? (int) lBase : rand.nextInt(lAdd) + lBase; }
	}
	
	private Random rand = new Random();
	/**
	 * Calls left before each player's pending effect fires; an entry exists only from blueAdd
	 * until the call that fires it.
	 */
	private HashMap<UUID, Short> blueFlower = new HashMap<UUID, Short>();
	
	public void blueAdd(EntityPlayer player)
	{
		if (player.func_130014_f_().field_72995_K || EFFECTS.isEmpty()) return;
		UUID uuid = player.func_110124_au();
		// A pending countdown is not restarted, so repeated calls keep the first delay.
		if (blueFlower.containsKey(uuid)) return;
		// (30 to 119) * 20 gives 600 to 2380, well inside the short range.
		short delay = (short) ((rand.nextInt(90) + 30) * 20);
		blueFlower.put(uuid, delay);
	}
	
	public void blueUpdate(EntityPlayer player)
	{
		if (player.func_130014_f_().field_72995_K || EFFECTS.isEmpty()) return;
		UUID uuid = player.func_110124_au();
		if (!blueFlower.containsKey(uuid)) return;
		short value = blueFlower.get(uuid);
		
		// Each call with a positive count lowers it by one, so a delay of 600 fires on the 601st
		// call.
		if (value > 0)
		{
			value--;
			blueFlower.put(uuid, value);
			return;
		}
		else
		{
			// The entry is removed before the effect is applied, so another blueAdd is needed for
			// a further effect.
			blueFlower.remove(uuid);
			final EffectEntry pick = EFFECTS.get(rand.nextInt(EFFECTS.size()));
			final Potion potion = Potion.func_180142_b(pick.getName());
			// An unknown name is dropped from the shared list rather than retried; the isEmpty
			// checks above keep nextInt from receiving zero once every entry is gone.
			if (potion != null) player.func_70690_d(new PotionEffect(potion, pick.getTime(rand), pick.getLevel(rand)));
			else EFFECTS.remove(pick);
		}
	}
	
	/**
	 * Earliest wall-clock millisecond at which the next transmutation may run.
	 */
	private static long TRANSMUTE_DELAY = 0l;
	
	public void mobTransmute(Entity entity, boolean toHostile)
	{
		if (entity == null || entity.field_70170_p.field_72995_K || !(entity instanceof EntityLivingBase) || entity instanceof EntityPlayer) return;
		// Every call that passes the first checks pushes the window 20 ms ahead, even when the
		// entity has no counterpart mob.
		if (TRANSMUTE_DELAY > System.currentTimeMillis()) return; else TRANSMUTE_DELAY = System.currentTimeMillis() + 20l;
		Entity entityNew;
		
		if (toHostile) entityNew = getHostileMobTransmute(entity);
		else entityNew = getNeutralMobTransmute(entity);
		
		if (entityNew != null)
		{
			// The old entity is removed and the new one, already placed at its position, is
			// spawned into the world it was built with.
			entity.func_70106_y();
			entityNew.field_70170_p.func_72838_d(entityNew);
		}
	}
	
	private Entity getHostileMobTransmute(Entity entity)
	{
		// An entity for which func_145818_k_ holds, or an EntityTameable for which func_70909_n
		// holds, is not transmuted.
		if (entity.func_145818_k_() || (entity instanceof EntityTameable && ((EntityTameable) entity).func_70909_n())) return null;
		Entity entityNew = null;
		
		// One sheep in three becomes a cave spider and the rest spiders; wolves and villagers use
		// the same one-in-three odds, and bats split evenly.
		if (entity instanceof EntitySheep) entityNew = (rand.nextInt(3) == 0 ? new EntityCaveSpider(entity.field_70170_p) : new EntitySpider(entity.field_70170_p));
		else if (entity instanceof EntityRabbit) entityNew = new EntityEnderman(entity.field_70170_p);
		else if (entity instanceof EntityOcelot) entityNew = new EntityCreeper(entity.field_70170_p);
		else if (entity instanceof EntityWolf) entityNew = (rand.nextInt(3) == 0 ? new EntityWitherSkeleton(entity.field_70170_p) : new EntitySkeleton(entity.field_70170_p));
		else if (entity instanceof EntityPig) entityNew = new EntityPigZombie(entity.field_70170_p);
		else if (entity instanceof EntityChicken) entityNew = new EntityZombie(entity.field_70170_p);
		else if (entity instanceof EntityCow) entityNew = new EntitySlime(entity.field_70170_p);
		else if (entity instanceof EntityBat) entityNew = (rand.nextBoolean() ? new EntityEndermite(entity.field_70170_p) : new EntitySilverfish(entity.field_70170_p));
		else if (entity instanceof EntityVillager)
		{
			if (rand.nextInt(3) == 0) entityNew = new EntityWitch(entity.field_70170_p);
			else
			{
				// The zombie villager takes over the villager's profession.
				entityNew = new EntityZombieVillager(entity.field_70170_p);
				((EntityZombieVillager) entityNew).setForgeProfession(((EntityVillager) entity).getProfessionForge());
			}
		}
		
		// Copies the old entity's coordinates and its two rotation fields onto the new one.
		if (entityNew != null) entityNew.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
		return entityNew;
	}
	
	private Entity getNeutralMobTransmute(Entity entity)
	{
		// Uses the same exclusion as hostile transmutation.
		if (entity.func_145818_k_() || (entity instanceof EntityTameable && ((EntityTameable) entity).func_70909_n())) return null;
		Entity entityNew = null;
		
		// The tests run in order, so EntityZombieVillager and EntityPigZombie, which extend
		// EntityZombie, must be tested before EntityZombie.
		if (entity instanceof EntityCaveSpider || entity instanceof EntitySpider) entityNew = new EntitySheep(entity.field_70170_p);
		else if (entity instanceof EntityEnderman) entityNew = new EntityRabbit(entity.field_70170_p);
		else if (entity instanceof EntityCreeper) entityNew = new EntityOcelot(entity.field_70170_p);
		else if (entity instanceof AbstractSkeleton) entityNew = new EntityWolf(entity.field_70170_p);
		else if (entity instanceof EntityPigZombie) entityNew = new EntityPig(entity.field_70170_p);
		else if (entity instanceof EntityZombieVillager)
		{
			// The villager gets the zombie villager's profession back.
			entityNew = new EntityVillager(entity.field_70170_p);
			((EntityVillager) entityNew).setProfession(((EntityZombieVillager) entity).getForgeProfession());
		}
		else if (entity instanceof EntityZombie) entityNew = new EntityChicken(entity.field_70170_p);
		else if (entity instanceof EntitySlime) entityNew = (rand.nextInt(3) == 0 ? new EntityMooshroom(entity.field_70170_p) : new EntityCow(entity.field_70170_p));
		else if (entity instanceof EntitySilverfish || entity instanceof EntityEndermite) entityNew = new EntityBat(entity.field_70170_p);
		else if (entity instanceof EntityWitch)
		{
			entityNew = new EntityVillager(entity.field_70170_p);
			// A witch has no profession to carry over, so one is picked at random.
			VillagerRegistry.setRandomProfession((EntityVillager) entityNew, rand);
		}
		
		if (entityNew != null) entityNew.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
		return entityNew;
	}
}
