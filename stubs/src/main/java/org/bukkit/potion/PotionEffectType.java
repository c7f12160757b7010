// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.potion;

public enum PotionEffectType {
    INCREASE_DAMAGE, SPEED;

    public PotionEffect createEffect(int duration, int amplifier) {
        return new PotionEffect(this, duration, amplifier);
    }
}
