// Bukkit stand-in: the server, whose console enables the plugins in ./plugins and plays what players do.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static PluginManager pluginManager = new PluginManager();
    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static final Map<String, JavaPlugin> commands = new HashMap<>();
    private static final Map<String, World> worlds = new HashMap<>();
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, Block> blocks = new HashMap<>();

    public static World getWorld(String name) {
        // An unknown name gives a new world in this stub, while Bukkit returns null.
        return worlds.computeIfAbsent(name, World::new);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        File folder = new File("plugins");
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            enablePlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Bukkit.class.getClassLoader()), folder);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            play(line);
        }
        disablePlugins();
    }

    public static void enablePlugin(ClassLoader loader, File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.setDataFolder(new File(pluginsFolder, (String) description.get("name")));
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(command.toString().toLowerCase(), plugin);
        }
        plugins.add(plugin);
        plugin.onEnable();
    }

    public static void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
        commands.clear();
        pluginManager = new PluginManager();
    }

    public static void play(String line) throws Exception {
        String[] words = line.split(" ");
        Player player = players.computeIfAbsent(words[0], name -> new Player(name, new Location(getWorld("world"), 0, 64, 0, 0, 0)));
        if (words[1].equals("op")) {
            player.setOp(true);
        } else if (words[1].equals("tp")) {
            player.teleport(new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                    Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7])));
        } else if (words[1].startsWith("/")) {
            String name = words[1].substring(1);
            JavaPlugin plugin = commands.get(name.toLowerCase());
            if (plugin == null) {
                player.sendMessage("Unknown command.");
            } else {
                // The returned boolean is ignored, whereas Bukkit shows the command's usage when
                // it is false.
                plugin.onCommand(player, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
            }
        } else {
            Block block = blocks.computeIfAbsent(player.getLocation().getWorld().getName() + " " + words[2] + " " + words[3] + " " + words[4], key -> new Block());
            if (words[1].equals("sign")) {
                String[] lines = {"", "", "", ""};
                System.arraycopy(words, 5, lines, 0, words.length - 5);
                // The sign shows the lines as the handlers leave them.
                block.setSign(lines);
                pluginManager.callEvent(new SignChangeEvent(player, block, lines));
            } else {
                pluginManager.callEvent(new PlayerInteractEvent(player, block));
            }
        }
    }
}
