/*
 * Manages Messages.yml in the plugin's data folder. saveDefaultConfig copies the bundled resource
 * there when the file is missing, and getConfig loads the file lazily with the bundled copy as
 * defaults. SavethisConfig writes the loaded configuration back to the file. All of them rely on
 * the plugin object given to the Main constructor.
 */
package com.Synomex.exe;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
    private Main plugin;
    private ItemManager manager;

    private FileConfiguration configuration = null;
    private File configFile = null;

    public Messages(Main main){
        plugin = main;
        // Run at construction so the file exists before the first getConfig call.
        saveDefaultConfig();
    }

    public Messages(ItemManager manager) {
        this.manager = manager;
    }

    public void reloadConfig(){
        if(configFile == null){
            configFile = new File(plugin.getDataFolder(), "Messages.yml");
        }

        // Rereads the file on each call; the jar's copy supplies values for any keys missing from
        // the file.
        configuration = YamlConfiguration.loadConfiguration(configFile);
        InputStream defaultStream = plugin.getResource("Messages.yml");

        if(defaultStream != null){
            YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
            configuration.setDefaults(defaultConfig);

        }
    }

    public FileConfiguration getConfig(){
        if(configuration == null){
            reloadConfig();
        }
        return configuration;
    }


    public void SavethisConfig(){
        // Returns early if getConfig has never loaded the file.
        if((configuration == null) || (configFile == null)){
            return;
        }
        try {
            getConfig().save(configFile);
        }catch (Exception e){
            plugin.getLogger().log(Level.SEVERE,"Could not save this File");
        }
    }

    public void saveDefaultConfig(){
        // configFile is set only while nothing has been loaded yet; passing false to saveResource
        // keeps an existing file from being overwritten.
        if(configuration == null){
            configFile = new File(plugin.getDataFolder(), "Messages.yml");
        }
        if(!configFile.exists()){
            plugin.saveResource("Messages.yml",false);
        }
    }

}
