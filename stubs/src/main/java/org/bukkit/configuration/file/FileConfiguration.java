// Bukkit stand-in: a configuration, its values kept under their whole path and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();

    public int getInt(String path) {
        return ((Number) values.getOrDefault(path, 0)).intValue();
    }

    public double getDouble(String path) {
        return ((Number) values.getOrDefault(path, 0)).doubleValue();
    }

    public String getString(String path) {
        return (String) values.get(path);
    }

    public List<String> getStringList(String path) {
        return (List<String>) values.getOrDefault(path, new ArrayList<>());
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save(File file) throws IOException {
        Files.write(file.toPath(), new Yaml().dump(values).getBytes());
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        // There are no defaults, so there is nothing to copy.
    }
}
