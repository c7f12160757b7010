// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit;

public enum Effect {
    SMOKE
}
