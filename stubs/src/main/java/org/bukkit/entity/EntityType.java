// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE;

    public boolean isAlive() {
        return true;
    }
}
