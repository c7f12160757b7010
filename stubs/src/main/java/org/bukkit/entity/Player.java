// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** A player at 0 64 0, in survival, not an operator; keeps every message sent to it. */
public class Player extends HumanEntity {
    private final String name;
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();
    private final List<PotionEffect> effects = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private InventoryView openInventory;
    private boolean op;
    private boolean flying;
    private boolean allowFlight;

    public Player(String name, World world) {
        super(EntityType.PLAYER, new Location(0, 64, 0));
        this.name = name;
        this.world = world;
    }

    public String getName() {
        return name;
    }

    /** Operators hold every permission. */
    public boolean hasPermission(String permission) {
        // Ignores the permission name, while Bukkit also grants non-operators the permissions
        // given or defaulted to them.
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        Bukkit.getServer().log("[" + name + "] " + message);
    }

    /** The messages sent to this player, colour codes removed. */
    public List<String> getMessages() {
        return messages;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand() == null ? new ItemStack(Material.AIR) : inventory.getItemInHand();
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        // Null before any open or after closing, while Bukkit returns the player's own inventory
        // view.
        return openInventory;
    }

    @Override
    public void closeInventory() {
        // Fires no close event, unlike Bukkit.
        openInventory = null;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public World getWorld() {
        return world;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    public List<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    public void playEffect(Location location, Effect effect, int data) {
        Bukkit.getServer().log(effect + " effect at " + location);
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        // Bukkit throws when flying is turned on without allowed flight; this stub accepts it.
        this.flying = flying;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }
}
