package ru.welmerex.dtpwarps;

import org.bukkit.plugin.java.JavaPlugin;

import ru.welmerex.dtpwarps.configs.CfgUtils;

public class Main extends JavaPlugin {

    /**
     * Null until onEnable runs.
     */
    private static Main instance;

    /** Default prefix, used until the one in config.yml is loaded. */
    public static String PREFIX = "&8[&6DTPWarps&8]&r";

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first: CfgUtils reads the instance once, when it is first touched.
        instance = this;
        // Enabling goes on whatever CfgUtils.main returns.
        CfgUtils.main();
    }
}
