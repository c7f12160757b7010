/*
 * Checks the /SI command and the item selector window through TestServer. Each test gets a fresh
 * server with Steve as an operator, sends his commands as "Steve /SI ..." lines and clicks as
 * "click Steve n", then checks his messages, open window and inventory. Subcommand names match
 * regardless of case, as the mixed spellings show.
 */
package com.Synomex.exe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {

    /**
     * Filled slots of the 27-slot selector by index; every other slot holds a BARRIER, and the MAP
     * in slot 26 gives nothing when clicked.
     */
    static final Map<Integer, Material> SELECTOR = Map.of(4, Material.LEATHER_BOOTS, 10, Material.DIAMOND_PICKAXE,
            12, Material.DIAMOND_SWORD, 14, Material.GOLD_NUGGET, 16, Material.IRON_SWORD, 26, Material.MAP);

    TestServer server;
    Player steve;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        server = new TestServer(dir);
        steve = server.op("Steve");
    }

    @Test
    void permissionAndArgumentsAreChecked() {
        // Alex joins without op, so he lacks the permission; a bare /SI from Steve gets the
        // missing-arguments reply.
        server.run("join Alex", "Alex /SI help", "Steve /SI");
        assertEquals(List.of("You don't have permission to execute this command !"), Bukkit.getPlayer("Alex").getMessages());
        assertEquals(List.of("Missed arguments ! please use /SI Help"), steve.getMessages());
    }

    @Test
    void helpListsTheCommandsAndNoUsageText() {
        server.run("Steve /SI hElP");
        assertEquals(List.of("Help List", "/SI Gui", "/SI GiveAll", "/SI help"), steve.getMessages());
    }

    @Test
    void guiOpensTheItemSelector() {
        server.run("Steve /SI gui");
        assertEquals(List.of("You opened ItemSelector"), steve.getMessages());
        Inventory selector = steve.getOpenInventory().getTopInventory();
        for (int slot = 0; slot < 27; slot++) {
            ItemStack item = selector.getItem(slot);
            assertEquals(SELECTOR.getOrDefault(slot, Material.BARRIER), item.getType());
            // Only the filled slots carry lore; the barriers have none.
            assertEquals(SELECTOR.containsKey(slot), item.hasItemMeta() && item.getItemMeta().hasLore(), "lore in slot " + slot);
        }
        assertEquals(Map.of(Enchantment.DIG_SPEED, 5), selector.getItem(10).getItemMeta().getEnchants());
        assertEquals(Map.of(Enchantment.DAMAGE_ALL, 5), selector.getItem(12).getItemMeta().getEnchants());
        assertEquals(Map.of(Enchantment.ARROW_DAMAGE, 1), selector.getItem(26).getItemMeta().getEnchants());
    }

    @Test
    void selectorClicksGiveTheItemAndNothingElseLeaves() {
        // Slot 0 still holding its barrier shows the click was cancelled, since an uncancelled
        // click moves the item out; slot 26 likewise leaves the window open and the inventory
        // empty.
        server.run("Steve /SI gui", "click Steve 0", "click Steve 26");
        assertNotNull(steve.getOpenInventory());
        assertEquals(Material.BARRIER, steve.getOpenInventory().getTopInventory().getItem(0).getType());
        assertTrue(steve.getInventory().getItems().isEmpty());
        for (int slot : new int[] {4, 10, 12, 14, 16}) {
            // Each item click closes the window, so the selector is reopened every round, and the
            // given item lands last in the inventory.
            server.run("Steve /SI gui", "click Steve " + slot);
            assertNull(steve.getOpenInventory());
            List<ItemStack> items = steve.getInventory().getItems();
            ItemStack given = items.get(items.size() - 1);
            assertEquals(SELECTOR.get(slot), given.getType());
            assertTrue(given.getItemMeta().hasLore());
        }
        // One item per click, none given twice.
        assertEquals(5, steve.getInventory().getItems().size());
    }

    @Test
    void giveAllGivesTheFiveItemsWithTheirMessages() {
        server.run("Steve /SI GiveAll");
        // Messages come in another order than the inventory, where the pickaxe is first.
        assertEquals(List.of("You got the SuperSword", "You got the SuperPickAxe", "You got the HealingHeart",
                "You got the LightningSword", "You got the FlyingBoots"), steve.getMessages());
        // The whole inventory is compared as one string, so any change to an item's order, name,
        // lore line or enchantment fails here.
        assertEquals("[DIAMOND_PICKAXE \"SuperPickAxe\" lore: This PickAxe will let you break | Area of 3x3 | (Durability will stay the same) | (cooldown every block 1s) {DIG_SPEED=5}, "
                + "DIAMOND_SWORD \"SuperSword\" lore: This sword will let you | Duel 20%+ Damage on all your hits | (Durability will stay the same) | RightClick Ability: | When right clicking with the item you will | grand Strength 1 and Speed for 10 s | (Cool down 20s) {DAMAGE_ALL=5}, "
                + "GOLD_NUGGET \"HealingHeart\" lore: (A piece of the golden heart) | RightClick Ability: | When right clicking with the item you will | Heal 20% of your max HP | (Cool down 10s), "
                + "LEATHER_BOOTS \"FlyingBoots\" lore:  | Ability: | When equipped This boots will let you fly, "
                + "IRON_SWORD \"LightningSword\" lore: This sword will let you | Duel strike enemies with a  | lightning strike doing 3 hearts of damage ! | (Durability will stay the same) | (Damage will stay the same)]",
                steve.getInventory().getItems().toString());
    }

    @Test
    void guiAfterGiveAllOpensWithEachLoreOnce() {
        server.run("Steve /SI GiveAll", "Steve /SI gui");
        Inventory selector = steve.getOpenInventory().getTopInventory();
        // After GiveAll, slot 10 holds the same pickaxe as the one handed out, and the MAP keeps
        // two lore lines, so opening the selector adds no lore twice.
        assertEquals(steve.getInventory().getItems().get(0).toString(), selector.getItem(10).toString());
        assertEquals(2, selector.getItem(26).getItemMeta().getLore().size());
    }

    @Test
    void reloadReadsTheFilesAgain() throws Exception {
        // /SI Reload must read these new files: the changed message replaces the first GiveAll
        // message, and a SuperSword hit of 7 with Damage 9 leaves 4.0, which fits 20 − 7 − 9.
        Files.writeString(new File(server.dataFolder, "Messages.yml").toPath(), "Messages:\n  SuperSwordMessage: Changed\n");
        Files.writeString(new File(server.dataFolder, "Setting.yml").toPath(), "SuperSwordSetting:\n  Damage: 9\n");
        server.run("Steve /SI Reload", "Steve /SI GiveAll");
        assertEquals(List.of("Reloading Messages.yml", "Reloading Setting.yml", "Reloading Config.yml",
                "You reloaded the Plugin files", "Changed"), steve.getMessages().subList(0, 5));
        assertTrue(server.run("hold Steve 1", "hit Steve ZOMBIE 7").contains("ZOMBIE health 4.0"));
    }

    @Test
    void anvilRefusesItemsWithLoreOnly() {
        // An item with lore is refused in the anvil: the message comes, the window closes, and the
        // click is cancelled, so no copy joins the five items.
        server.run("Steve /SI GiveAll", "hold Steve 0", "anvil Steve", "click Steve 0");
        assertEquals("You can't change the name of that item !", TestServer.last(steve));
        assertNull(steve.getOpenInventory());
        assertEquals(5, steve.getInventory().getItems().size());
        steve.getInventory().setItemInHand(new ItemStack(Material.DIAMOND));
        server.run("anvil Steve", "click Steve 0");
        // The plain diamond draws no new message, so the last one is still the earlier refusal,
        // and the anvil stays open.
        assertEquals("You can't change the name of that item !", TestServer.last(steve));
        assertNotNull(steve.getOpenInventory());
    }
}
