// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** YAML values read by dotted path; a missing key is looked up in the defaults. */
public class FileConfiguration {
    protected Map<?, ?> root = new LinkedHashMap<>();
    private FileConfiguration defaults;

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    /**
     * A missing parent folder makes this throw, while Bukkit creates the missing folders first.
     */
    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(root), StandardCharsets.UTF_8);
    }
}
