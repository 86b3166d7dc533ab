/*
 * When a server player dies and the keepInventory game rule is off, each of the eleven tome slots
 * in the player variables is spawned as an item entity at the death position, and then every slot
 * is reset to an empty stack. The spawning has to come before the reset, because each ItemEntity
 * is built from the stack still held in its slot. markSyncDirty at the end flags the changed
 * variables for syncing. Other entities, and players in keepInventory worlds, keep their slots
 * unchanged.
 */
package net.velrolio.procedures;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.velrolio.network.VelroLioModVariables;

@EventBusSubscriber
public class DiedDropTomesProcedure {
	/**
	 * Fires for every living entity's death; the player check and the game-rule check are done in
	 * execute.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event.getEntity() != null) {
			execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
		}
	}

	/**
	 * Entry point for callers without an event, taking the death position explicitly.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only server players lose tomes, and only when keepInventory is off; with it on, the
		// slots carry over through death.
		if (entity instanceof ServerPlayer && !world.getLevelData().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
			// Each slot gets its own ItemEntity at the exact death coordinates; spawning needs the
			// ServerLevel, so the same cast is repeated for every slot.
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome0);
				// setPickUpDelay(10) keeps the dropped tome from being picked up for 10 ticks.
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome1);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome2);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome3);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome4);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome5);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome6);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome7);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome8);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome9);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			// Last drop; after it, all eleven slots are set to fresh empty stacks and marked for
			// sync, and that reset must follow the drops, which read the slot stacks.
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, (entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome10);
				entityToSpawn.setPickUpDelay(10);
				_level.addFreshEntity(entityToSpawn);
			}
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome0 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome1 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome2 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome3 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome4 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome5 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome6 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome7 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome8 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome9 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).tome10 = ItemStack.EMPTY.copy();
			(entity.getData(VelroLioModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
	}
}
