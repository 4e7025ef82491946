/*
 * Keeps named channels of saved player positions in memory and teleports a player to one of them,
 * chosen at random, when they click a marked sign. On enable, each channel listed under RWarpList
 * in the main config is read from its own YAML file in the warps folder into the in-memory map. On
 * disable, the map is written back to those files and the channel list is saved. The SetAWarp
 * command appends the sender's current position to a channel, and creating a sign whose first line
 * is [RWarp] marks it by recolouring that line. Changes made while running reach disk only through
 * onDisable.
 */
package me.oliver276.randomwarp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Receives its own events once onEnable registers it; locationMap, keyed by channel name with
 * positions in insertion order, is the one store that commands, signs and saving all share.
 */
public class Main extends JavaPlugin implements Listener {
    
    ////////////////////
    // HASHMAP & ARRAYS
    ////////////////////
    
    private HashMap<String, ArrayList<Location>> locationMap = new HashMap<>();
    /**
     * Filled from locationMap's keys only at shutdown and then saved as RWarpList.
     */
    private ArrayList<String> channels = new ArrayList<>();

    ////////////////////
    // ONENABLE & ONDISABLE
    ////////////////////
    
    @Override
    public void onEnable() {
        // Created up front so per-channel files can be saved there later.
        File file = new File(this.getDataFolder() + "/warps/");
        file.mkdirs();
        Bukkit.getPluginManager().registerEvents(this, this);
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        List<String> cfgList = this.getConfig().getStringList("RWarpList");
        for (String channel : cfgList) {
            ArrayList<Location> locList = new ArrayList<>();
            // A channel without a file gives an empty configuration, so its count reads 0 and the
            // channel is kept with an empty list.
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File(this.getDataFolder() + "/warps/" + channel + ".yml"));
            // The "int" key holds how many numbered entries follow; entries 0 to int-1 are read,
            // e.g. int 3 reads keys 0, 1 and 2.
            int count = cfg.getInt("int");
            for (int i = 0; i < count; i++) {
                double x = cfg.getDouble(i + ".x");
                double y = cfg.getDouble(i + ".y");
                double z = cfg.getDouble(i + ".z");
                float pitch = (float) cfg.getDouble(i + ".pitch");
                float yaw = (float) cfg.getDouble(i + ".yaw");
                String world = cfg.getString(i + ".world");
                // Location takes yaw before pitch; Bukkit.getWorld returns null for a world that
                // is not loaded, which leaves a location without a world.
                locList.add(new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch));
            }
            locationMap.put(channel, locList);
        }
    }

    @Override
    public void onDisable() {
        for (String s : locationMap.keySet()) {
           channels.add(s); 
        }
        // The index restarts at 0 for each channel, matching the numbering onEnable reads.
        int x = 0;
        for (String str : channels) {
            // The existing file is loaded and overwritten key by key, so numbered entries above
            // the new count stay in it but are skipped on load because of "int".
            FileConfiguration cfg = YamlConfiguration.loadConfiguration(new File(this.getDataFolder() + "/warps/" + str + ".yml"));
            for (Location loc : locationMap.get(str)) {
                String xi = String.valueOf(x);
                System.out.println(xi);
                cfg.set(xi + ".x", loc.getX());
                cfg.set(xi + ".y", loc.getY());
                cfg.set(xi + ".z", loc.getZ());
                cfg.set(xi + ".pitch", loc.getPitch());
                cfg.set(xi + ".yaw", loc.getYaw());
                // An unloaded world keeps the file's name.
                if (loc.getWorld() != null) cfg.set(xi + ".world", loc.getWorld().getName());
                x++;
            }
            // After the loop x equals the number of positions written, e.g. two warps give int 2.
            cfg.set("int", x);
            x = 0;
            try {
                cfg.save(new File(this.getDataFolder() + "/warps/" + str + ".yml"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.getConfig().set("RWarpList", channels);
        this.saveConfig();
    }
    
    //////////////////////
    // COMMANDS
    //////////////////////

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // SET A RANDOM SPAWNPOINT
        if (cmd.getName().equalsIgnoreCase("SetAWarp")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Error: console cannot do this!");
                return true;
            }
            if (!sender.hasPermission("randomwarp.set")) {
                sender.sendMessage(ChatColor.GOLD + "Learn to permission!");
                return true;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "You have not specified a spawn arena name!");
                return true;
            }
            Player player = (Player) sender;
            ArrayList<Location> locArray;
            // An existing list is extended, so repeated calls on one channel add up positions; a
            // new name starts a new channel.
            if (locationMap.containsKey(args[0])) {
                locArray = locationMap.get(args[0]);
                locationMap.remove(args[0]);
            } else {
                locArray = new ArrayList<>();
            }
            locArray.add(player.getLocation());
            locationMap.put(args[0], locArray);
            player.sendMessage(ChatColor.GREEN + "You just set a warp on channel " + ChatColor.GOLD + args[0]);
        }
        // Returns true for every command, so Bukkit never prints the usage message.
        return true;
    }
    
    //////////////////////
    // RVALUES
    //////////////////////
    
    // randomness
    
    public int randInt(int min, int max) {

        Random rand = new Random();

       // Both bounds are included: randInt(0, 2) calls nextInt(3), giving 0, 1 or 2. When max is
       // min - 1 the bound is 0 and nextInt throws IllegalArgumentException.
       return rand.nextInt((max - min) + 1) + min;
       
    }
    
    //////////////////////
    // EVENT HANDLERS
    //////////////////////
    
    //SIGN CREATION
    
    @EventHandler
    public void onSignUpdate(SignChangeEvent e) {
        
        if (e.getLine(0).equalsIgnoreCase("[RWarp]")) {
            if (!e.getPlayer().hasPermission("randomwarp.signs")) {
                e.getPlayer().sendMessage(ChatColor.RED + "Learn to permission.");
                // Without permission the first line stays uncoloured, so the click handler will
                // not treat the sign as a warp.
                return;
            }
            if (e.getLine(1).isEmpty()) {
                e.getPlayer().sendMessage(ChatColor.RED + "You have to specify a warp channel!");
                // Breaking the block drops the sign as an item instead of leaving one with no
                // channel.
                e.getBlock().breakNaturally();
                return;
                }
            // This coloured text is exactly what onPlayerInteract matches, so only signs that pass
            // these checks can warp.
            e.setLine(0, "" + ChatColor.DARK_PURPLE + "[RWarp]");
            // A missing channel only warns; the sign starts working once SetAWarp creates that
            // channel.
            if (locationMap.containsKey(e.getLine(1))) {
                e.getPlayer().sendMessage(ChatColor.DARK_PURPLE + "Sign made!");
            } else {
                e.getPlayer().sendMessage(ChatColor.AQUA + "Sign made, but the channel " + ChatColor.DARK_AQUA + e.getLine(1) + ChatColor.AQUA + " was not found.");
            }
        } 
    }
    
    // SIGN CLICKING
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        
        // Any failure, such as getClickedBlock returning null when the player clicks air, or an
        // empty channel making randInt throw, lands in the catch and is ignored.
        try {
        
            // Runs for every interaction, left or right click alike, on either sign type.
            if (!e.getClickedBlock().getState().getType().equals(Material.SIGN_POST) && !e.getClickedBlock().getState().getType().equals(Material.WALL_SIGN)) {
                return;
            }
            
            Sign sign = (Sign) e.getClickedBlock().getState();
            
            if (!(sign.getLine(0).equalsIgnoreCase(ChatColor.DARK_PURPLE + "[RWarp]"))) {
                return;
            }
            
            if (sign.getLine(1).isEmpty()) {
                e.getPlayer().sendMessage(ChatColor.RED + "You can't use this sign because there is no channel name. Please tell an Admin or Dev.");
                return;
            }
            
            if (locationMap.containsKey(sign.getLine(1))) {
                ArrayList<Location> locList = locationMap.get(sign.getLine(1));
                // Passing size - 1 keeps the index inside the list, e.g. three warps give 0 to 2.
                int in = randInt(0,locList.size() - 1);
                e.getPlayer().teleport(locList.get(in));
                return;
            } else {
                e.getPlayer().sendMessage(ChatColor.RED + "You can't use this sign because the channel name is invalid. Please tell an Admin or a Dev.");
                return;
            }
            
        } catch (Exception ex) {
            return;
        }
    }
}
