/*
 * Routes Forge events to the mod's helpers. ForgeTerrainBus listens on the terrain bus and runs
 * the doodad, flower and plant generators after each biome decoration. ForgeEventBus handles
 * gameplay: per-tick player updates, crafting, equipment changes (applied on the server and sent
 * to the client by packet), multitool drops and dig speed, the ender table, grazing mobs and the
 * cloud staff. Its only state is the takingBreakSpeed guard.
 */
package dallelin.terraqueous.common.misc;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.crafting.CraftingHandler;
import dallelin.terraqueous.common.entity.ai.EntityAIEatGrassAndHay;
import dallelin.terraqueous.common.item.ItemMultiTool;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketEquipmentChange;
import dallelin.terraqueous.common.worldgen.GenDoodads;
import dallelin.terraqueous.common.worldgen.GenFlowers;
import dallelin.terraqueous.common.worldgen.GenPlants;

public class EventHandler
{
	public static class ForgeTerrainBus
	{
		private final GenDoodads genDoodads = new GenDoodads();
		private final GenFlowers genFlowers = new GenFlowers();
		private final GenPlants genPlants = new GenPlants();

		@SubscribeEvent
		public void onDecorate(DecorateBiomeEvent.Post event)
		{
			// All three generators draw from the same decoration Random one after another, so
			// their order changes what each one places.
			Random random = event.getRand();
			genDoodads.generate(random, event.getWorld(), event.getPos(), event.getChunkPos());
			genFlowers.generate(random, event.getWorld(), event.getPos(), event.getChunkPos());
			genPlants.generate(random, event.getWorld(), event.getPos(), event.getChunkPos());
		}
	}

	public static class ForgeEventBus
	{
		private boolean takingBreakSpeed;

		@SubscribeEvent
		public void onPlayerTick(TickEvent.PlayerTickEvent event)
		{
			// The tick event fires at both START and END; returning here makes the updates run
			// once per tick.
			if (event.phase != TickEvent.Phase.END) return;
			BlueFlowerHandler.INSTANCE.blueUpdate(event.player);
			DeathFruitHelper.INSTANCE.onPlayerUpdate(event.player);
		}

		@SubscribeEvent
		public void onItemCrafted(net.minecraftforge.fml.common.gameevent.PlayerEvent.ItemCraftedEvent event)
		{
			CraftingHandler.INSTANCE.onCrafting(event.crafting, event.craftMatrix);
		}

		@SubscribeEvent
		public void onEquipmentChange(LivingEquipmentChangeEvent event)
		{
			if (!(event.getEntityLiving() instanceof EntityPlayerMP)) return;
			EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();
			// The static method takes the slot by name and checks the world's side, so it can run
			// on either side; here it runs on the server, and then the packet sends the same
			// change to the player.
			processLivingEquipmentChangeEvent(player, event.getSlot().func_188450_d(), event.getFrom(), event.getTo());
			NetworkHandler.sendToPlayer(new PacketEquipmentChange(event.getSlot(), event.getFrom(), event.getTo()), player);
		}

		/** Worn in an armour slot, the cloud talisman grants cloud walk; the client's copy of the slot follows. */
		public static void processLivingEquipmentChangeEvent(EntityPlayer player, String slotName, ItemStack from, ItemStack to)
		{
			EntityEquipmentSlot slot = EntityEquipmentSlot.func_188451_a(slotName);
			// On the client the slot is set straight to the new stack, keeping the client's view
			// in step with the server.
			if (player.func_130014_f_().field_72995_K) player.func_184201_a(slot, to);
			// Only armour slots count, and nothing happens when the talisman item is not
			// registered.
			if (slot.func_188453_a() != EntityEquipmentSlot.Type.ARMOR || Values.itemCloudTalisman == null) return;
			// Revoke comes before grant, so swapping one talisman for another in the same slot
			// ends with cloud walk still granted.
			if (!from.func_190926_b() && from.func_77973_b() == Values.itemCloudTalisman) CloudAPI.revokeCloudWalk(player, "Armor:CloudTalisman");
			if (!to.func_190926_b() && to.func_77973_b() == Values.itemCloudTalisman) CloudAPI.grantCloudWalk(player, "Armor:CloudTalisman");
		}

