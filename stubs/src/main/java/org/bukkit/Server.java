// Stand-in for a Bukkit server: loads a plug-in; a console joins players, chats and runs commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final CommandSender console = System.out::println;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private JavaPlugin plugin;

    public Server() {
        // Each new Server overwrites the static one; Bukkit's setServer throws once one is set.
        Bukkit.server = this;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public void load(ClassLoader loader, File pluginsFolder) throws Exception {
        YamlConfiguration pluginYml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
        plugin = (JavaPlugin) loader.loadClass(pluginYml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(pluginYml, new File(pluginsFolder, pluginYml.getString("name")));
        plugin.onEnable();
    }

    public void join(Player player) {
        players.put(player.getName(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(Player player) {
        players.remove(player.getName());
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    public void chat(Player player, String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            for (Player online : getOnlinePlayers()) {
                // Every online player gets the line; Bukkit sends only to the chat event's
                // recipients, which listeners can change.
                online.sendMessage("<" + player.getDisplayName() + "> " + message);
            }
        }
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Looks only in the loaded plug-in's map by exact name, where Bukkit's command map also
        // knows aliases and other plug-ins' commands.
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            String[] words = line.split(" ");
            String rest = line.substring(words[0].length()).trim();
            Player player = server.players.get(words[0]);
            if (line.startsWith("/")) {
                server.dispatch(server.console, line.substring(1));
            } else if (words[0].equals("join")) {
                server.join(new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
            } else if (words[0].equals("quit")) {
                server.quit(server.players.get(words[1]));
            } else if (player == null) {
                System.out.println("No such player or line: " + line);
            } else if (rest.startsWith("/")) {
                server.dispatch(player, rest.substring(1));
            } else {
                server.chat(player, rest);
            }
        }
        server.stop();
    }
}
