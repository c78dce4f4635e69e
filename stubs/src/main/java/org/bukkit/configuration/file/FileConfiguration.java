// Stand-in for Bukkit's configuration, read from a YAML file.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public record FileConfiguration(Map<String, Object> values) {
    public int getInt(String path, int def) {
        return values.get(path) instanceof Number number ? number.intValue() : def;
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }
}
