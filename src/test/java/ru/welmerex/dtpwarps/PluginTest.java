/*
 * Starts the plug-in once into a temporary plugins folder, then runs the config and message code
 * in a fixed order, checking files, loaded values and printed console output. Every test shares
 * the one data folder and the static CfgVars values, so order matters: test 2 leaves the language
 * at ru, which test 4 reads back through copy.yml. console swaps System.out to capture what an
 * action prints.
 */
package ru.welmerex.dtpwarps;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import ru.welmerex.dtpwarps.configs.CfgUtils;
import ru.welmerex.dtpwarps.configs.CfgVars;

/** One plug-in for all tests, started as the server stand-in starts it: CfgUtils keeps the first instance. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class PluginTest {
    @TempDir
    static Path plugins;
    static File data;
    static String startOutput;

    @BeforeAll
    static void start() throws Exception {
        // Start output is captured here so test 1 can check that a first start prints nothing.
        startOutput = console(() -> Bukkit.start(plugins.toFile()));
        data = new File(plugins.toFile(), "DTPWarps");
    }

    interface Action {
        void run() throws Exception;
    }

    /**
     * System.out is restored in finally so a failing action cannot leave later tests printing into
     * a dead buffer.
     */
    static String console(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Decoded with the same charset the PrintStream wrote, so section signs and Cyrillic text
        // compare correctly.
        return buffer.toString("UTF-8");
    }

    @Test
    @Order(1)
    void startMakesAndLoadsFiles() {
        assertEquals("", startOutput);
        for(String name : new String[] {"config.yml", "groups.yml", "warps.yml", "users", "messages/en.yml", "messages/ua.yml", "messages/ru.yml"}) {
            assertTrue(new File(data, name).exists(), name);
        }
        assertEquals("&8[&6DTPWarps&8]&r", CfgVars.PREFIX);
        assertEquals("&cUnknown command.", CfgVars.UNKNOW_CMD);
        assertEquals(1, CfgVars.PLUGIN_INFO.size());
    }

    @Test
    @Order(2)
    void languageAndReload() throws Exception {
        Path config = data.toPath().resolve("config.yml");
        // An unsupported language: the reload is expected to return true, print an error and keep
        // the English messages loaded before.
        Files.writeString(config, Files.readString(config).replace("lang: en", "lang: de"));
        assertTrue(console(() -> assertTrue(CfgUtils.main())).contains("Config loading error"));
        assertEquals("&cUnknown command.", CfgVars.UNKNOW_CMD);
        Files.writeString(config, Files.readString(config).replace("lang: de", "lang: ru"));
        assertTrue(CfgUtils.main());
        assertEquals("ru", CfgVars.LANG);
        assertEquals("&cНеизвестная команда.", CfgVars.UNKNOW_CMD);
        assertTrue(Files.readString(config).contains("lang: ru"));
    }

    @Test
    @Order(3)
    void reading() throws Exception {
        Files.writeString(data.toPath().resolve("later.yml"), "a: b\n");
        assertEquals("b", CfgUtils.get("later.yml").getString("a"));
        // Repeated get calls are expected to hand back the same object.
        assertSame(CfgUtils.get("later.yml"), CfgUtils.get("later.yml"));
        assertTrue(console(() -> assertNull(CfgUtils.get("missing.yml"))).contains("Config loading error"));
        // load of a missing file still yields a configuration whose keys read as null.
        assertTrue(console(() -> assertNull(CfgUtils.load("missing.yml").getString("a"))).contains("Config loading error"));
        assertFalse(CfgUtils.check("missing.yml"));
    }

    @Test
    @Order(4)
    void makingCopyingSaving() throws Exception {
        assertTrue(CfgUtils.create("users/steve.yml"));
        // create is expected to make an empty file.
        assertEquals(0, new File(data, "users/steve.yml").length());
        assertTrue(CfgUtils.copy("config.yml", "copy.yml"));
        assertEquals("ru", CfgUtils.load("copy.yml").getString("lang"));
        // A second copy onto an existing target is expected to fail.
        assertTrue(console(() -> assertFalse(CfgUtils.copy("config.yml", "copy.yml"))).contains("Can't copy file"));
        assertTrue(console(() -> assertFalse(CfgUtils.copy("missing.yml", "other.yml"))).contains("File not found"));
        CfgUtils.save(CfgUtils.load("messages/en.yml"), "saved.yml");
        assertEquals("&cUnknown command.", CfgUtils.load("saved.yml").getString("unknow_cmd"));
    }

    @Test
    @Order(5)
    void consoleMessages() throws Exception {
        // Each '&' code becomes a section sign; the configured prefix, a space and the message
        // follow, and println adds the newline.
        assertEquals("\u00a78[\u00a76DTPWarps\u00a78]\u00a7r \u00a7chi\n", console(() -> MsgUtils.sendMsg(null, "&chi")));
    }
}
