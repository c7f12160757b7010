/*
 * Handles the admin command "SI" with one argument: it opens a 27-slot item selector, lists help,
 * gives all five special items at once, or reloads the plugin's configuration files. onCommand
 * answers only players, and a console sender gets a notice instead. Players get through only with
 * the SuperItems.Admin permission or operator status. GiveAll and the selector use the items of
 * the ItemManager field, and GiveAll and Reload use the plugin's messages and data objects.
 * creationOfGui builds any item that still lacks lore before placing it, and its title and slot
 * numbers are what the Events listener matches clicks against.
 */
package com.Synomex.exe;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CommandExcute implements CommandExecutor {

	
	
    /**
     * This executor has its own ItemManager, built with itself as argument. creationOfGui checks
     * and places this manager's item fields, and GiveAll gives items through it.
     */
    private final ItemManager im = new ItemManager(this);
	
	/**
	 * Plugin instance whose messages and data objects GiveAll reads and Reload reloads.
	 */
	Main pl;
	
	public CommandExcute(Main main) {
      this.pl = main;
		
	}

	
	/**
	 * Checks go in order: sender type, then permission, then argument count, then subcommand.
	 * Every path returns true.
	 */
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings) {
		
		
	
		if(commandSender instanceof Player) {
		Player player = (Player) commandSender;
		

	if(!player.hasPermission("SuperItems.Admin") && !player.isOp()) {
		
		// Inside the outer branch this condition always holds, so every player without both the
		// permission and operator status gets the refusal.
		if(!player.hasPermission("SuperItems.Admin") || !player.isOp()) {
			
	
	player.sendMessage(ChatColor.RED + "You don't have permission to execute this command !");
	
		}
		
	
}
	
	
	else if(player.hasPermission("SuperItems.Admin") || player.isOp()) {
		
		// Subcommands are checked by separate case-insensitive ifs, so an unknown argument gets no
		// reply. Two or more arguments also get no reply, because only one and zero arguments are
		// handled.
		if(command.getName().equals("SI") && strings.length == 1) {
			
					if (strings[0].equalsIgnoreCase("gui")) {
						
									creationOfGui(player);
									player.sendMessage(ChatColor.YELLOW + "You opened " + ChatColor.RED + "ItemSelector");
						
								}
					
					if (strings[0].equalsIgnoreCase("Help")) {
						player.sendMessage(ChatColor.LIGHT_PURPLE + "Help List");
						
						
						player.sendMessage(ChatColor.GREEN + "/SI Gui");
						player.sendMessage(ChatColor.GREEN + "/SI GiveAll");
						player.sendMessage(ChatColor.GREEN + "/SI help");
						
						
					}
					
					
					if (strings[0].equalsIgnoreCase("GiveAll")) {
						
						// All five messages are read before any item is given, so a missing key
						// makes Objects.requireNonNull throw a NullPointerException and the player
						// receives nothing. '&' codes become colour codes.
						String SuperSwordMessage = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(pl.messages.getConfig().getString("Messages.SuperSwordMessage")));
						String  SuperPickAxeMessage = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(pl.messages.getConfig().getString("Messages.SuperPickAxeMessage")));
						String  HealingHeartMessage = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(pl.messages.getConfig().getString("Messages.HealingHeartMessage")));
						String LightningSwordMessage = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(pl.messages.getConfig().getString("Messages.LightningSwordMessage")));
						String FlyingBootsMessage = ChatColor.translateAlternateColorCodes('&', Objects.requireNonNull(pl.messages.getConfig().getString("Messages.FlyingBootsMessage")));
						
						
							im.giveItemspick(player);
							im.giveItemsSword(player);
							im.giveHealingHeart(player);
							im.giveFlyingBoots(player);
							im.giveItemslight(player);
					
						
						//Messages
						player.sendMessage(SuperSwordMessage);
						player.sendMessage(SuperPickAxeMessage);
						player.sendMessage(HealingHeartMessage);
						player.sendMessage(LightningSwordMessage);	
						player.sendMessage(FlyingBootsMessage);
						
					}
					
		
					if(strings[0].equalsIgnoreCase("Reload")) {
						
						// The three objects are reloaded in this order, and the progress lines are
						// sent only after all three succeed. If one throws, the later reloads are
						// skipped and the catch sends the same three progress lines followed by
						// the error line.
						try {
							
							
							pl.messages.reloadConfig();
							pl.data.reloadConfig();
							pl.reloadConfig();
						
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lReloading Messages.yml"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lReloading Setting.yml"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lReloading Config.yml"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2&lYou reloaded the Plugin files"));
							
							
							
						}catch(Exception e) {
							
							// The stack trace goes to the server console, and the player sees only
							// the red error line.
							e.printStackTrace();
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lReloading Messages.yml"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lReloading Setting.yml"));
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lReloading Config.yml"));
						
							 player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4&lError accrued please check the files!"));
						}
					}
					
			
		}
		else if(command.getName().equals("SI") && strings.length < 1) {
			
			// Exactly zero arguments lands here.
			player.sendMessage(ChatColor.RED + "Missed arguments ! please use /SI Help");
			
		}	
		
	} 
		}
