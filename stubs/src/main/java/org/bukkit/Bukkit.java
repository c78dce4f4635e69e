// Stand-in for Bukkit's entry point to the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static void broadcastMessage(String message) {
        // Only the console receives it; Bukkit also sends it to online players.
        server.console.sendMessage(message);
    }
}
