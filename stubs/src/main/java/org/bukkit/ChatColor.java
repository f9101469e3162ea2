// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    DARK_AQUA, DARK_PURPLE, DARK_GRAY, GREEN, AQUA, RED, LIGHT_PURPLE;

    public String toString() {
        return "\u00A7" + "358abcd".charAt(ordinal());
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code letter's case; Bukkit lowercases it.
        return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-or])", "\u00A7");
    }
}