else {
			// Any sender that is not a player, such as the console, is answered on the server
			// console.
			Bukkit.getConsoleSender().sendMessage("This command is for in-game players !");
		}
		// The command is handled, so the server sends no usage text after the answer.
		return true;
		
	}
	
	


	/**
	 * Lore on an item's meta is the sign that ItemManager has built it. The first branch checks
	 * five items but not FlyingBoots, although it still places FlyingBoots in slot 4.
	 */
	public void creationOfGui(Player player) {
	    if (this.im.HealingHeart.getItemMeta().hasLore() && this.im.SuperSword.getItemMeta().hasLore() && this.im.SuperPickAxe.getItemMeta().hasLore() && this.im.About.getItemMeta().hasLore() && this.im.LightningSword.getItemMeta().hasLore()) {
	      // The title must stay ChatColor.RED + "ItemSelector", because Events recognises the
	      // selector by comparing the view title with this text.
	      Inventory gui = Bukkit.createInventory(player, 27, ChatColor.RED + "ItemSelector");
	      // Each pass puts a barrier at slot i and then places the six items again, so a barrier
	      // written onto an item slot is replaced at once. For example, at i = 10 the barrier goes
	      // in and SuperPickAxe replaces it. After the last pass, slots 4, 10, 12, 14, 16 and 26
	      // hold items and the other 21 slots hold barriers.
	      for (int i = 0; i <= 26; i++) {
	        gui.setItem(i, new ItemStack(Material.BARRIER));
	        gui.setItem(10, this.im.SuperPickAxe);
	        gui.setItem(12, this.im.SuperSword);
	        gui.setItem(4, this.im.FlyingBoots);
	        gui.setItem(16, this.im.LightningSword);
	        gui.setItem(14, this.im.HealingHeart);
	        gui.setItem(26, this.im.About);
	      } 
	      player.openInventory(gui);
	    } else {
	      // Only what is still unbuilt is built, so no item gets its lore twice (GiveAll builds
	      // the five items but not the About map).
	      if (!this.im.SuperSword.getItemMeta().hasLore()) this.im.SuperSword();
	      if (!this.im.SuperPickAxe.getItemMeta().hasLore()) this.im.SuperPickAxe();
	      if (!this.im.HealingHeart.getItemMeta().hasLore()) this.im.HealingHeart();
	      if (!this.im.About.getItemMeta().hasLore()) this.im.Maps();
	      if (!this.im.LightningSword.getItemMeta().hasLore()) this.im.LightningSword();
	      if (!this.im.FlyingBoots.getItemMeta().hasLore()) this.im.FlyingBoots();
	      Inventory gui = Bukkit.createInventory(player, 27, ChatColor.RED + "ItemSelector");
	      // Same layout as the first branch, filled after the missing items above have been built.
	      for (int i = 0; i <= 26; i++) {
	        gui.setItem(i, new ItemStack(Material.BARRIER));
	        gui.setItem(10, this.im.SuperPickAxe);
	        gui.setItem(4, this.im.FlyingBoots);
	        gui.setItem(12, this.im.SuperSword);
	        gui.setItem(16, this.im.LightningSword);
	        gui.setItem(14, this.im.HealingHeart);
	        gui.setItem(26, this.im.About);
	      } 
	      player.openInventory(gui);
	    } 
	  }

}
