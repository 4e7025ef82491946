// Bukkit stand-in: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = new FileReader(file)) {
            // Unlike Bukkit, nested maps are not read by dotted path.
            config.values = new Yaml().load(reader);
        } catch (IOException ex) {
        }
        return config;
    }
}
