/*
 * Loads the plug-in through TestServer and checks its lifecycle: enabling creates the three data
 * files and prints the startup lines, a console /SI is refused as player-only, and stopping prints
 * the shutdown lines.
 */
package com.Synomex.exe;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginLoadTest {

    @Test
    void serverLoadsEnablesAndDisablesThePlugin(@TempDir Path dir) throws Exception {
        TestServer server = new TestServer(dir);
        for (String file : new String[] {"Setting.yml", "Messages.yml", "config.yml"}) {
            assertTrue(new File(server.dataFolder, file).isFile(), file);
        }
        assertEquals("Super Items is Enabling\nConfig file is loaded \nVersion 1.0.9 Alpha\n", server.output.toString(UTF_8));
        // The console's /SI reaches CommandExcute, and a handled command gets no usage text.
        assertEquals("This command is for in-game players !\n", server.run("/SI"));
        // Stopping calls onDisable on each loaded plug-in, which appends the shutdown lines to the
        // same output.
        server.server.stop();
        assertTrue(server.output.toString(UTF_8).endsWith("Super Items is Disabling\nConfig file is saved\nPlugin is enabled\n"));
    }
}
