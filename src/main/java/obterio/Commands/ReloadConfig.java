/*
 * Handles the reload command by rereading the plugin configuration and confirming with a fixed
 * success line. Console senders reload unconditionally, while players need one of two permissions
 * and otherwise get the configured no-permission message.
 */
package obterio.Commands;

import obterio.StaffChat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadConfig implements CommandExecutor {

    StaffChat plugin;
    /**
     * The confirmation text is built in code rather than read from the config, so a reload does
     * not change it.
     */
    String obterio = ChatColor.DARK_GRAY + "[" + ChatColor.AQUA + "StaffChat" + ChatColor.DARK_GRAY + "] " + ChatColor.DARK_AQUA + "Plugin successfully reloaded!";

    public ReloadConfig(StaffChat pl) {
        this.plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders skip both the command-name check and the permission check below.
        if (!(sender instanceof Player)) {
            plugin.reloadConfig();
            sender.sendMessage(obterio);
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("staffchatreload")) {

            if (!p.hasPermission("staffchat.reload") && !p.hasPermission("staffchat.admin")) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.No-Permission").replaceAll("%prefix%", plugin.getConfig().getString("Messages.Prefix"))));
            }
            else {
				plugin.reloadConfig();
				p.sendMessage(obterio);
            }
        }
        return true;
    }
}
