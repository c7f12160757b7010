/*
 * Registers shaped crafting recipes for the special items with the server. Each method takes the
 * result stack, lays out a three-row grid in which letters map to materials and spaces stay empty,
 * and passes it to Bukkit.addRecipe. Each method builds a fresh ShapedRecipe, so the result given
 * to the constructor plays no part in these recipes.
 */
package com.Synomex.exe;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class CraftingRecipes extends ShapedRecipe {

	private DataManger plugin;
	
	public CraftingRecipes(ItemStack result) {
		super(result);
	
	}



	    public void recipePickAxe(ItemStack result) {

	     
	    	ShapedRecipe Pickrecipe = new ShapedRecipe(result);
	    	// Rows run from top to bottom: three diamonds, a diamond block in the centre, and a
	    	// nether star at the bottom centre.
	    	Pickrecipe.shape("DDD"," B ", " S ");
	    	Pickrecipe.setIngredient('D', Material.DIAMOND);
	    	Pickrecipe.setIngredient('B', Material.DIAMOND_BLOCK);
	    	Pickrecipe.setIngredient('S', Material.NETHER_STAR);
	    	Bukkit.addRecipe(Pickrecipe);
	    		
	    }

	    
	    
	    public void recipeSword(ItemStack result) {

	 
	    	ShapedRecipe swordrecipe = new ShapedRecipe(result);
	    	// Nether stars fill the top row, with two diamonds below them down the middle column.
	    	swordrecipe.shape("SSS"," D ", " D ");
	    	swordrecipe.setIngredient('D', Material.DIAMOND);
	    	swordrecipe.setIngredient('S', Material.NETHER_STAR);
	    	Bukkit.addRecipe(swordrecipe);
	    		
	    }
	    
	    
	    public void recipeHealingHeart(ItemStack result) {

	 
	    	ShapedRecipe HealingHeartrecipe = new ShapedRecipe(result);
	    	HealingHeartrecipe.shape("SSS","SDS", "SDS");
	    	HealingHeartrecipe.setIngredient('D', Material.DIAMOND);
	    	HealingHeartrecipe.setIngredient('S', Material.GOLD_BLOCK);
	    	Bukkit.addRecipe(HealingHeartrecipe);

	    }
	    
	    
	    	
	    public void recipeLightningSword(ItemStack result) {

			ShapedRecipe LightningSwordrecipe = new ShapedRecipe(result);
				LightningSwordrecipe.shape(" S ", " D ", " D ");
				LightningSwordrecipe.setIngredient('D', Material.DIAMOND);
				LightningSwordrecipe.setIngredient('S', Material.BEACON);
				Bukkit.addRecipe(LightningSwordrecipe);
	    	}
	    	
	    	//FlyingBoots
	    	
	    	 public void FlyingBootsRecipe(ItemStack result) {
	    		 
	    		 ShapedRecipe FlyingBootsrecipe = new ShapedRecipe(result);
	    		 // The top row is blank and only the outer columns are used: nether stars on the
	    		 // middle row and feathers on the bottom row.
	    		 FlyingBootsrecipe.shape("   ","S S","D D");
	    		 FlyingBootsrecipe.setIngredient('D', Material.FEATHER);
	    		 FlyingBootsrecipe.setIngredient('S', Material.NETHER_STAR);
	    		 Bukkit.addRecipe(FlyingBootsrecipe);
	    		 
	    	 }
	
}
