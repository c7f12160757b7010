// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit;

public final class Color {
    public static final Color WHITE = new Color(0xFFFFFF);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }
}
