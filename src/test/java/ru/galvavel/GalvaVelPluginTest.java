package ru.galvavel;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class GalvaVelPluginTest {
    private final List<String> out = new ArrayList<>();
    private final Server server = new Server();

    @Before
    public void start() throws Exception {
        // Deleting the config makes the plugin copy the bundled default again, so the file written
        // in reloadUsesEditedConfig cannot leak into other tests.
        Files.deleteIfExists(Path.of("plugins/GalvaVel/config.yml"));
        server.console = out::add;
        server.start();
    }

    /**
     * With zero ticks this just reads the latest console line.
     */
    private String lastAfter(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        return out.get(out.size() - 1);
    }

    @Test
    public void registersWithForestCore() {
        assertTrue(out.get(0).contains("galvavel: ForestPlugin[name=GalvaVel"));
    }

    @Test
    public void usageAndBadTime() {
        server.dispatch("brest");
        server.dispatch("brest stop");
        server.dispatch("brest go abc");
        assertTrue(out.get(1).contains("Используйте") && out.get(2).equals(out.get(1)));
        assertTrue(lastAfter(20).contains("Некорректное"));
    }

    @Test
    public void countsDownThenShutsDown() {
        server.dispatch("brest go 20");
        server.dispatch("brest go");
        assertTrue(out.get(1).contains("§aОтсчёт") && lastAfter(0).contains("уже"));
        assertTrue(lastAfter(1).contains("§c20 "));
        assertTrue(lastAfter(200).contains("§c10 "));
        assertEquals("Stopping the server", lastAfter(200));
        // Expected lines: 0 registration, 1 countdown started, 2 already running, 3 the 20 after
        // one tick, 4 the 10 after 200 more ticks, 5 restart, 6 shutdown. No second in between is
        // announced.
        assertTrue(out.get(5).contains("§cРестарт"));
    }

    @Test
    public void reloadUsesEditedConfig() throws Exception {
        Files.writeString(Path.of("plugins/GalvaVel/config.yml"), "default-restart-time: 40\nrestart-message: left {time}");
        server.dispatch("brest reload");
        server.dispatch("brest go");
        assertTrue(out.get(1).contains("Конфиг"));
        assertEquals("left 40", lastAfter(1));
    }

    @Test
    public void tabCompletes() {
        // The tab is stripped, leaving an empty last word, so completion runs for an empty
        // argument.
        server.dispatch("brest \t");
        server.dispatch("brest go \t");
        server.dispatch("brest reload \t");
        assertEquals(List.of("[go, reload]", "[60, 30, 10]", "[]"), out.subList(1, 4));
    }
}
