// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.block.Block;

/** One world in which every block is STONE until broken. */
public class World {
    private final Set<String> broken = new HashSet<>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return broken.contains(x + " " + y + " " + z) ? Material.AIR : Material.STONE;
    }

    public void setAir(int x, int y, int z) {
        broken.add(x + " " + y + " " + z);
    }

    public void strikeLightningEffect(Location location) {
        Bukkit.getServer().log("Lightning strikes at " + location);
    }
}
