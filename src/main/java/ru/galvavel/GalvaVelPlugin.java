/*
 * On enable, the plugin stores the static instance, writes the default config if it is absent, and
 * caches the loaded configuration. It then registers itself with the ForestCore plugin when that
 * is installed and wires the /brest executor and tab completer. reloadConfig is overridden so the
 * cached configuration returned by getPluginConfig follows each reload.
 */
package ru.galvavel;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import ru.forestcore.ForestCore;
import ru.forestcore.models.ForestPlugin;

public class GalvaVelPlugin extends JavaPlugin {

    private static GalvaVelPlugin instance;
    private FileConfiguration config;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        config = getConfig();

        registerForestCore();

        // getCommand returns null when the command is not declared in the plugin descriptor, and
        // /brest is then left without an executor.
        PluginCommand brest = getCommand("brest");
        if (brest != null) {
            brest.setExecutor(new BrestCommand(this));
            brest.setTabCompleter(new BrestTabCompleter());
        }
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        this.config = getConfig();
    }

    public FileConfiguration getPluginConfig() {
        return config;
    }

    public static GalvaVelPlugin getInstance() {
        return instance;
    }

    private void registerForestCore() {
        ForestCore forestCore = (ForestCore) Bukkit.getPluginManager().getPlugin("ForestCore");
        // Registration is skipped without error when the core plugin is absent. The cast assumes
        // that any plugin registered under that name is of that type.
        if (forestCore != null) {
            ForestPlugin forestPlugin = new ForestPlugin(
                "GalvaVel",
                getDescription().getVersion(),
                "galvavel",
                "sample_dev",
                "https://plugins.example/plugin/galvavel",
                "https://git.example/sample-dev/GalvaVel",
                Arrays.asList(
                    "/brest go <время> - Запустить отсчёт до рестарта",
                    "/brest reload - Перезагрузить конфиг"
                )
            );
            forestCore.getPluginManager().registerPlugin("galvavel", forestPlugin);
        }
    }
}
