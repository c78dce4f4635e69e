// Stand-in for ForestCore's colour codes: "&#RRGGBB" and "&" codes become the game's "§" codes.
package ru.forestcore.utils;

import java.util.regex.Pattern;

public class ColorUtils {
    public static String colorize(String text) {
        text = Pattern.compile("&#(\\p{XDigit}{6})").matcher(text)
                .replaceAll(hex -> "§x" + hex.group(1).replaceAll(".", "§$0"));
        return text.replaceAll("&([0-9a-fk-or])", "§$1");
    }
}
