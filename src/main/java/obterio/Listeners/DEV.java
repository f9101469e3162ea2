/*
 * On each join, optionally clears the joining player's staff-chat toggle, and sends a version
 * notice to one hard-coded player name.
 */
package obterio.Listeners;

import java.util.List;
import java.util.UUID;

import obterio.StaffChat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class DEV implements Listener {

    StaffChat plugin;
    List<UUID> schat = StaffChat.schat;

    public DEV(StaffChat pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onDevjoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        // This runs at join time. With the option true, every session starts with staff chat off,
        // and remove does nothing when the UUID is absent.
        if (plugin.getConfig().getBoolean("Options.Disable-StaffChat-On-Disconnect")) {
            schat.remove(p.getUniqueId());
        }

        if (p.getName().equalsIgnoreCase("SampleDev")) {
            p.sendMessage("");
            p.sendMessage(ChatColor.DARK_PURPLE + "This server is running " + ChatColor.LIGHT_PURPLE + "StaffChat v" + plugin.getDescription().getVersion());
            p.sendMessage("");


        }
    }
}
