// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {
    private Material type = Material.AIR;
    private ItemMeta meta;

    protected ItemStack() {
    }

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** True once a meta has been set. */
    public boolean hasItemMeta() {
        return meta != null;
    }

    /** A copy of the meta: changes reach the stack only through setItemMeta. */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        return type == Material.LEATHER_BOOTS ? new LeatherArmorMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    /** The enchantment goes into the stack's meta. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        ItemMeta itemMeta = getItemMeta();
        itemMeta.addEnchant(enchantment, level, true);
        meta = itemMeta;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta == null ? null : meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The material, then name, lore and enchantments where there are any, colour codes removed. */
    @Override
    public String toString() {
        String text = type.name();
        if (meta != null && meta.getDisplayName() != null) {
            text += " \"" + meta.getDisplayName() + "\"";
        }
        if (meta != null && meta.hasLore()) {
            text += " lore: " + String.join(" | ", meta.getLore());
        }
        if (meta != null && !meta.getEnchants().isEmpty()) {
            text += " " + meta.getEnchants();
        }
        return ChatColor.stripColor(text);
    }
}
