// Stand-in for Bukkit's plugin manager: the loaded plugins by name.
package org.bukkit.plugin;

import java.util.LinkedHashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager extends LinkedHashMap<String, JavaPlugin> {
    public JavaPlugin getPlugin(String name) {
        return get(name);
    }
}
