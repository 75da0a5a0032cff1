// Stand-in for the server API (org.bukkit), not the real thing: only what the plug-in calls.
package org.bukkit;

public final class ChatColor {
    /** Turns altColorChar followed by a colour or format code into the section sign and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code's case; Bukkit lowercases it.
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00a7$1");
    }
}
