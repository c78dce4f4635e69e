// Stand-in for the ForestCore plugin: keeps the plugins registered with it.
package ru.forestcore;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.forestcore.models.ForestPlugin;

public class ForestCore extends JavaPlugin {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static class PluginManager extends HashMap<String, ForestPlugin> {
        public void registerPlugin(String id, ForestPlugin plugin) {
            put(id, plugin);
            Bukkit.getServer().console.sendMessage("[ForestCore] Registered " + id + ": " + plugin);
        }
    }
}
