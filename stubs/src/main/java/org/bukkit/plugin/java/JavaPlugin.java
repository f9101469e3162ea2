// Stand-in for Bukkit's JavaPlugin: a plug-in's description, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private File configFile;
    private YamlConfiguration config;
    private final Map<String, Command> commands = new HashMap<String, Command>();

    public void init(YamlConfiguration pluginYml, File dataFolder) {
        description = new PluginDescriptionFile(pluginYml.getString("version"));
        configFile = new File(dataFolder, "config.yml");
        for (String name : pluginYml.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new Command(name));
        }
    }

    public abstract void onEnable();

    public abstract void onDisable();

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Command getCommand(String name) {
        // Exact, case-sensitive lookup; Bukkit's lowercases the name first.
        return commands.get(name);
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8)));
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            // Throws where Bukkit's saveConfig logs the failure.
            throw new RuntimeException(e);
        }
    }
}
