/*
 * Keeps Setting.yml in the plugin's data folder as a YAML configuration. The bundled copy is
 * written there when the file is missing, and the file is loaded the first time getConfig is
 * called. Keys missing from the disk file fall back to the bundled copy, which reloadConfig sets
 * as defaults.
 */
package com.Synomex.exe;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataManger {

	
	private Main plugin;
	
	private ItemManager manager;
	
	
	private FileConfiguration configuration = null;
	private File configFile = null;
	public DataManger(Main main) {
	this.plugin = main;
	this.saveDefaultConfig();
	
		
	}
	
	
	public DataManger(ItemManager manager) {
		
		this.manager = manager;
	}



	public void reloadConfig() {
			
			if(this.configFile == null) {
				
				configFile = new File (plugin.getDataFolder(), "Setting.yml");
				
			}
			// Each load replaces the whole configuration object, so any unsaved changes to the
			// earlier one are dropped.
			configuration = YamlConfiguration.loadConfiguration(configFile);
			InputStream defaultStream = plugin.getResource("Setting.yml");
			if(defaultStream != null) {
				YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defaultStream));
				// Defaults apply only to lookups: a get call for a key absent on disk returns the
				// bundled value.
				configuration.setDefaults(defaultConfig);
				
			}
			
		}
	
	public FileConfiguration getConfig() {
		
		if(this.configuration == null) {
			this.reloadConfig();
			
		}
		return this.configuration;
		
	}
	
	public void SavethisConfig() {
		
		// Before the first load there is nothing to write, so this returns without saving.
		if(this.configuration == null || this.configFile == null) {
			return;	
		}
		try {
			this.getConfig().save(this.configFile);
		}
		catch(Exception e) {
			
			// The failure is logged with a fixed message, and the exception itself is not passed
			// to the logger.
			plugin.getLogger().log(Level.SEVERE, "Could not save this File");
			
		}
	}
		
		public void saveDefaultConfig() {
			
			if(this.configuration == null) {
				configFile = new File(plugin.getDataFolder(),"Setting.yml");
				
			}
			if(!this.configFile.exists()) {
			// Passing false keeps an existing file from being overwritten.
			this.plugin.saveResource("Setting.yml", false);
		}
		
	}

}
