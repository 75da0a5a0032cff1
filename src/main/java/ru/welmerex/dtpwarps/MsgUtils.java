package ru.welmerex.dtpwarps;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import ru.welmerex.dtpwarps.configs.CfgVars;

public class MsgUtils {

    /**
     * Sends the message behind the prefix, with '&' colour codes; a null sender is the console.
     */
    public static void sendMsg(CommandSender sender, String msg) {
        if(sender == null) {
            sender = Bukkit.getConsoleSender();
        }
        // A null configured prefix falls back to the default.
        String prefix = CfgVars.PREFIX == null ? Main.PREFIX : CfgVars.PREFIX;
        // One space always separates prefix and message.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " + msg));
    }
}
