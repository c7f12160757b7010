/*
 * Drives the plug-in's item abilities end to end through TestServer. Each test starts a server in
 * its temporary folder, first writing any Setting.yml lines it is given. It then sends console
 * lines and checks blocks, inventory, health, flight and Steve's chat messages. steveWithItems
 * fills the inventory in the order GiveAll adds items, so index 0 is the pickaxe, 1 SuperSword, 2
 * HealingHeart, 3 FlyingBoots and 4 LightningSword. Cooldown checks accept two numbers because a
 * wall-clock second may pass between the use and the check.
 */
package com.Synomex.exe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbilityTest {

    @TempDir
    Path dir;

    /** A server with these settings, and Steve, an operator, holding the five items of /SI GiveAll. */
    Player steveWithItems(TestServer server) {
        Player steve = server.op("Steve");
        server.run("Steve /SI GiveAll");
        // Drops the five GiveAll messages so later checks see only what the test itself caused.
        steve.getMessages().clear();
        return steve;
    }

    @Test
    void recipesCraftTheItemsWhoseFlagIsTrue() throws Exception {
        // With the pickaxe recipe turned off, the first grid below must match nothing; on a
        // default server that grid crafts the pickaxe, as the four-line lore at the end shows.
        TestServer server = new TestServer(dir, "SuperPickAxeCraftAbility: false");
        Player steve = server.op("Steve");
        // Grids read row by row from the top left, with - for an empty cell; the other four craft,
        // in order, the sword, heart, lightning sword and boots.
        String out = server.run("craft Steve DIAMOND DIAMOND DIAMOND - DIAMOND_BLOCK - - NETHER_STAR -",
                "craft Steve NETHER_STAR NETHER_STAR NETHER_STAR - DIAMOND - - DIAMOND -",
                "craft Steve GOLD_BLOCK GOLD_BLOCK GOLD_BLOCK GOLD_BLOCK DIAMOND GOLD_BLOCK GOLD_BLOCK DIAMOND GOLD_BLOCK",
                "craft Steve - BEACON - - DIAMOND - - DIAMOND -",
                "craft Steve - - - NETHER_STAR - NETHER_STAR FEATHER - FEATHER");
        assertTrue(out.startsWith("No recipe matches\n"), out);
        List<ItemStack> items = steve.getInventory().getItems();
        assertEquals(List.of(Material.DIAMOND_SWORD, Material.GOLD_NUGGET, Material.IRON_SWORD, Material.LEATHER_BOOTS),
                items.stream().map(ItemStack::getType).toList());
        assertEquals(List.of("SuperSword", "HealingHeart", "LightningSword", "FlyingBoots"),
                items.stream().map(item -> ChatColor.stripColor(item.getItemMeta().getDisplayName())).toList());
        assertTrue(items.stream().allMatch(item -> item.getItemMeta().hasLore()));

        server = new TestServer(dir.resolve("all"));
        steve = server.op("Steve");
        server.run("craft Steve DIAMOND DIAMOND DIAMOND - DIAMOND_BLOCK - - NETHER_STAR -");
        assertEquals(4, steve.getInventory().getItems().get(0).getItemMeta().getLore().size());
    }

    @Test
    void pickaxeBreaksTheAreaThenWaitsForItsCooldown() throws Exception {
        TestServer server = new TestServer(dir, "SuperPickAxeSetting:", "  CoolDown: 100");
        Player steve = steveWithItems(server);
        World world = steve.getWorld();
        server.run("hold Steve 0", "break Steve 0 64 0");
        // Breaking (0, 64, 0) clears 27 blocks, from y 62 to 64 and x, z from -1 to 1: the area
        // reaches two blocks down from the hit block, none up and one to each side, as the stone
        // left at y 61, y 65 and x 2 shows.
        for (int x = -1; x <= 1; x++) {
            for (int y = 62; y <= 64; y++) {
                for (int z = -1; z <= 1; z++) {
                    assertEquals(Material.AIR, world.getType(x, y, z), x + " " + y + " " + z);
                }
            }
        }
        assertEquals(Material.STONE, world.getType(0, 61, 0));
        assertEquals(Material.STONE, world.getType(2, 64, 0));
        assertEquals(Material.STONE, world.getType(0, 65, 0));
        server.run("break Steve 5 64 5");
        // A second break within the 100 s cooldown is cancelled outright, so even the hit block
        // stays stone.
        assertTrue(TestServer.last(steve).matches("You have to wait (100|99)"), TestServer.last(steve));
        assertEquals(Material.STONE, world.getType(5, 64, 5));
    }

    @Test
    void pickaxeRefusesLowBlocksOtherModesAndADisabledAbility() throws Exception {
        TestServer server = new TestServer(dir);
        Player steve = steveWithItems(server);
        World world = steve.getWorld();
        // Below the allowed height only the area is refused: the hit block at y 8 still breaks
        // while its neighbour stays. In creative mode the area is skipped with no message, so the
        // list holds just one.
        server.run("hold Steve 0", "break Steve 0 8 0", "mode Steve CREATIVE", "break Steve 0 64 0");
        assertEquals(List.of("You can't break anything down there"), steve.getMessages());
        assertEquals(Material.AIR, world.getType(0, 8, 0));
        assertEquals(Material.STONE, world.getType(1, 8, 0));
        assertEquals(Material.STONE, world.getType(1, 64, 0));

        server = new TestServer(dir.resolve("disabled"), "SuperPickAxeSetting:", "  SuperPickAxeAbility: false");
        steve = steveWithItems(server);
        server.run("hold Steve 0", "break Steve 0 64 0");
        assertEquals(List.of("This ability is disabled on this server !"), steve.getMessages());
        assertEquals(Material.STONE, steve.getWorld().getType(1, 64, 0));
    }

    @Test
    void swordHitsAddDamageAndLightningSwordStrikes() throws Exception {
        TestServer server = new TestServer(dir);
        Player steve = steveWithItems(server);
        // The numbers fit a zombie starting at 20 health: 20 − 7 − 2 = 11.
        assertTrue(server.run("hold Steve 1", "hit Steve ZOMBIE 7").endsWith("ZOMBIE health 11.0\n"));
        assertEquals(List.of("Your hit did 2 more damage"), steve.getMessages());
        // Each hit line makes a new zombie, placed one block along x from Steve, and the strike
        // lands at that spot before the hit's health is printed.
        String out = server.run("hold Steve 4", "hit Steve ZOMBIE 7");
        assertTrue(out.startsWith("Lightning strikes at 1.0 64.0 0.0\n"), out);
        assertTrue(out.endsWith("ZOMBIE health 14.0\n"), out);
        assertEquals("Lightning struck for 6 damage", TestServer.last(steve));
    }

    @Test
    void swordRightClickBoostsOncePerCooldown() throws Exception {
        TestServer server = new TestServer(dir);
        Player steve = steveWithItems(server);
        // With nothing in hand a right click must print nothing, not even the Could not do line
        // the console writes when a listener throws.
        assertEquals("", server.run("use Steve"));
        String out = server.run("hold Steve 1", "use Steve", "use Steve", "show Steve");
        assertTrue(out.contains("effect: INCREASE_DAMAGE for 200 ticks at amplifier 1\neffect: SPEED for 200 ticks at amplifier 1\n"), out);
        assertEquals("You got Strength and Speed for 10 s", steve.getMessages().get(0));
        assertTrue(TestServer.last(steve).matches("You have to wait (20|19)"), TestServer.last(steve));
    }

    @Test
    void healingHeartHealsOncePerCooldownAndNotNearlyFullHealth() throws Exception {
        TestServer server = new TestServer(dir);
        Player steve = steveWithItems(server);
        // At 17 health the heart refuses without healing, and that refusal starts no cooldown,
        // since the use at 6 health then heals.
        server.run("hold Steve 2", "health Steve 17", "use Steve");
        assertEquals(17, steve.getHealth());
        assertEquals("You health is almost maxed !", steve.getMessages().get(0));
        server.run("health Steve 6", "use Steve");
        assertEquals(16, steve.getHealth());
        assertEquals("You healed 4 health", TestServer.last(steve));
        server.run("health Steve 10", "use Steve");
        assertEquals(10, steve.getHealth());
        assertTrue(TestServer.last(steve).matches("You have to wait (5|4)"), TestServer.last(steve));
    }

    @Test
    void usedUpCooldownsRestartAtTheNextUse() throws Exception {
        TestServer server = new TestServer(dir, "SuperPickAxeSetting:", "  CoolDown: 2", "SuperSwordSetting:", "  CoolDown: 2");
        Player steve = steveWithItems(server);
        // Uses pickaxe, sword and heart once each, starting all three cooldowns; the 5.1 s sleep
        // outlasts the 2 s settings and the heart's wait of at most 5 s seen above.
        server.run("hold Steve 0", "break Steve 0 64 0", "hold Steve 1", "use Steve", "hold Steve 2", "health Steve 6", "use Steve");
        Thread.sleep(5100);
        server.run("health Steve 20", "use Steve");
        assertEquals("You health is maxed !", TestServer.last(steve));
        server.run("health Steve 16", "use Steve");
        assertEquals(20, steve.getHealth());
        server.run("use Steve");
        assertTrue(TestServer.last(steve).startsWith("You have to wait"), TestServer.last(steve));

        // The expired pickaxe cooldown lets the area break again, and that break restarts it, so
        // the next break at z 20 is refused.
        server.run("hold Steve 0", "break Steve 0 64 10", "break Steve 0 64 20");
        assertEquals(Material.AIR, steve.getWorld().getType(1, 64, 10));
        assertTrue(TestServer.last(steve).startsWith("You have to wait"), TestServer.last(steve));
        assertEquals(Material.STONE, steve.getWorld().getType(0, 64, 20));

        server.run("hold Steve 1", "use Steve", "use Steve");
        assertTrue(TestServer.last(steve).startsWith("You have to wait"), TestServer.last(steve));
    }

    @Test
    void flyingBootsAllowFlightWhileWorn() throws Exception {
        TestServer server = new TestServer(dir);
        Player steve = steveWithItems(server);
        // Wear moves inventory item 3, the FlyingBoots, into the boots slot; the flag changes only
        // after tick 1 runs the plug-in's scheduled tasks.
        server.run("wear Steve 3", "tick 1");
        assertTrue(steve.getAllowFlight());
        server.run("wear Steve -", "tick 1");
        assertFalse(steve.getAllowFlight());
        server.run("wear Steve 3", "tick 1");
        // Plain leather boots of the same material turn flight off, so the check goes by more than
        // the material.
        steve.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
        server.run("tick 1");
        assertFalse(steve.getAllowFlight());
    }
}
