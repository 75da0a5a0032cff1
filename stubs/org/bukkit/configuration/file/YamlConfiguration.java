// Stand-in for the server API (org.bukkit), not the real thing: only what the plug-in calls, read and
// written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    /** Reads a YAML file; a missing or unreadable file, or a folder, gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if(file.isFile()) {
            try(Reader reader = Files.newBufferedReader(file.toPath())) {
                // Bad YAML throws here; Bukkit logs it instead.
                Map<String, Object> loaded = new Yaml().load(reader);
                if(loaded != null) {
                    config.values = loaded;
                }
            } catch (IOException e) {
                System.out.println("Could not read " + file + ": " + e);
            }
        }
        return config;
    }

    public String getString(String path) {
        // Top-level keys only; Bukkit also resolves dotted paths.
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    /** A missing key gives an empty list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if(values.get(path) instanceof List<?> items) {
            items.forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(values));
    }
}