		@SubscribeEvent
		public void onHarvestDrops(BlockEvent.HarvestDropsEvent event)
		{
			EntityPlayer player = event.getHarvester();
			// With no harvesting player or no multitool item, the drops are left as they are.
			if (player == null || Values.itemMultiTool == null) return;
			ItemStack held = player.func_184614_ca();
			// Only the main-hand stack counts, and handleDrops gets the event's own drop list, so
			// its changes to that list decide what drops.
			if (!held.func_190926_b() && held.func_77973_b() == Values.itemMultiTool) ItemMultiTool.handleDrops(held, player, event.getDrops());
		}

		@SubscribeEvent
		public void onBreakSpeed(PlayerEvent.BreakSpeed event)
		{
			ItemStack held = event.getEntityPlayer().func_184614_ca();
			// The multitool takes its neighbours' dig speeds, which post this event again: those pass unchanged.
			if (takingBreakSpeed || held.func_190926_b() || held.func_77973_b() != Values.itemMultiTool) return;
			// getBreakSpeed starts from the speed other handlers have set so far, not from the
			// base speed.
			takingBreakSpeed = true;
			event.setNewSpeed(((ItemMultiTool) Values.itemMultiTool).getBreakSpeed(held, event.getEntityPlayer(), event.getState(), event.getNewSpeed(), event.getPos()));
			takingBreakSpeed = false;
		}

		/** A sneaking player's book reaches the ender table, which gives the ender book for it. */
		@SubscribeEvent
		public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
		{
			// Nothing is done when the ender table is not registered or the held item is not the
			// expected one.
			if (Values.blockEnderTable == null || event.getItemStack().func_77973_b() != Items.field_151122_aG) return;
			// ALLOW makes the block's activation run even while the player sneaks, when it would
			// otherwise be skipped.
			if (event.getWorld().func_180495_p(event.getPos()).func_177230_c() == Values.blockEnderTable) event.setUseBlock(Event.Result.ALLOW);
		}

		/** Mobs that graze (the sheep) eat hay too: their grass-eating task gives way to one that also finds hay. */
		@SubscribeEvent
		public void onEntityJoinWorld(EntityJoinWorldEvent event)
		{
			// AI tasks run on the server, so entities on the client are left alone.
			if (event.getWorld().field_72995_K || !(event.getEntity() instanceof EntityLiving)) return;
			EntityLiving living = (EntityLiving) event.getEntity();
			// The task list is copied first, because removing and adding tasks inside the loop
			// would change the set being iterated.
			for (EntityAITasks.EntityAITaskEntry entry : new ArrayList<EntityAITasks.EntityAITaskEntry>(living.field_70714_bg.field_75782_a))
				if (entry.field_75733_a.getClass() == EntityAIEatGrass.class)
				{
					living.field_70714_bg.func_85156_a(entry.field_75733_a);
					// The new task takes the old one's priority from the entry. Only exact
					// EntityAIEatGrass instances are replaced, not subclasses.
					living.field_70714_bg.func_75776_a(entry.field_75731_b, new EntityAIEatGrassAndHay(living));
				}
		}

		/** A right-click in the air with the cloud staff places a cloud in the air in front of the player. */
		@SubscribeEvent
		public void onRightClickItem(PlayerInteractEvent.RightClickItem event)
		{
			ItemStack held = event.getItemStack();
			if (held.func_190926_b() || held.func_77973_b() != Values.itemCloudStaff) return;
			EnumHand hand = event.getHand();
			// The staff's block-use method is reused with a null position, facing UP and zero hit
			// offsets, since the click hit no block.
			held.func_77973_b().func_180614_a(event.getEntityPlayer(), event.getWorld(), null, hand, EnumFacing.UP, 0F, 0F, 0F);
		}
	}
}
