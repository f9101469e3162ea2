/*
 * Listens for player quits, but the handler only reads the quitting player and changes no state.
 */
package obterio.Listeners;

import java.util.List;
import java.util.UUID;

import obterio.StaffChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener {

    StaffChat plugin;
    /**
     * The shared staff-chat list, which this listener does not touch.
     */
    List<UUID> schat = StaffChat.schat;

    public QuitEvent(StaffChat pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        e.getPlayer();

    }

}
