// Stand-in for the server API (org.bukkit), not the real thing: only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
