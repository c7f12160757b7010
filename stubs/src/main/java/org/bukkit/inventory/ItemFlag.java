// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS
}
