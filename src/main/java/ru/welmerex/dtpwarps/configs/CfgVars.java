/*
 * Holds the plugin's settings and localized messages as static fields, refreshed by load() after
 * CfgUtils has cached the files. load() reads config.yml for debug, prefix and language, selects
 * messages/<lang>.yml with a fallback to en.yml, copies each message key into its field, and
 * caches the groups and warps configurations. Missing string keys leave null in the field, and
 * missing list keys leave an empty list.
 */
package ru.welmerex.dtpwarps.configs;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

import ru.welmerex.dtpwarps.Main;

public class CfgVars {
    static String fsep = File.separator;

	public static YamlConfiguration config, messages, groups, warps;

    public static boolean DEBUG;
    public static String PREFIX, LANG,
    SYS_OS, SYS_SERVER, SYS_VERSION, SYS_AUTHORS, SYS_URL,
    INCORRECT_ARG, INCORRECT_CONFIG, NOT_ENOUGH_ARGS, FORBIDDEN_CHARS, UNKNOW_CMD, PLUGIN_RELOADED, ERROR_PERMS, CMD_ONLY_PLAYER,
	TELEPORTATION, TELEPORTATION_ERROR,
	CONFIG_NOTFOUND, WORLD_NOTFOUND, WARP_NOTFOUND, CREATING_USER_CONFIG,
	WARP_CREATED, WARP_LIMIT, WARP_ALREADY_EXIST, WARP_DELETED, YOU_NOT_OWNER, YOU_WARPS, WARPS_NOTFOUND;
    public static List<String> PLUGIN_INFO, COMMANDS_LIST_PLAYER, COMMANDS_LIST_ADMIN, COMMANDS_LIST_CONSOLE;

    public static void load() {
        config = CfgUtils.get("config.yml");
        DEBUG = config.getBoolean("debug");
        if(config == null) {
			PREFIX = Main.PREFIX;
		} else {
            // Appends a reset code so prefix colors end before the message, e.g. "&6[Warps]"
            // becomes "&6[Warps]&r".
            PREFIX = config.getString("prefix") + "&r";
        }
        LANG = config.getString("lang");
        // Built with the same separator as the CfgUtils keys so the cached entry is found; lang
        // "ua" gives "messages" + separator + "ua.yml".
        messages = CfgUtils.get("messages" + fsep + LANG + ".yml");
        // A language with no file makes get report an error and return null, so English is used
        // instead.
        if(messages == null) {
            messages = CfgUtils.get("messages" + fsep + "en.yml");
        }
        SYS_OS = messages.getString("sys_os");
        SYS_SERVER = messages.getString("sys_server");
        SYS_VERSION = messages.getString("sys_version");
        SYS_AUTHORS = messages.getString("sys_authors");
        SYS_URL = messages.getString("sys_url");
        INCORRECT_ARG = messages.getString("incorrect_arg");
        INCORRECT_CONFIG = messages.getString("incorrect_config");
        CONFIG_NOTFOUND = messages.getString("config_notfound");
        NOT_ENOUGH_ARGS = messages.getString("not_enough_args");
        FORBIDDEN_CHARS = messages.getString("forbidden_chars");
        UNKNOW_CMD = messages.getString("unknow_cmd");
        PLUGIN_RELOADED = messages.getString("plugin_reloaded");
        ERROR_PERMS = messages.getString("error_perms");
        CMD_ONLY_PLAYER = messages.getString("cmd_only_player");
        // Lists are read with getStringList, which yields an empty list for a missing key rather
        // than null.
        PLUGIN_INFO = messages.getStringList("plugin_info");
        COMMANDS_LIST_PLAYER = messages.getStringList("commands_list_player");
        COMMANDS_LIST_ADMIN = messages.getStringList("commands_list_admin");
        COMMANDS_LIST_CONSOLE = messages.getStringList("commands_list_console");
        TELEPORTATION = messages.getString("teleportation");
        TELEPORTATION_ERROR = messages.getString("teleportation_error");
        WORLD_NOTFOUND = messages.getString("world_notfound");
        WARP_NOTFOUND = messages.getString("warp_notfound");
        CREATING_USER_CONFIG = messages.getString("creating_user_config");
        WARP_CREATED = messages.getString("warp_created");
        WARP_LIMIT = messages.getString("warp_limit");
        WARP_ALREADY_EXIST = messages.getString("warp_already_exist");
        WARP_DELETED = messages.getString("warp_deleted");
        YOU_NOT_OWNER = messages.getString("you_not_owner");
        YOU_WARPS = messages.getString("you_warps");
        WARPS_NOTFOUND = messages.getString("warps_notfound");
        // Loaded last, after all message fields are filled.
        groups = CfgUtils.get("groups.yml");
        warps = CfgUtils.get("warps.yml");
    }
}
