/*
 * Drives the StaffChat plug-in through the stub server and checks the exact text each sender
 * receives. Before each test the static toggle set is emptied, the config file is deleted and a
 * fresh server starts with Alice, who holds staffchat.chat, and Bob, who holds nothing. Staff
 * players and a console lambda collect their messages in lists. Config edits go to the file and
 * take effect only after staffchatreload or a new enable.
 */
package obterio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class StaffChatTest {

    /**
     * P is the default prefix as players see it; a file prefix such as P1 appears as "P1 " before
     * the text.
     */
    static final String P = "§8[§bStaff§8] ", DENIED = "§cNo permission.";

    /**
     * Keeps what it is sent in got and shows as "~" plus its name, so output that uses the display
     * name can be told apart.
     */
    static class Staff extends Player {
        List<String> got = new ArrayList<String>();

        Staff(String name, String... permissions) {
            super(name, permissions);
        }

        public String getDisplayName() {
            return "~" + getName();
        }

        public void sendMessage(String message) {
            got.add(message);
        }
    }

    File file = new File("target/plugins/StaffChat/config.yml");
    List<String> console = new ArrayList<String>();
    Server server;
    Staff alice = new Staff("Alice", "staffchat.chat");
    Staff bob = new Staff("Bob");

    @Before
    public void start() throws Exception {
        // The set is static and outlives each Server, so it must be emptied here; with the file
        // gone, enable writes the defaults again.
        StaffChat.schat.clear();
        file.delete();
        enable();
    }

    void enable() throws Exception {
        server = new Server();
        server.load(getClass().getClassLoader(), new File("target/plugins"));
        server.join(alice);
        server.join(bob);
    }

    void edit(String key, Object value) throws Exception {
        // Edits the file only; the running plug-in rereads it on staffchatreload.
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
        yml.set(key, value);
        yml.save(file);
    }

    @Test
    public void enableWritesDefaultsAndKeepsOwnValues() throws Exception {
        YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new File("src/main/resources/config.yml"));
        assertEquals(defaults.saveToString(), YamlConfiguration.loadConfiguration(file).saveToString());
        YamlConfiguration own = new YamlConfiguration();
        own.set("Messages.Prefix", "[S]");
        own.save(file);
        enable();
        own = YamlConfiguration.loadConfiguration(file);
        assertEquals("[S]", own.getString("Messages.Prefix"));
        // Re-enabling keeps the own prefix and adds every missing default key.
        assertEquals(defaults.getKeys(true), own.getKeys(true));
    }

    @Test
    public void staffchatTogglesForHoldersOnly() {
        server.dispatch(alice, "staffchat");
        server.dispatch(alice, "staffchat");
        server.dispatch(bob, "staffchat");
        server.dispatch(console::add, "staffchat");
        assertEquals(asList(P + "§aStaff chat on.", P + "§cStaff chat off."), alice.got);
        assertEquals(asList(DENIED), bob.got);
        assertEquals(asList(P + "§cPlayers only."), console);
    }

    @Test
    public void staffMessagesReachHoldersOnly() throws Exception {
        Staff carol = new Staff("Carol", "staffchat.chat");
        server.join(carol);
        server.dispatch(alice, "staffchat");
        // The literal is $5 \ &cnow: &c becomes §c while $ and the backslash pass through
        // unchanged.
        server.chat(alice, "$5 \\ &cnow");
        edit("Messages.Use-Player-DisplayName", true);
        server.dispatch(console::add, "staffchatreload");
        server.chat(alice, "hi");
        server.dispatch(alice, "staffchat");
        server.chat(alice, "all");
        assertEquals(asList(P + "§bAlice: §f$5 \\ §cnow", P + "§b~Alice: §fhi", "<~Alice> all"), carol.got);
        // Bob sees only the public line, so staff lines are cancelled rather than broadcast.
        assertEquals(asList("<~Alice> all"), bob.got);
    }

    @Test
    public void reloadNeedsPermissionAndAppliesTheFile() throws Exception {
        Staff[] senders = {bob, new Staff("Rita", "staffchat.reload"), new Staff("Adam", "staffchat.admin")};
        for (int i = 0; i < senders.length; i++) {
            edit("Messages.Prefix", "P" + i);
            server.dispatch(senders[i], "staffchatreload");
            // Bob is refused, so round 0 keeps P; the reloads by Rita and Adam make P1 and P2 live
            // for the next toggles.
            server.dispatch(alice, "staffchat");
        }
        List<String> done = asList("§8[§bStaffChat§8] §3Plugin successfully reloaded!");
        assertEquals(asList(asList(DENIED), done, done), asList(senders[0].got, senders[1].got, senders[2].got));
        assertEquals(asList(P + "§aStaff chat on.", "P1 §cStaff chat off.", "P2 §aStaff chat on."), alice.got);
    }

    @Test
    public void joinDropsStaffChatIfSetAndShowsSampleDevTheVersion() throws Exception {
        for (boolean drop : new boolean[] {true, false}) {
            edit("Options.Disable-StaffChat-On-Disconnect", drop);
            server.dispatch(console::add, "staffchatreload");
            server.dispatch(alice, "staffchat");
            server.quit(alice);
            server.join(new Staff("Alice"));
            // IDs come from names here, so the new Alice shares alice's ID; round true drops her,
            // so round false's toggle turns chat on again and it survives the rejoin.
            assertEquals(!drop, StaffChat.schat.contains(alice.getUniqueId()));
        }
        Staff dev = new Staff("sAMPLEdEV");
        server.join(dev);
        // Joining as sAMPLEdEV brings a version line framed by two blank lines.
        assertEquals(asList("", "§5This server is running §dStaffChat v1.0", ""), dev.got);
    }
}
