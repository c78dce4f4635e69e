// Stand-in for ForestCore's record of a registered plugin.
package ru.forestcore.models;

import java.util.List;

public record ForestPlugin(String name, String version, String id, String author, String website, String source,
        List<String> commands) {
}
