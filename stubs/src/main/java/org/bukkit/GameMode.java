// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
