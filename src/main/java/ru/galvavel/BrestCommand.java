/*
 * Handles the /brest command. "go" starts a once-per-second countdown that broadcasts the
 * remaining time and then shuts the server down, and "reload" rereads the plugin configuration.
 * Only one countdown may run at a time, and currentTask tracks it. The countdown reads its
 * messages from the plugin's current configuration on every tick, so a reload during a countdown
 * changes what it broadcasts.
 */
package ru.galvavel;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

import ru.forestcore.utils.ColorUtils;

public class BrestCommand implements CommandExecutor {
    private final GalvaVelPlugin plugin;
    /**
     * Holds the last countdown started. It is null until the first "go" and is checked before a
     * new countdown is allowed.
     */
    private RestartTask currentTask;

    public BrestCommand(GalvaVelPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ColorUtils.colorize("&#FFAA00[GalvaVel] &fИспользуйте: /brest go <время> или /brest reload"));
            return true;
        }
        if (args[0].equalsIgnoreCase("go")) {
            // With no time argument, the configured default is used, or 60 if the key is unset.
            // Arguments after the second are ignored.
            int time = plugin.getPluginConfig().getInt("default-restart-time", 60);
            if (args.length > 1) {
                try {
                    time = Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    sender.sendMessage(ColorUtils.colorize("&#FF5555[GalvaVel] &cНекорректное время!"));
                    return true;
                }
            }
            if (currentTask != null && !currentTask.isCancelled()) {
                sender.sendMessage(ColorUtils.colorize("&#FF5555[GalvaVel] &cОтсчёт уже запущен!"));
                return true;
            }
            currentTask = new RestartTask(time);
            // A zero delay runs the first tick at once, and the 20-tick period is one second at
            // the normal 20 ticks per second.
            currentTask.runTaskTimer(plugin, 0, 20L); // 1 раз в секунду
            sender.sendMessage(ColorUtils.colorize("&#55FF55[GalvaVel] &aОтсчёт до рестарта запущен!"));
            return true;
        }
        if (args[0].equalsIgnoreCase("reload")) {
            plugin.reloadConfig();
            sender.sendMessage(ColorUtils.colorize("&#55FF55[GalvaVel] &aКонфиг перезагружен!"));
            return true;
        }
        sender.sendMessage(ColorUtils.colorize("&#FFAA00[GalvaVel] &fИспользуйте: /brest go <время> или /brest reload"));
        return true;
    }

    private class RestartTask extends BukkitRunnable {
        private int secondsLeft;
        public RestartTask(int seconds) {
            this.secondsLeft = seconds;
        }
        @Override
        public void run() {
            // A zero or negative start time reaches this branch on the first tick, so the server
            // shuts down without any countdown messages.
            if (secondsLeft <= 0) {
                Bukkit.broadcastMessage(ColorUtils.colorize(plugin.getPluginConfig().getString("restart-start-message")));
                Bukkit.getServer().shutdown();
                cancel();
                return;
            }
            String msg = plugin.getPluginConfig().getString("restart-message");
            // With 45 seconds, announcements go out at 40, 30, 20 and 10. A missing
            // restart-message key silences them but does not stop the countdown.
            if (msg != null && (secondsLeft % 20 == 0 || secondsLeft == 60 || secondsLeft == 30 || secondsLeft == 10)) {
                Bukkit.broadcastMessage(ColorUtils.colorize(msg.replace("{time}", String.valueOf(secondsLeft))));
            }
            secondsLeft--;
        }
    }
}
