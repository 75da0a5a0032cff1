// Stand-in for the server (org.bukkit), not the real thing: its console, and its start of the plug-in.
package org.bukkit;

import java.io.File;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final CommandSender console = msg -> System.out.println(msg);

    public static CommandSender getConsoleSender() {
        return console;
    }

    /** Creates the class that plugin.yml names, gives it pluginsFolder/name as data folder and enables it. */
    public static JavaPlugin start(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> desc = new Yaml().load(Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) desc.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) desc.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start(new File("plugins"));
    }
}
