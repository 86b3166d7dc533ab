/*
 * Checks that a StandInHost built on a temporary game folder has the mod's items, tab, menu,
 * attachment type and three payload types registered. It also checks that tome definitions come
 * from the config file at start-up and reach a client at login, and that a definition the client
 * cannot parse cuts the connection.
 */
package net.velrolio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.StandInHost;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.velrolio.init.VelroLioModItems;
import net.velrolio.init.VelroLioModMenus;
import net.velrolio.init.VelroLioModTabs;
import net.velrolio.item.MasteryTomeItem;
import net.velrolio.network.SendTomeToClientMessage;
import net.velrolio.network.VelroLioModInventoryButtonMessage;
import net.velrolio.network.VelroLioModVariables;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
	/**
	 * JUnit gives each test a fresh folder, so no config file exists at first and the defaults get
	 * written.
	 */
	@TempDir
	Path gameDir;

	@Test
	void hostLoadsTheModAndItsRegistrations() {
		new StandInHost(gameDir);
		assertInstanceOf(MasteryTomeItem.class, BuiltInRegistries.ITEM.get(ResourceLocation.parse("tomes_of_mastery:mastery_tome")));
		assertSame(VelroLioModTabs.MASTERY_TOMES.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("tomes_of_mastery:mastery_tomes")));
		assertEquals("Mastery Tomes", VelroLioModTabs.MASTERY_TOMES.get().getDisplayName().getString());
		assertSame(VelroLioModMenus.TOMES.get(), BuiltInRegistries.MENU.get(ResourceLocation.parse("tomes_of_mastery:tomes")));
		// Attachment types live in a NeoForge registry, looked up by key rather than through
		// BuiltInRegistries.
		assertSame(VelroLioModVariables.PLAYER_VARIABLES.get(), Registry.byKey(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).get(ResourceLocation.parse("tomes_of_mastery:player_variables")));
		assertTrue(PayloadRegistrar.isRegistered(SendTomeToClientMessage.TYPE));
		assertTrue(PayloadRegistrar.isRegistered(VelroLioModVariables.PlayerVariablesSyncMessage.TYPE));
		assertTrue(PayloadRegistrar.isRegistered(VelroLioModInventoryButtonMessage.TYPE));
		assertEquals("Mastery Tome", new net.minecraft.world.item.ItemStack(VelroLioModItems.MASTERY_TOME.get()).getHoverName().getString());
	}

	@Test
	void definitionsAreLoadedFromTheConfigFolderAtServerStart() throws Exception {
		Path config = gameDir.resolve("config/tomes_of_mastery_tomes.json");
		new StandInHost(gameDir);
		// No config file existed, so the shipped defaults were copied in; their five types load in
		// file order.
		assertTrue(Files.readString(config).contains("tome.tomes_of_mastery.agility"), "the defaults are written");
		assertEquals(List.of("strength", "omniscience", "dexterity", "defense", "agility"), VelroLioModVariables.tome_types);
		// A one-tome file replaces the defaults. The second host must clear the lists rather than
		// append to them, or the single-entry asserts fail.
		Files.writeString(config, "[{\"name\": \"my_tome\", \"type\": \"defense\", \"tiers\": {}}]");
		new StandInHost(gameDir);
		assertEquals(List.of("my_tome"), VelroLioModVariables.tome_names);
		assertEquals(List.of("defense"), VelroLioModVariables.tome_types);
		// The tomes list holds the parsed JSON objects themselves.
		assertEquals("defense", ((com.google.gson.JsonObject) VelroLioModVariables.tomes.get(0)).get("type").getAsString());
	}

	@Test
	void definitionsReachTheClientAtLogin() {
		StandInHost host = new StandInHost(gameDir);
		// Client and server share these lists in one JVM: the client's copies are new objects
		// parsed from the messages, equal to the server's.
		List<Object> server = List.copyOf(VelroLioModVariables.tomes);
		// Login sends CLEAR_TOMES and then one message a tome, so the shared list is emptied and
		// refilled with parsed copies.
		host.login("Player", true);
		assertEquals(server, VelroLioModVariables.tomes);
		assertNotSame(server.get(0), VelroLioModVariables.tomes.get(0));
		// The types are rebuilt on the client in the server's order.
		assertEquals(List.of("strength", "omniscience", "dexterity", "defense", "agility"), VelroLioModVariables.tome_types);
	}

	@Test
	void aMalformedDefinitionDisconnectsTheClient() {
		ServerPlayer player = new StandInHost(gameDir).login("Player", true);
		// Sent straight to the player outside the login path; the client cannot parse it, so the
		// connection must end.
		PacketDistributor.sendToPlayer(player, new SendTomeToClientMessage("{not json"));
		assertFalse(player.connection.isConnected());
	}
}
