// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public abstract class HumanEntity extends Entity implements CommandSender {

    protected HumanEntity(EntityType type, Location location) {
        super(type, location);
    }

    public abstract void closeInventory();
}
