/*
 * Uses the Tomes menu as a player would and checks what stored tomes do. Their attribute bonuses
 * follow the stored stacks and survive login and respawn. A tier with no modifiers is skipped. The
 * tomes drop on death unless keepInventory is on, and copies of them reach the client. Tomes.store
 * puts stacks in through the menu, and the host is ticked between each change and its check.
 */
package net.velrolio;

import static net.velrolio.Tomes.tome;
import static net.velrolio.Tomes.vars;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.StandInHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class StoredTomesTest {
	@TempDir
	Path gameDir;
	final Minecraft minecraft = Minecraft.getInstance();

	/**
	 * Reads the current value of a vanilla attribute, with modifiers, by its generic.* id.
	 */
	private static double value(LivingEntity player, String attribute) {
		Holder<Attribute> holder = BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse("minecraft:generic." + attribute)).orElseThrow();
		return player.getAttributeValue(holder);
	}

	@Test
	void storedTomesGiveTheirBonusesUntilTakenOut() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		Tomes.store(host, player, tome("strength", 1, 50), tome("dexterity", 1, 100));
		host.tick(10);
		// A bare player has 1.0 attack damage and 4.0 attack speed, so the strength tome adds 1.5
		// and the dexterity tome adds 0.4.
		assertEquals(2.5, value(player, "attack_damage"), 1e-9);
		assertEquals(4.4, value(player, "attack_speed"), 1e-9);
		Tomes.openTomes(player);
		// A shift-click on menu slot 1, the first strength slot, moves the strength tome back to
		// the inventory. Escape then closes the menu, so the closed procedure saves the slots.
		minecraft.gameMode.handleInventoryMouseClick(player.containerMenu.containerId, 1, 0, ClickType.QUICK_MOVE, minecraft.player);
		minecraft.screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
		host.tick(10);
		assertEquals(1.0, value(player, "attack_damage"), 1e-9);
		assertEquals(4.4, value(player, "attack_speed"), 1e-9);
	}

	@Test
	void bonusesFollowChangedTomesAndComeBackAfterLoginAndRespawn() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		Tomes.store(host, player, tome("defense", 1, 0), tome("defense", 1, 100));
		host.tick(10);
		// The quality 0 tome gives 1 armor and the quality 100 tome gives 2, as the later message
		// shows, so 1 + 2 = 3.
		assertEquals(3.0, value(player, "armor"), 1e-9);
		// The first defense tome went into slot 8 and the second into slot 9; the swap writes the
		// variables directly, with no menu.
		ItemStack first = vars(player).tome8;
		vars(player).tome8 = vars(player).tome9;
		vars(player).tome9 = first;
		host.tick(10);
		assertEquals(3.0, value(player, "armor"), 1e-9, "swapped slots give the same bonuses once");
		// Slot 8 now holds the quality 100 tome, worth 2, and the new tier 3 tome in slot 9 is
		// worth 6.
		vars(player).tome9 = tome("defense", 3, 100);
		host.tick(20);
		assertEquals(8.0, value(player, "armor"), 1e-9, "2 from the kept tome, 6 from the new one");
		assertEquals(2.0, value(player, "armor_toughness"), 1e-9);

		host.logout(player);
		player = host.login("Player", true);
		host.tick(10);
		assertEquals(8.0, value(player, "armor"), 1e-9, "after login");
		// With keepInventory on, the stored tomes stay through death, and the bonuses must be
		// applied again to the new player.
		player.level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true, host.server);
		host.kill(player);
		player = host.respawn(player);
		host.tick(10);
		assertEquals(8.0, value(player, "armor"), 1e-9, "after respawn");
	}

	@Test
	void aTierWithoutModifiersAheadOfOthersIsSkipped() throws Exception {
		Files.createDirectories(gameDir.resolve("config"));
		// The omniscience tier comes first with an empty modifier list; strength tier 1 gives 1 to
		// 2 attack damage by quality.
		Files.writeString(gameDir.resolve("config/tomes_of_mastery_tomes.json"), """
				[{"name": "tome.tomes_of_mastery.omniscience", "type": "omniscience", "tiers": {"1": {"modifiers": []}}},
				 {"name": "tome.tomes_of_mastery.strength", "type": "strength", "tiers": {"1": {"modifiers": [
				   {"attribute": "minecraft:generic.attack_damage", "operation": "addition", "value": {"min": 1, "max": 2}}]}}}]""");
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		Tomes.store(host, player, tome("omniscience", 1, 100), tome("strength", 1, 100));
		host.tick(30);
		// Quality 100 gives the full 2, so 1 + 2 = 3; the empty omniscience tier must not stop the
		// strength tome from counting.
		assertEquals(3.0, value(player, "attack_damage"), 1e-9);
	}

	@Test
	void deathDropsTheStoredTomesUnlessKeepInventory() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		Tomes.store(host, player, tome("agility", 2, 30));
		player.level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true, host.server);
		host.kill(player);
		assertFalse(vars(player).tome4.isEmpty());
		assertTrue(player.level().entities.stream().noneMatch(e -> e instanceof ItemEntity));

		player.level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(false, host.server);
		player.setPos(5, 64, -3);
		host.kill(player);
		List<ItemEntity> drops = player.level().entities.stream().filter(e -> e instanceof ItemEntity i && !i.getItem().isEmpty()).map(ItemEntity.class::cast).toList();
		assertEquals(1, drops.size());
		assertEquals("agility", Tomes.data(drops.get(0).getItem()).getString("tome_type"));
		// The tome drops where the player died, with a pick-up delay of 10 ticks, and slot 4 is
		// emptied.
		assertEquals(List.of(5.0, 64.0, -3.0, 10.0), List.of(drops.get(0).getX(), drops.get(0).getY(), drops.get(0).getZ(), (double) drops.get(0).getPickUpDelay()));
		assertTrue(vars(player).tome4.isEmpty());
	}

	@Test
	void storedTomesPersistCarryOverAndReachTheClient() {
		StandInHost host = new StandInHost(gameDir);
		ServerPlayer player = host.login("Player", true);
		Tomes.store(host, player, tome("omniscience", 3, 70));
		host.logout(player);
		player = host.login("Player", true);
		// After logout and login, the client's player holds a matching copy of the stored
		// omniscience tome.
		assertTrue(ItemStack.matches(vars(player).tome0, vars(minecraft.player).tome0));
		assertEquals("omniscience", Tomes.data(vars(minecraft.player).tome0).getString("tome_type"), "saved, loaded and sent at login");

		// A second player. Its client copy is found by entity id in the client's level, and a
		// change marked dirty reaches it after one tick.
		ServerPlayer other = host.login("Other", false);
		vars(other).tome7 = tome("dexterity", 1, 1);
		vars(other).markSyncDirty();
		host.tick(1);
		assertTrue(ItemStack.matches(vars(other).tome7, vars(minecraft.level.getEntity(other.getId())).tome7), "a change marked dirty");

		player.level().getGameRules().getRule(GameRules.RULE_KEEPINVENTORY).set(true, host.server);
		host.kill(player);
		ServerPlayer respawned = host.respawn(player);
		// Respawn gives a new entity, so the variables must be carried over to it and sent again.
		assertNotEquals(player.getId(), respawned.getId());
		assertTrue(ItemStack.matches(vars(player).tome0, vars(respawned).tome0));
		assertTrue(ItemStack.matches(vars(player).tome0, vars(minecraft.player).tome0), "the client's new copy");

		// A change of dimension also sends the variables again to the client's player in the new
		// level.
		host.changeDimension(respawned, Level.NETHER);
		assertEquals(Level.NETHER, minecraft.level.dimension());
		assertTrue(ItemStack.matches(vars(player).tome0, vars(minecraft.player).tome0), "the client's copy in the new dimension");
	}
}
