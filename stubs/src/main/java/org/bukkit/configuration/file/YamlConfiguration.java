// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing file gives an empty configuration; a file that is not YAML throws. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration();
        }
    }

    /** The reader is closed once it has been read. */
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration configuration = new YamlConfiguration();
        try (reader) {
            Object data = new Yaml().load(reader);
            if (data instanceof Map<?, ?> map) {
                configuration.root = map;
            }
        } catch (IOException e) {
            // Only closing failed; what was read stays.
        }
        return configuration;
    }
}
