// Bukkit stand-in: a configuration, its values kept under their whole path and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected Map<String, Object> values = new LinkedHashMap<>();

    public int getInt(String path) {
        return values.containsKey(path) ? ((Number) values.get(path)).intValue() : 0;
    }

    public double getDouble(String path) {
        return values.containsKey(path) ? ((Number) values.get(path)).doubleValue() : 0;
    }

    public String getString(String path) {
        return (String) values.get(path);
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        return values.containsKey(path) ? (List<String>) values.get(path) : new ArrayList<>();
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public void save(File file) throws IOException {
        try (Writer writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean copy) {
        // There are no defaults, so there is nothing to copy.
    }
}
