// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation() {
        return new Location(x, y, z);
    }

    public Block getRelative(int dx, int dy, int dz) {
        return new Block(world, x + dx, y + dy, z + dz);
    }

    public Material getType() {
        return world.getType(x, y, z);
    }

    /**
     * Ignores the tool and drops nothing, while Bukkit's breakNaturally also spawns the block's
     * drops.
     */
    public boolean breakNaturally(ItemStack tool) {
        boolean wasSolid = getType() != Material.AIR;
        world.setAir(x, y, z);
        return wasSolid;
    }
}
