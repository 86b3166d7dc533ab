// Stand-in of the host: the game itself (Minecraft with NeoForge), not a class of the real game.
package net.minecraft;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Runs the game as the real one would: loads the mods from the class path, starts a server in a
 * game folder, logs players in and out, ticks, kills, respawns and moves them, and lets this JVM's
 * one client open its inventory.
 */
public final class StandInHost {
	public final MinecraftServer server = new MinecraftServer();
	/** Players' saved data by name, written at logout and read at login. */
	private final Map<String, CompoundTag> playerData = new HashMap<>();

	public StandInHost(Path gameDir) {
		ModLoader.load(Dist.CLIENT);
		FMLPaths.loadAbsolutePaths(gameDir);
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
		// The client starts out on no server.
		Minecraft.getInstance().setScreen(null);
		Minecraft.getInstance().connection = null;
		refreshClient();
	}

	/** Logs a player into the overworld; with a client, this JVM's client plays it. */
	public ServerPlayer login(String name, boolean withClient) {
		ServerPlayer player = new ServerPlayer(server.overworld(), name);
		if (playerData.containsKey(name))
			player.load(playerData.get(name));
		if (withClient) {
			player.connection = new Connection(player);
			Minecraft.getInstance().connection = player.connection;
		}
		server.overworld().addFreshEntity(player);
		refreshClient();
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayer player) {
		player.closeContainer();
		playerData.put(player.getScoreboardName(), player.saveWithoutId(new CompoundTag()));
		player.level().entities.remove(player);
		if (player.connection != null) {
			Minecraft.getInstance().setScreen(null);
			Minecraft.getInstance().connection = null;
		}
		refreshClient();
	}

	/** Each tick: the server's players, then the client's copies. */
	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			for (ServerLevel level : server.getAllLevels())
				for (ServerPlayer player : level.players()) {
					player.tickCount++;
					ItemStack hand = player.getMainHandItem();
					if (!ItemStack.matches(player.lastHandItem, hand)) {
						NeoForge.EVENT_BUS.post(new ItemAttributeModifierEvent(hand));
						player.lastHandItem = hand.copy();
					}
					NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
					player.containerMenu.broadcastChanges();
					if (player.containerMenu != player.inventoryMenu)
						player.inventoryMenu.broadcastChanges();
				}
			ClientLevel clientLevel = Minecraft.getInstance().level;
			if (clientLevel != null)
				for (Player player : clientLevel.players()) {
					player.tickCount++;
					NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
				}
		}
	}

	/** The player dies: the death event, then its inventory drops unless keepInventory is on. */
	public void kill(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new LivingDeathEvent(player));
		if (keepInventory())
			return;
		for (int i = 0; i < player.getInventory().getContainerSize(); i++)
			if (!player.getInventory().getItem(i).isEmpty()) {
				player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(), player.getInventory().getItem(i)));
				player.getInventory().setItem(i, ItemStack.EMPTY);
			}
	}

	/** A new player entity with a new id takes the dead one's place in the overworld. */
	public ServerPlayer respawn(ServerPlayer dead) {
		ServerPlayer player = new ServerPlayer(server.overworld(), dead.getScoreboardName());
		player.connection = dead.connection;
		if (player.connection != null)
			player.connection.player = player;
		if (keepInventory())
			for (int i = 0; i < player.getInventory().getContainerSize(); i++)
				player.getInventory().setItem(i, dead.getInventory().getItem(i));
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
		dead.level().entities.remove(dead);
		server.overworld().addFreshEntity(player);
		refreshClient();
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void changeDimension(ServerPlayer player, ResourceKey<Level> to) {
		ResourceKey<Level> from = player.level().dimension();
		player.level().entities.remove(player);
		server.getLevel(to).addFreshEntity(player);
		refreshClient();
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, to));
	}

	/** The client opens its inventory: the creative one in creative mode. */
	public Screen openInventory() {
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.setScreen(minecraft.gameMode.hasInfiniteItems() ? new CreativeModeInventoryScreen(minecraft.player) : new InventoryScreen(minecraft.player));
		return minecraft.screen;
	}

	private boolean keepInventory() {
		return server.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);
	}

	/**
	 * The client's level follows the dimension of its player: a new dimension gives a new level,
	 * and each server player there has a copy with the same id (a new copy has the type's default
	 * data until the server sends it).
	 */
	private void refreshClient() {
		Minecraft minecraft = Minecraft.getInstance();
		ServerPlayer self = minecraft.connection == null ? null : minecraft.connection.player;
		if (self == null) {
			minecraft.level = null;
			minecraft.player = null;
			return;
		}
		Level serverLevel = self.level();
		if (minecraft.level == null || minecraft.level.dimension() != serverLevel.dimension())
			minecraft.level = new ClientLevel(serverLevel.dimension());
		ClientLevel level = minecraft.level;
		level.entities.removeIf(copy -> serverLevel.getEntity(copy.getId()) == null);
		for (Player player : List.copyOf(serverLevel.players()))
			if (level.getEntity(player.getId()) == null) {
				Entity copy = player == self ? new LocalPlayer(level, player.getScoreboardName()) : new RemotePlayer(level, player.getScoreboardName());
				copy.setId(player.getId());
				copy.setPos(player.getX(), player.getY(), player.getZ());
				level.addFreshEntity(copy);
			}
		minecraft.player = (LocalPlayer) level.getEntity(self.getId());
		self.inventoryMenu.broadcastChanges();
	}
}
