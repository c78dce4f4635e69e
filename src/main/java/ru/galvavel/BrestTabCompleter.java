/*
 * Suggests the two subcommands for the first argument and fixed times of 60, 30 and 10 for the
 * second argument of "go". The suggestions are not filtered by what has been typed, and any other
 * position gets none.
 */
package ru.galvavel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class BrestTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            return Arrays.asList("go", "reload");
        }
        if (args.length == 2 && args[0].equalsIgnoreCase("go")) {
            List<String> times = new ArrayList<>();
            times.add("60");
            times.add("30");
            times.add("10");
            return times;
        }
        return Collections.emptyList();
    }
}
