// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.entity;

import org.bukkit.Location;

/** An entity with 20 of 20 health. */
public class Entity {
    private final EntityType type;
    private final Location location;
    private double health = 20;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return new Location(location.getX(), location.getY(), location.getZ());
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public double getMaxHealth() {
        return 20;
    }
}
