// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the inventory open before a player. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int slot;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public ItemStack getCurrentItem() {
        return getInventory().getItem(slot);
    }

    public InventoryView getView() {
        return view;
    }

    /** Clicks reach only the top inventory, whose raw slots are its own slots. */
    public int getRawSlot() {
        return slot;
    }
}
