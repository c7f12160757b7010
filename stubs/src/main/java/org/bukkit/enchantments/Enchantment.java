// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, DIG_SPEED, ARROW_DAMAGE
}
