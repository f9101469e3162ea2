/*
 * Diverts chat from players in the shared staff-chat list. Their message is cancelled for public
 * chat and is instead sent, formatted from the config, to every online player holding
 * staffchat.chat.
 */
package obterio.Listeners;

import java.util.List;
import java.util.UUID;

import obterio.StaffChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SCEvent implements Listener {

    StaffChat plugin;
    List<UUID> schat = StaffChat.schat;

    public SCEvent(StaffChat pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();
        String msg = e.getMessage();

        // This handler may run off the main thread; the shared list is a synchronized wrapper, so
        // this contains call takes its lock.
        if (schat.contains(p.getUniqueId())) {
            e.setCancelled(true);
            for (Player pl : Bukkit.getServer().getOnlinePlayers())
                if (pl.hasPermission("staffchat.chat")) {
                    // The format is reread from the config and rebuilt for each recipient.
                    String format = plugin.getConfig().getString("Messages.Chat-Format");
                        format = format.replaceAll("%prefix%", plugin.getConfig().getString("Messages.Prefix"));
                    if (plugin.getConfig().getBoolean("Messages.Use-Player-DisplayName")) {
                        format = format.replaceAll("%player%", p.getDisplayName());
                    }
                    else {
                        format = format.replaceAll("%player%", p.getName());
                    }
                    // literal replacement, the chat text may contain '$' or '\'
                    format = format.replace("%message%", msg);
                    // Color codes are translated after the chat text is inserted, so '&' codes
                    // typed by the sender also render as colors.
                    pl.sendMessage(ChatColor.translateAlternateColorCodes('&', format));
                }

        }

    }
}
