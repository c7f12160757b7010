// Stand-in for the Minecraft server's API (Bukkit), written from SuperItems' calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

/** Rows of a 3x3 grid, each character an ingredient; a space is an empty cell. */
public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] rows = {};

    public ShapedRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows;
        return this;
    }

    public ShapedRecipe setIngredient(char key, Material ingredient) {
        ingredients.put(key, ingredient);
        return this;
    }

    public ItemStack getResult() {
        return result.clone();
    }

    /** The nine cells, row by row, null for an empty one. */
    public boolean matches(Material[] grid) {
        for (int i = 0; i < 9; i++) {
            int row = i / 3;
            int column = i % 3;
            char key = row < rows.length && column < rows[row].length() ? rows[row].charAt(column) : ' ';
            if (ingredients.get(key) != grid[i]) {
                return false;
            }
        }
        return true;
    }
}
