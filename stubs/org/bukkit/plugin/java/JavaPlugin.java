// Stand-in for the server API (org.bukkit), not the real thing: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public abstract class JavaPlugin {
    private File dataFolder;

    /** Called by the server stand-in before onEnable. */
    public final void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Copies a resource of the plug-in's jar to the same path in the data folder. */
    public void saveResource(String resourcePath, boolean replace) {
        resourcePath = resourcePath.replace('\\', '/');
        InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath);
        if(in == null) {
            throw new IllegalArgumentException("The jar has no resource " + resourcePath);
        }
        File out = new File(dataFolder, resourcePath);
        try(in) {
            // An existing file is skipped silently here; Bukkit logs a warning.
            if(replace || !out.exists()) {
                out.getParentFile().mkdirs();
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            System.out.println("Could not save " + out + ": " + e);
        }
    }
}
