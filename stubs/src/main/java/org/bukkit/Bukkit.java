// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;

/** Static access to the running server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    static void setServer(Server running) {
        server = running;
    }

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public static boolean addRecipe(ShapedRecipe recipe) {
        return server.recipes.add(recipe);
    }

    /** Null when no such player is online. */
    public static Player getPlayer(String name) {
        return server.players.get(name);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }
}
