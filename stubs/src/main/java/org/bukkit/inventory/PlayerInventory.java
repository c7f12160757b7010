// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** The items a player carries, numbered from 0, with the one in hand and the boots worn. */
public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();
    private ItemStack itemInHand;
    private ItemStack boots;

    /** Adds copies, so later changes to the given stacks do not reach the inventory. */
    public void addItem(ItemStack... stacks) {
        for (ItemStack stack : stacks) {
            items.add(stack.clone());
        }
    }

    public List<ItemStack> getItems() {
        return items;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack itemInHand) {
        this.itemInHand = itemInHand;
    }

    /** Null when no boots are worn. */
    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }
}
