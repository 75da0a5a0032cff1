package ru.welmerex.dtpwarps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.welmerex.dtpwarps.configs.CfgVars;

/** One plug-in for all tests, started as the server stand-in starts it: CfgUtils keeps the first instance. */
class PluginTest {
    @TempDir
    static Path plugins;
    static File data;
    static String startOutput;

    @BeforeAll
    static void start() throws Exception {
        startOutput = console(() -> Bukkit.start(plugins.toFile()));
        data = new File(plugins.toFile(), "DTPWarps");
    }

    interface Action {
        void run() throws Exception;
    }

    static String console(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString("UTF-8");
    }

    @Test
    void job1Start() {
        assertEquals("", startOutput);
        for(String name : new String[] {"config.yml", "groups.yml", "warps.yml", "users", "messages/en.yml", "messages/ua.yml", "messages/ru.yml"}) {
            assertTrue(new File(data, name).exists(), name);
        }
        assertEquals("&8[&6DTPWarps&8]&r", CfgVars.PREFIX);
        assertEquals("&cUnknown command.", CfgVars.UNKNOW_CMD);
        assertEquals(1, CfgVars.PLUGIN_INFO.size());
    }
}
