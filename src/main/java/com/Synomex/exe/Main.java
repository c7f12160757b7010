/*
 * Plugin entry point: on enable it writes out default config files, builds the custom items whose
 * crafting flags are on, starts the flight-control timer, logs startup lines and registers the SI
 * command executor and the event listener. The ItemManager, DataManger and Messages fields are
 * created together with the plugin object, before onEnable runs. The timer ties in with
 * ItemManager's flying boots by granting survival players flight only for lored leather boots.
 */
package com.Synomex.exe;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {


    private ItemManager manager = new ItemManager(this);
    public DataManger data = new DataManger(this);
    public Messages messages = new Messages(this);

    private CraftingRecipes craft;

    @Override
    public void onEnable() {
        // Default files are written before anything reads them.
        saveDefaultConfig();
        data.saveDefaultConfig();
        messages.saveDefaultConfig();
        // A single try covers every step, so one exception stops the rest; a failing item build,
        // for example, leaves the command and the listener unregistered.
        try {
            craftingAbility();
            task();
            enableMessage();
            // getPluginCommand returns null when SI is not declared in plugin.yml, and the
            // resulting NullPointerException is caught below.
            this.getServer().getPluginCommand("SI").setExecutor(new CommandExcute(this));
            this.getServer().getPluginManager().registerEvents(new Events(this), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onEnable();
    }

    @Override
    public void onDisable() {
        try {
            disableMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDisable();
    }

    public void enableMessage() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Super Items is Enabling");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Config file is loaded ");
        Bukkit.getConsoleSender().sendMessage(ChatColor.BOLD + "" + ChatColor.GREEN + "Version 1.0.9 Alpha");
    }

    public void disableMessage() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Super Items is Disabling");
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "Config file is saved");
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "" + ChatColor.GREEN + "Plugin is enabled");
    }

    public void craftingAbility(){
        // Each item is built and its recipe registered only when its boolean key is true; a
        // missing key reads as false. Items left unbuilt are built later on demand by
        // ItemManager's give methods.
        if(data.getConfig().getBoolean("SuperSwordCraftAbiltiy")){
            manager.SuperSword();
        }
        if(data.getConfig().getBoolean("SuperPickAxeCraftAbility")){
            manager.SuperPickAxe();
        }
        if(data.getConfig().getBoolean("HealingHeartCraftAbility")){
            manager.HealingHeart();
        }
        if(data.getConfig().getBoolean("LightningSwordCraftAbility")){
            manager.LightningSword();
        }
        if(data.getConfig().getBoolean("FlyingBootsCraftAbility")){
            manager.FlyingBoots();
        }
    }

    /**
     * The timer runs on the plugin scheduler with zero delay and zero period and rechecks flight
     * rights for each online survival player; players in other game modes are left untouched.
     */
    public void task(){
        new BukkitRunnable() {
            @Override
            public void run() {
                for(Player player : Bukkit.getOnlinePlayers()){
                    // Survival players lose both flying and permission to fly when the boots slot
                    // is empty, or when the boots have no meta, no lore, or are not leather.
                    if(player.getInventory().getBoots() == null && player.getGameMode().equals(GameMode.SURVIVAL)){
                        player.setFlying(false);
                        player.setAllowFlight(false);
                    }else if(player.getInventory().getBoots() != null && player.getGameMode().equals(GameMode.SURVIVAL)){
                        if(!player.getInventory().getBoots().hasItemMeta()){
                            player.setFlying(false);
                            player.setAllowFlight(false);
                        }else if(player.getInventory().getBoots().hasItemMeta()){
                            if(!player.getInventory().getBoots().getItemMeta().hasLore()){
                                player.setFlying(false);
                                player.setAllowFlight(false);
                            }else if(player.getInventory().getBoots().getItemMeta().hasLore()){
                                // Non-leather boots with lore are not the flying boots, so they
                                // lose flight too.
                                if(!player.getInventory().getBoots().getType().equals(Material.LEATHER_BOOTS)) {
                                    player.setFlying(false);
                                    player.setAllowFlight(false);
                                }else if (player.getInventory().getBoots().getType().equals(Material.LEATHER_BOOTS)) {
                                    if(data.getConfig().getBoolean("FlyingBoots.FlyingBootsAbility")){
                                        player.setAllowFlight(true);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }.runTaskTimer(this,0,0);
    }
}
