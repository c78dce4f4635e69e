// Stand-in for Bukkit's repeating task, run on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private boolean cancelled;

    /**
     * Unlike Bukkit, scheduling twice adds a second task instead of throwing.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        long[] wait = {delay};
        Bukkit.getServer().tasks.add(() -> {
            if (!cancelled && wait[0]-- == 0) {
                wait[0] = period - 1;
                run();
            }
            return !cancelled;
        });
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
