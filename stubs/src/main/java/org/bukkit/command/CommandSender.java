// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
