// Stand-in for the Minecraft server: loads plugins, ticks their tasks, runs console commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final List<BooleanSupplier> tasks = new ArrayList<>();
    public final PluginManager pluginManager = new PluginManager();
    public CommandSender console = System.out::println;
    private boolean running = true;

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (server.running) {
            while (in.ready()) {
                server.dispatch(in.readLine());
            }
            server.tick();
            Thread.sleep(50);
        }
    }

    public void start() throws Exception {
        Bukkit.server = this;
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            JavaPlugin plugin = JavaPlugin.load(url);
            pluginManager.put(plugin.getDescription().getName(), plugin);
        }
        // Plugins are enabled in resource order, with none of Bukkit's ordering by declared
        // dependencies.
        pluginManager.values().forEach(JavaPlugin::onEnable);
    }

    public void shutdown() {
        // This only logs and ends the main loop; Bukkit also disables every plugin through
        // onDisable.
        console.sendMessage("Stopping the server");
        running = false;
    }

    public void tick() {
        tasks.removeIf(task -> !task.getAsBoolean());
    }

    // A line that ends in Tab prints the command's completions.
    public void dispatch(String line) {
        String[] words = line.replace("\t", "").split(" ", -1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = pluginManager.values().stream().map(plugin -> plugin.getCommand(words[0]))
                .filter(found -> found != null).findFirst().orElse(null);
        if (command == null) {
            console.sendMessage("Unknown command");
        } else if (line.endsWith("\t")) {
            console.sendMessage(command.tabCompleter.onTabComplete(console, command, words[0], args).toString());
        } else {
            command.executor.onCommand(console, command, words[0], args);
        }
    }
}
