/*
 * Prepares and caches the plugin's YAML files in its data folder. main() walks the files array in
 * order, creating each missing directory or file, loads every entry into the shared mapConfigs
 * map, and only after all entries succeed calls CfgVars.load(). get() serves later lookups from
 * that map and loads a file on first use if it exists. Every method reuses the static path field,
 * reassigning it before use.
 */
package ru.welmerex.dtpwarps.configs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

import ru.welmerex.dtpwarps.Main;
import ru.welmerex.dtpwarps.MsgUtils;

public class CfgUtils {

    private static File path;
    private static YamlConfiguration cfgFile;
    static String fsep = File.separator;
    private static Main plug = Main.getInstance();

    public static HashMap<String, YamlConfiguration> mapConfigs = new HashMap<>();

    /**
     * Entries without a dot are created as directories and the rest as files; the messages
     * directory comes before the files inside it.
     */
    static String[] files = 
    {
        "messages",
        "config.yml",
        "groups.yml",
        "warps.yml",
        "users",
        "messages" + fsep + "en.yml",
        "messages" + fsep + "ua.yml",
        "messages" + fsep + "ru.yml"
    };

    /**
     * Stops at the first entry that cannot be created, so later entries stay unloaded and CfgVars
     * keeps its old values. On a reload, existing keys are replaced with freshly read files.
     */
    public static boolean main() {
        for(String key : files) {
            if(!check(key)) {
                if(!create(key)) {
                    MsgUtils.sendMsg(null, "&cFailed to create a directory: &e" + plug.getDataFolder().getAbsolutePath() + fsep + key);
                    return false;
                }
            }
            if(mapConfigs.containsKey(key)) {
                mapConfigs.replace(key, load(key));
            } else {
                mapConfigs.put(key, load(key));
            }
        }
        CfgVars.load();
        return true;
    }
    
    /**
     * Returns null only when the name is not cached and no file exists; callers such as CfgVars
     * depend on that null to pick a fallback.
     */
    public static YamlConfiguration get(String cfgName) {
        if(!mapConfigs.containsKey(cfgName)) {
            if(check(cfgName)) {
                mapConfigs.put(cfgName, load(cfgName));
                return mapConfigs.get(cfgName);
            } else {
                MsgUtils.sendMsg(null, "&cConfig loading error: &e" + plug.getDataFolder().getAbsolutePath() + fsep + cfgName);
                return null;
            }
        } else {
            return mapConfigs.get(cfgName);
        }
    }

    /**
     * Also overwrites the shared path field as a side effect.
     */
    public static boolean check(String cfgName) {
        path = new File(plug.getDataFolder(),cfgName);
        if(!path.exists()) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean create(String cfgName) {
        path = new File(plug.getDataFolder(),cfgName);
        // Listed files are copied from the plugin jar, overwriting any existing copy, and then
        // checked for existence.
        if(cfgName.contains(".")) { //contains "." -> it's a file
            if(Arrays.asList(files).contains(cfgName)) {
                plug.saveResource(cfgName, true);
                if(!check(cfgName)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                try {
					// An unlisted name gets an empty file; true is returned even if the file
					// already existed.
					path.createNewFile();
					return true;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
            }
        } else { //dont contains "." -> it's a directory
            // mkdirs returns false for a directory that already exists, so callers check first.
            if(!path.mkdirs()) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static boolean copy(String cfgName1, String cfgName2) {
        Path from = new File(plug.getDataFolder(), cfgName1).toPath();
        Path to = new File(plug.getDataFolder(), cfgName2).toPath();
        if(check(cfgName1)) {
            try {
                // With no copy options, an existing target makes this throw, giving false.
                Files.copy(from, to);
                return true;
            } catch (IOException e) {
                MsgUtils.sendMsg(null, "&cCan't copy file: &e" + from.toString() + " &c-> &e" + to.toString());
                return false;
            }
        } else {
            MsgUtils.sendMsg(null, "&cCan't copy file. File not found: &e" + from.toString());
            return false;
        }
    }

    public static YamlConfiguration load(String cfgName) {
        path = new File(plug.getDataFolder(),cfgName);
        // A missing file still yields an empty configuration, so the message below is only a
        // report and the result is never null.
        cfgFile = YamlConfiguration.loadConfiguration(path);
        if(!path.exists()) {
            MsgUtils.sendMsg(null, "&cConfig loading error: &e" + path.toString());
        }
        return cfgFile;
    }

    public static void save(YamlConfiguration cfgFile, String cfgName) {
        path = new File(plug.getDataFolder(),cfgName);
        try {
            cfgFile.save(path);
        } catch (IOException e) {
            // A failed save is reported, not thrown, and the cached map is left unchanged.
            MsgUtils.sendMsg(null, "&cCan't save config: &e" + path.toString());
        }
    }
}
