// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    ANVIL, CHEST
}
