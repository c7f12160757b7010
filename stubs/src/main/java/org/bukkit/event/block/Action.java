// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
