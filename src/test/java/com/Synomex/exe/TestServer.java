package com.Synomex.exe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * The stand-in server with the plug-in loaded from the build output, as a server loads it.
 */
class TestServer {

    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final Server server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));
    final File dataFolder;

    /**
     * The settings lines are written to Setting.yml in the data folder before the plug-in starts;
     * the keys they leave out come from the jar's Setting.yml.
     */
    TestServer(Path dir, String... settings) throws Exception {
        File plugins = dir.resolve("plugins").toFile();
        dataFolder = new File(plugins, "SuperItems");
        if (settings.length > 0) {
            dataFolder.mkdirs();
            Files.write(new File(dataFolder, "Setting.yml").toPath(), List.of(settings));
        }
        server.load(new File("target/classes"), plugins);
    }

    /** Runs console lines and returns what they printed. */
    String run(String... lines) {
        int start = output.size();
        for (String line : lines) {
            server.console(line);
        }
        return new String(Arrays.copyOfRange(output.toByteArray(), start, output.size()), StandardCharsets.UTF_8);
    }

    /** A player who joined and was made an operator. */
    Player op(String name) {
        run("join " + name, "op " + name);
        return Bukkit.getPlayer(name);
    }

    static String last(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }
}
