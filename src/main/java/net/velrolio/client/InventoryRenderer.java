/*
 * Adds two image buttons to the client's inventory screens. One is registered as a listener on the
 * survival inventory and the other on the creative inventory. openScreen caches the current screen
 * in shared static state and builds the buttons, the render events re-cache the screen if needed
 * and toggle visibility, and closeScreen empties the list. Clicking a button while the inventory
 * view is showing sends a button message with its index and the player's truncated position to the
 * server, and runs the same action locally.
 */
package net.velrolio.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.velrolio.network.VelroLioModInventoryButtonMessage;

/**
 * Controleaza randarea in interfata de inventar.
 * Adauga butoane care deschid meniurile mod-ului atunci cand jucatorul apasa.
 * Tratat de subsistemul client.
 */
@EventBusSubscriber(Dist.CLIENT)
public class InventoryRenderer {
    /**
     * Shared client handle; openScreen fetches it again if it is ever null.
     */
    private static Minecraft mc = Minecraft.getInstance();
    /**
     * Last inventory screen seen. isInventoryOpen and each button's per-frame position read it, so
     * it must be set before initButtons runs.
     */
    private static EffectRenderingInventoryScreen screen = null;
    /**
     * Index 0 is the survival button and index 1 the creative one. renderBackground relies on that
     * order, which holds when the list is empty before initButtons appends to it.
     */
    private static final List<AbstractWidget> buttons = new ArrayList<>();

    // Retine ecranul de inventar deschis si ii adauga butoanele
    @SubscribeEvent
    public static void openScreen(ScreenEvent.Init.Pre event) {
        // Survival and creative inventories both extend EffectRenderingInventoryScreen. The screen
        // kept here drives isInventoryOpen and the button positions.
        if (event.getScreen() instanceof EffectRenderingInventoryScreen inventory) {
            if(mc == null) mc = Minecraft.getInstance();
            screen = inventory;
            // Both buttons are created on every init, but each is added as a listener only on its
            // matching screen type, so it takes clicks only there.
            initButtons(event);
        }
    }

    // Curata lista de butoane vizibile in interfata de inventar
    @SubscribeEvent
    public static void closeScreen(ScreenEvent.Closing screenClosing) {
        // Closing the survival inventory clears the list only in game modes without infinite
        // items; closing the creative screen clears it in any mode.
        if (screenClosing.getScreen() instanceof InventoryScreen &&
                !mc.gameMode.hasInfiniteItems()) {
            buttons.clear();
        }
        if(screenClosing.getScreen() instanceof CreativeModeInventoryScreen) {
            buttons.clear();
        }
    }

    @SubscribeEvent
    public static void renderBackground(ContainerScreenEvent.Render.Background event) {
        if (!(event.getContainerScreen() instanceof EffectRenderingInventoryScreen)) return;
        if(screen == null) screen = (EffectRenderingInventoryScreen) event.getContainerScreen();
        boolean inventoryOpen = isInventoryOpen();
        // Nothing to toggle before the first init or after a close has emptied the list.
        if(buttons.isEmpty()) return;
        // Visibility follows isInventoryOpen, so the creative button hides whenever the creative
        // inventory tab is not open.
        buttons.get(0).visible = inventoryOpen;
        buttons.get(1).visible = inventoryOpen;
    }

    @SubscribeEvent
    public static void renderForeground(ContainerScreenEvent.Render.Foreground event) {
        if (!(event.getContainerScreen() instanceof EffectRenderingInventoryScreen)) return;
        // Only caches the screen when it was not set by an Init event; nothing is drawn here.
        if(screen == null) screen = (EffectRenderingInventoryScreen) event.getContainerScreen();
    }

    // Butonul 0 apartine inventarului normal, butonul 1 celui creativ
    private static void initButtons(ScreenEvent.Init.Pre event) {
        buttons.add(new ImageButton(screen.getGuiLeft() + 277, screen.getGuiTop() + 43, 20, 18,
                new WidgetSprites(ResourceLocation.parse("tomes_of_mastery:textures/screens/player_menu_button.png"),
                        ResourceLocation.parse("tomes_of_mastery:textures/screens/player_menu_button_hover.png")),
                e -> {
            if (isInventoryOpen()) {
                // Coordinates are cast to int, which truncates toward zero, so a player at x =
                // -3.7 sends -3. The same index and coordinates go both to the server packet and
                // to the local handler call.
                PacketDistributor.sendToServer(new VelroLioModInventoryButtonMessage(0, (int) mc.player.getX(), (int) mc.player.getY(),
                        (int) mc.player.getZ()));
                VelroLioModInventoryButtonMessage.handleButtonAction(mc.player, 0, (int) mc.player.getX(), (int) mc.player.getY(),
                        (int) mc.player.getZ());
            }
        }) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                // The position is recomputed each frame from the screen's current origin, so the
                // constructor coordinates only hold until the first draw. With guiLeft 100 and
                // guiTop 50, the button sits at (252, 56).
                this.setX(screen.getGuiLeft() + 152);
                this.setY(screen.getGuiTop() + 6);
                // The full texture is drawn at the button's 20x18 size, using the normal or hover
                // sprite depending on the active and hover state.
                if (isInventoryOpen()) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
            }
        });
        if(screen instanceof InventoryScreen) event.addListener(buttons.get(0));

        buttons.add(new ImageButton(screen.getGuiLeft() + 242, screen.getGuiTop() + 71, 20, 18,
                new WidgetSprites(ResourceLocation.parse("tomes_of_mastery:textures/screens/player_menu_button.png"),
                        ResourceLocation.parse("tomes_of_mastery:textures/screens/player_menu_button_hover.png")),
                e -> {
            if (isInventoryOpen()) {
                PacketDistributor.sendToServer(new VelroLioModInventoryButtonMessage(1, (int) mc.player.getX(), (int) mc.player.getY(),
                        (int) mc.player.getZ()));
                VelroLioModInventoryButtonMessage.handleButtonAction(mc.player, 1, (int) mc.player.getX(), (int) mc.player.getY(),
                        (int) mc.player.getZ());
            }
        }) {
            @Override
            public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
                // Same per-frame placement as button 0, at offset (126, 19) from the screen
                // origin.
                this.setX(screen.getGuiLeft() + 126);
                this.setY(screen.getGuiTop() + 19);
                if(isInventoryOpen()) guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
            }
        });
        if(screen instanceof CreativeModeInventoryScreen) event.addListener(buttons.get(1));
    }

    /**
     * Returns true for the survival inventory and, for the creative screen, only while its
     * inventory tab is shown. It returns false otherwise, including when no screen is cached.
     */
    private static boolean isInventoryOpen() {
        if (screen instanceof InventoryScreen) return true;
        if(screen instanceof CreativeModeInventoryScreen inventory) return inventory.isInventoryOpen();
        else return false;
    }
}
