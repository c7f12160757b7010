// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

/** A plug-in read from a jar or a class folder: its plugin.yml, its classes and its resources. */
public class JavaPlugin {
    /** Name, data folder and class loader of the plug-in being created, set before its main class is. */
    private static Object[] loading;

    private final String name;
    private final File dataFolder;
    private final URLClassLoader loader;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        name = (String) loading[0];
        dataFolder = (File) loading[1];
        loader = (URLClassLoader) loading[2];
    }

    /** Reads plugin.yml from the source, then creates the main class with the data folder plugins/NAME/. */
    public static JavaPlugin load(File source, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        URL description = loader.findResource("plugin.yml");
        if (description == null) {
            throw new IllegalArgumentException(source + " holds no plugin.yml");
        }
        Map<String, Object> yml;
        try (InputStream in = description.openStream()) {
            yml = new Yaml().load(in);
        }
        String name = String.valueOf(yml.get("name"));
        loading = new Object[] {name, new File(pluginsFolder, name), loader};
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
        Object declared = yml.get("commands");
        if (declared instanceof Map<?, ?> map) {
            map.forEach((command, settings) -> plugin.commands.put(String.valueOf(command).toLowerCase(), new PluginCommand(String.valueOf(command),
                    settings instanceof Map<?, ?> values && values.get("usage") != null ? String.valueOf(values.get("usage")) : null)));
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return name;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    /** Null when no command of that name, matched ignoring case, is declared in plugin.yml. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** A resource from the plug-in's own jar, or null. */
    public InputStream getResource(String path) {
        URL url = loader.findResource(path);
        try {
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies a resource of the jar into the data folder; throws when the jar lacks it. */
    public void saveResource(String path, boolean replace) {
        URL url = loader.findResource(path);
        if (url == null) {
            throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found in " + name);
        }
        File out = new File(dataFolder, path);
        if (out.exists() && !replace) {
            return;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = url.openStream()) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + out, e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** Reads config.yml from the data folder again, with the jar's copy as defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }
}
