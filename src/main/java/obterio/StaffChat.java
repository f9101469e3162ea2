/*
 * Plugin entry point that owns the shared staff-chat UUID list. It registers the two command
 * executors and three listeners, each holding a reference back to this plugin for config access.
 * It then fills in missing config keys from the defaults and saves the file.
 */
package obterio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import obterio.Commands.ReloadConfig;
import obterio.Commands.SC;
import obterio.Listeners.DEV;
import obterio.Listeners.QuitEvent;
import obterio.Listeners.SCEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffChat extends JavaPlugin implements Listener {

    /**
     * The list is static, so every command and listener reads the same instance through
     * StaffChat.schat. It is wrapped as synchronized because the chat listener reads it from the
     * async chat thread while commands change it on the main thread.
     */
    public static List<UUID> schat = Collections.synchronizedList(new ArrayList<UUID>());
                                                         
    public void onEnable() {
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.AQUA + "StaffChat" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "Version "+ getDescription().getVersion() + " has been " + ChatColor.GREEN + "enabled!");
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "If any bugs occur, Make sure to contact me on my discord or my spigotmc page.");
        registerCommands();
        registerEvents();
        // copyDefaults adds keys from the config.yml bundled in the jar without overwriting
        // existing values, and saveConfig then writes the merged result to disk.
        getConfig().options().copyDefaults(true).copyHeader(true);
        saveConfig();
    }

    public void onDisable() {
    	Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.AQUA + "StaffChat" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "Version "+ getDescription().getVersion() + " has been " + ChatColor.RED + "disabled!");
    }

    public void registerCommands() {
        // getCommand returns null for a name not declared in the plugin description, and
        // setExecutor would then throw here.
        getCommand("staffchat").setExecutor(new SC(this));
        getCommand("staffchatreload").setExecutor(new ReloadConfig(this));
    }

    public void registerEvents() {
    	PluginManager pm = Bukkit.getServer().getPluginManager();
    	pm.registerEvents(new DEV(this), this);
    	pm.registerEvents(new SCEvent(this), this);
    	pm.registerEvents(new QuitEvent(this), this);
        
    }
}
