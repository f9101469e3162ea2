/*
 * Toggles a player's UUID in the shared staff-chat list that the chat listener checks, so that the
 * player's later chat lines go only to staff. Each toggle sends a configured message with the
 * prefix substituted and plays a configured sound at the player's location. Only players holding
 * staffchat.chat may toggle.
 */
package obterio.Commands;

import java.util.List;
import java.util.UUID;

import obterio.StaffChat;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SC implements CommandExecutor {

    StaffChat plugin;
    /**
     * This is the same list object as StaffChat.schat, so changes made here are seen by the chat
     * listener and the join listener.
     */
    List<UUID> schat = StaffChat.schat;

    public SC(StaffChat pl) {
        this.plugin = pl;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            // Console and other non-player senders only get the configured Not-Player message.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.Not-Player").replaceAll("%prefix%", plugin.getConfig().getString("Messages.Prefix"))));
            return true;
        }

        Player p = (Player) sender;



        if (cmd.getName().equalsIgnoreCase("staffchat")) {

            if (p.hasPermission("staffchat.chat")) {

            // The UUID is already present, so this call turns staff chat off.
            if (schat.contains(p.getUniqueId())) {
                schat.remove(p.getUniqueId());
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.StaffChat-Disabled").replaceAll("%prefix%", plugin.getConfig().getString("Messages.Prefix"))));
                Location loc = p.getLocation();
                // The config value must exactly match a Sound constant name, or valueOf throws
                // IllegalArgumentException. Volume 1 and pitch 0.2 are fixed, and the sound is
                // played through the world, so nearby players hear it too.
                loc.getWorld().playSound(loc, Sound.valueOf(plugin.getConfig().getString("Options.Disabled-Sound")), 1F, 0.2F);
                return true;
            }else

                if (!schat.contains(p.getName())) {
                schat.add(p.getUniqueId());
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.StaffChat-Enabled").replaceAll("%prefix%", plugin.getConfig().getString("Messages.Prefix"))));
                    Location loc = p.getLocation();
                    loc.getWorld().playSound(loc, Sound.valueOf(plugin.getConfig().getString("Options.Enabled-Sound")), 1F, 0.2F);
                    return true;
            }
            } else {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.No-Permission").replaceAll("%prefix%", plugin.getConfig().getString("Messages.Prefix"))));
            }
        }




        return true;
    }
}
