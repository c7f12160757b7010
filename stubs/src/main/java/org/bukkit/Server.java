// Stand-in for the Minecraft server, with the Bukkit API above it: loads the plug-ins in plugins/ and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Bukkit's Server is an interface implemented by the server software; this is a class that also
 * reads console lines and holds the world, tasks and event calls.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final List<ShapedRecipe> recipes = new ArrayList<>();
    final CommandSender console = this::log;
    private final PrintStream out;
    private final World world = new World();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    /** Each task with the tick it runs next and its period. */
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long ticks;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Loads every jar in plugins/, then runs console lines from standard input until stop or its end. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar, folder);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.console(line);
        }
        server.stop();
    }

    /**
     * Calls onEnable straight after loading; a real server calls onLoad first.
     */
    public void load(File source, File pluginsFolder) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(source, pluginsFolder);
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    /** Prints a line with its colour codes removed. */
    public void log(String line) {
        out.println(ChatColor.stripColor(line));
    }

    public PrintStream getOut() {
        return out;
    }

    public PluginCommand getPluginCommand(String name) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(name);
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Bukkit's Server has no such method, and ticks here advance only through the tick console
     * line, not about twenty times a second as on a real server.
     */
    public void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + delay, period});
    }

    /** One console line; see the README for the lines it takes. */
    public void console(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].startsWith("/")) {
                dispatch(console, line.trim().substring(1));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                dispatch(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
            } else {
                act(words);
            }
        } catch (RuntimeException e) {
            log("Could not do: " + line);
            e.printStackTrace(out);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " is online");
        }
        return player;
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1], world));
                log(words[1] + " joined the game");
            }
            case "op" -> player(words[1]).setOp(true);
            case "mode" -> player(words[1]).setGameMode(GameMode.valueOf(words[2].toUpperCase()));
            case "health" -> player(words[1]).setHealth(Double.parseDouble(words[2]));
            case "hold" -> {
                PlayerInventory inventory = player(words[1]).getInventory();
                inventory.setItemInHand(inventory.getItems().get(Integer.parseInt(words[2])));
            }
            case "wear" -> {
                PlayerInventory inventory = player(words[1]).getInventory();
                if (!words[2].equals("-")) {
                    inventory.setBoots(inventory.getItems().remove(Integer.parseInt(words[2])));
                } else if (inventory.getBoots() != null) {
                    inventory.addItem(inventory.getBoots());
                    inventory.setBoots(null);
                }
            }
            case "click" -> click(player(words[1]), Integer.parseInt(words[2]));
            case "anvil" -> {
                Player player = player(words[1]);
                Inventory anvil = new Inventory(InventoryType.ANVIL, 3, "Repair & Name");
                anvil.setItem(0, player.getItemInHand().clone());
                player.openInventory(anvil);
            }
            case "break" -> {
                Player player = player(words[1]);
                Block block = world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                BlockBreakEvent event = new BlockBreakEvent(block, player);
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    block.breakNaturally(player.getItemInHand());
                }
            }
            case "hit" -> {
                Player player = player(words[1]);
                Entity target = new Entity(EntityType.valueOf(words[2].toUpperCase()), player.getLocation().add(1, 0, 0));
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player, target, Double.parseDouble(words[3]));
                pluginManager.callEvent(event);
                if (!event.isCancelled()) {
                    target.setHealth(Math.max(0, target.getHealth() - event.getDamage()));
                }
                log(target.getType() + " health " + target.getHealth());
            }
            case "use" -> {
                Player player = player(words[1]);
                pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInHand()));
            }
            case "craft" -> craft(player(words[1]), Arrays.copyOfRange(words, 2, 11));
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            }
            case "show" -> show(player(words[1]));
            case "block" -> log(world.getType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).name());
            default -> log("Unknown console line: " + String.join(" ", words));
        }
    }

    /** When the click is not cancelled, the clicked item leaves its slot for the player's inventory. */
    private void click(Player player, int slot) {
        // Any uncancelled click moves the whole stack into the player's inventory, whatever the
        // click kind, unlike a real server, where a plain click puts it on the cursor.
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            log(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        pluginManager.callEvent(event);
        ItemStack item = view.getTopInventory().getItem(slot);
        if (!event.isCancelled() && item != null) {
            view.getTopInventory().setItem(slot, null);
            player.getInventory().addItem(item);
        }
    }

    /** The first recipe that matches the nine cells (- for an empty one) gives the player a copy of its result. */
    private void craft(Player player, String[] cells) {
        // No crafting window or craft events are involved, unlike a real server, which fires
        // PrepareItemCraftEvent and CraftItemEvent; the result goes straight into the inventory.
        Material[] grid = new Material[9];
        for (int i = 0; i < 9; i++) {
            grid[i] = cells[i].equals("-") ? null : Material.valueOf(cells[i].toUpperCase());
        }
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) {
                ItemStack result = recipe.getResult();
                player.getInventory().addItem(result);
                log(player.getName() + " crafted " + result);
                return;
            }
        }
        log("No recipe matches");
    }

    private void tick() {
        for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
            long[] next = task.getValue();
            if (next[0] <= ticks) {
                next[0] = ticks + Math.max(1, next[1]);
                task.getKey().run();
            }
        }
        ticks++;
    }

    private void show(Player player) {
        PlayerInventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getItems().size(); i++) {
            log(i + ": " + inventory.getItems().get(i));
        }
        log("hand: " + inventory.getItemInHand());
        log("boots: " + inventory.getBoots());
        InventoryView view = player.getOpenInventory();
        if (view != null) {
            log("open: " + view.getTitle());
            for (int i = 0; i < view.getTopInventory().getSize(); i++) {
                log("  " + i + ": " + view.getTopInventory().getItem(i));
            }
        }
        log("health " + player.getHealth() + ", flight " + (player.getAllowFlight() ? "allowed" : "not allowed")
                + (player.isFlying() ? ", flying" : ""));
        for (PotionEffect effect : player.getActivePotionEffects()) {
            log("effect: " + effect);
        }
    }
}
