// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit;

public enum Material {
    AIR, STONE, BARRIER, BEACON, DIAMOND, DIAMOND_BLOCK, DIAMOND_PICKAXE, DIAMOND_SWORD, FEATHER, GOLD_BLOCK,
    GOLD_NUGGET, IRON_SWORD, LEATHER_BOOTS, MAP, NETHER_STAR
}
