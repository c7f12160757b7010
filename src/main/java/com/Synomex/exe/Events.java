/*
 * Reacts to block breaks, melee hits, inventory clicks and right-clicks to give the plugin's
 * special items their powers. An item counts as special when it has the expected material and any
 * lore. Each power runs only when its switch in main.data is true, and when the switch is off,
 * using that material shows a disabled notice. Cooldowns live in three maps keyed by player name,
 * each holding the millisecond time of the last use. Clicks in the item selector hand out items
 * through this listener's own ItemManager.
 */
package com.Synomex.exe;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class Events implements Listener {

	Main main;
	

	
	public Events(Main pl) {
        this.main = pl;
	}
	
	
  /**
   * Each value is System.currentTimeMillis() at that player's last use. The code only overwrites
   * entries, so a name keeps its last time for as long as this listener exists.
   */
  HashMap<String,Long> cooldownmappick = new HashMap<>();
  HashMap<String,Long> cooldownmapsword = new HashMap<>();
  HashMap<String,Long> cooldownmaphealing = new HashMap<>();

	int pickCooldown = 2;
	/**
	 * Field shared by every call, holding the block currently being broken in the area loop.
	 */
	Block currentBlock = null;
	
	private ItemManager im = new ItemManager(this);
	
	
	@EventHandler 
	public void SuperBreak(BlockBreakEvent e) {
		    
		
		 Player player = e.getPlayer();
				// Only survival players trigger anything; in any other mode the break is left
				// alone.
				if(player.getGameMode().equals(GameMode.SURVIVAL)) {
					
					if(!e.getPlayer().getItemInHand().hasItemMeta()) {
						
						return;
					}
		
		Block block = e.getBlock();		
				
				// The pickaxe is recognised by type plus any lore, so any lored diamond pickaxe
				// qualifies.
				if(e.getPlayer().getItemInHand().getItemMeta().hasLore() && e.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE) && main.data.getConfig().getBoolean("SuperPickAxeSetting.SuperPickAxeAbility") ) {
					
					
					// The event is not cancelled here, so the mined block itself still breaks
					// normally; only the area break is refused.
					if(block.getLocation().getY() <= 8) {
					
						player.sendMessage(ChatColor.RED + "You can't break anything down there");
					}
					else {//else of 8  
						
				if(cooldownmappick.containsKey(e.getPlayer().getName())) {
					
					
					// Each time is truncated to whole seconds separately. For example, a last use
					// at 100,900 ms and now at 103,100 ms with CoolDown 5 gives 100 + 5 - 103 = 2.
					long secondsLeft = cooldownmappick.get(e.getPlayer().getName())/1000+main.data.getConfig().getInt("SuperPickAxeSetting.CoolDown")- (System.currentTimeMillis()/1000 );
					
					if(secondsLeft > 0) {
						
						e.getPlayer().sendMessage("You have to wait "+ secondsLeft);
						// Cancelling the event stops even the single mined block from breaking
						// while the cooldown runs.
						e.setCancelled(true);
					}
					else {
						
						// The cooldown restarts at this break.
						cooldownmappick.put(e.getPlayer().getName(), System.currentTimeMillis());
						
						// Break a 3x3x3 area below and around the mined block
						for(int x = -1; x <= 1; x++) {
				    		// x and z span -1..1 and y spans -2..0, which makes 27 blocks with the
				    		// mined block at the top centre. That block is broken here too, and
				    		// each drop is worked out as if mined with a plain diamond pickaxe,
				    		// not the one held.
				    		for(int y = -2; y <= 0; y++) {
				    			for(int z = -1; z <= 1; z++) {
				    				
				           currentBlock = block.getRelative(x,y,z);
				           currentBlock.breakNaturally(new ItemStack(Material.DIAMOND_PICKAXE));
				           
				    			}
				    		}
				    }
						
						e.setCancelled(false);
									
								}
					
				}
				else {
				
					// On the first use for this name there is no wait: the time is recorded and
					// the area breaks at once.
					cooldownmappick.put(e.getPlayer().getName(), System.currentTimeMillis());
					
					
		    	for(int x = -1; x <= 1; x++) {
		    		for(int y = -2; y <= 0; y++) {
		    			for(int z = -1; z <= 1; z++) {
		    				
		           currentBlock = block.getRelative(x,y,z);
		           currentBlock.breakNaturally(new ItemStack(Material.DIAMOND_PICKAXE));
		           
		    			}
		    		}
		    }
					
					e.setCancelled(false);
				} //else of cool-down 
		    	
			}//else of 8
				
				}
				else if(!main.data.getConfig().getBoolean("SuperPickAxeSetting.SuperPickAxeAbility") && e.getPlayer().getItemInHand().getType().equals(Material.DIAMOND_PICKAXE)) {
					
					// Reached for any diamond pickaxe that has meta, lored or not, when the
					// ability is switched off.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lThis ability is disabled on this server !"));
				}
		
		} 
								else if(!player.getGameMode().equals(GameMode.SURVIVAL)){
					
					return;
				}
		
	}//Break
	
	
	    @EventHandler//Super hit 
		    public void SuperHits(EntityDamageByEntityEvent e) {
		    	
		    	// Only a hit by a player on a living entity is handled. A player hitting a
		    	// non-living entity falls through and nothing happens.
		    	if(e.getDamager().getType().equals(EntityType.PLAYER) && e.getEntity().getType().isAlive()) {
		    		Player player = (Player) e.getDamager();
		    		
		    		if(!player.getItemInHand().hasItemMeta()) {
						return;
					}
		    		
		    		
		    		//Super sword extra damage
		    		
		    		 if(player.getItemInHand().getItemMeta().hasLore() && player.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && main.data.getConfig().getBoolean("SuperSwordSetting.SuperSwordAbiltiy")){
		    			
		    			
		    			// The bonus is added to the original damage and the sum truncated to an
		    			// int, so 7.5 + 3 becomes 10. The message shows only the configured bonus
		    			// through <HitDamage>.
		    			int Damage = (int) (e.getDamage() + main.data.getConfig().getInt("SuperSwordSetting.Damage"));   
		    			String hitmessage = main.messages.getConfig().getString("AbilityMessages.SuperSwordMessage").replace("<HitDamage>",String.valueOf( main.data.getConfig().getInt("SuperSwordSetting.Damage")));
		    		
		    			
		    			player.sendMessage(ChatColor.translateAlternateColorCodes('&',hitmessage));
		    			e.setDamage(Damage);
		    			

		    	}else {
		    		
		    		// This branch runs whenever the held item is not a lored diamond sword or the
		    		// sword power is off, so the lightning check below only runs in that case.
		    		if(!main.data.getConfig().getBoolean("SuperSwordSetting.SuperSwordAbiltiy") && player.getItemInHand().getType().equals(Material.DIAMOND_SWORD)) {
		    		
		    		player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lThis ability is disabled on this server !"));
		    		}
		    	
		    	// Lighting sword
		    	
		    			if(player.getItemInHand().getItemMeta().hasLore() && player.getItemInHand().getType().equals(Material.IRON_SWORD) && !player.getItemInHand().getType().equals(Material.DIAMOND_SWORD) && main.data.getConfig().getBoolean("LightningSword.LightningSwordAbility") ){
		    			
		    			// strikeLightningEffect only shows the strike; the strike itself deals no
		    			// damage.
		    			player.getWorld().strikeLightningEffect(e.getEntity().getLocation());
		    			
		    			int lightdamage = main.data.getConfig().getInt("LightningSword.LightningDamage");
		    		
		    			if(e.getDamager().getType().equals(EntityType.PLAYER)) {
		    			
		    			// The damage is replaced, not added to: with LightningDamage 8, every hit
		    			// deals 8 whatever the weapon would have dealt.
		    			e.setDamage(lightdamage);
		    			String lightmessage = main.messages.getConfig().getString("AbilityMessages.LightningSwordMessage").replace("<LightDamage>",String.valueOf( main.data.getConfig().getInt("LightningSword.LightningDamage")));
		    			
		    			player.sendMessage(ChatColor.translateAlternateColorCodes('&',lightmessage));
		    			
		    		}
		    	
		    	}else if(!main.data.getConfig().getBoolean("LightningSword.LightningSwordAbility") && player.getItemInHand().getType().equals(Material.IRON_SWORD)) {	    		
		    		player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lThis ability is disabled on this server !"));
		    	}	
		    		
		    	}

		    	}
		    		    	 
		    		 else if(!e.getDamager().getType().equals(EntityType.PLAYER)) {
		    		 
		    		return;
		    	}
		    	
	    }

			
	    	
	    	@EventHandler //Don't change the name of the items
	    	public void DontChangeTheName(InventoryClickEvent e) {
	    		
	    		
	    		Player player = (Player) e.getWhoClicked();
	    		
	    		//Anvil
	    		
	    		if(e.getInventory().getType().equals(InventoryType.ANVIL)) {
	    			
	    			// The current item is the clicked slot, which may be in the anvil or in the
	    			// player's own rows. Any lored item clicked while an anvil is open is
	    			// therefore blocked, whether or not it came from this plugin.
	    			if(e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) {
	    				
	    				return;
	    			}
	    			if(!e.getCurrentItem().getItemMeta().hasLore()) {
	    				
	    				return;
	    			}
	    			
	    			
	    			e.setCancelled(true);
	    			e.getWhoClicked().sendMessage(ChatColor.RED + "You can't change the name of that item !");
	    			e.getWhoClicked().closeInventory();
	    			
	    		}
	    		
	    		
	    		//Gui starts
	    		
	    		if(e.getView().getTitle().equalsIgnoreCase(ChatColor.RED + "ItemSelector")) {
	    			
	    			
	    			// Every click in the selector is cancelled, so barriers and items cannot be
	    			// taken out, and items come only from the give calls below. Raw slots 0 to 26
	    			// are the selector itself, and clicks in the player's own rows have higher
	    			// numbers and match nothing. Slot 26 and the barrier slots give nothing.
	    			e.setCancelled(true);
	    			
	    			// Slot numbers must match the layout set in creationOfGui.
	    			if(e.getRawSlot() == 10) {
	    				
	    				this.im.giveItemspick(player);
	    				
	    				player.closeInventory();
	    				
	    			}
	    			if(e.getRawSlot() == 4) {
	    				
	    				
	    				this.im.giveFlyingBoots(player);
	    				player.closeInventory();
	    				
	    			}
	    			if(e.getRawSlot() == 12) {
	    				
	    				this.im.giveItemsSword(player);
	    				player.closeInventory();
	    				
	    			}
	    			if(e.getRawSlot() == 14) {
	    				
	    				this.im.giveHealingHeart(player);
	    				player.closeInventory();

	    				
	    			}
	    			if(e.getRawSlot() == 16) {
	    				
	    			
	    				this.im.giveItemslight(player);
	    				player.closeInventory();

	    				
	    			}
	    			
	    		}
	
	    		else {
	    			return;
	    		}
	    		
	    	}
	    	@EventHandler//RightClickEvents
			  public void RightClickEvents(PlayerInteractEvent e) {
				  Player player = e.getPlayer();
					  // The null check guards both right-click actions.
					  if((e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && e.getItem() != null) {
					
						  // An item without meta cannot carry lore, so it is ignored before any
						  // ability check.
						  if(!e.getItem().hasItemMeta()) {
								return;
							}
						  
						  	//Cooldown Sword SuperAbility 
								
			            	if(e.getItem().getItemMeta().hasLore() && e.getItem().getType().equals(Material.DIAMOND_SWORD) && main.data.getConfig().getBoolean("SuperSwordSetting.SuperSwordAbiltiy")) {
						  
							
							// Uses the same whole-second arithmetic as the pickaxe, with
							// SuperSwordSetting.CoolDown as the length.
							if(cooldownmapsword.containsKey(e.getPlayer().getName())) {
								
								long secondsLeft = cooldownmapsword.get(e.getPlayer().getName())/1000 + main.data.getConfig().getInt("SuperSwordSetting.CoolDown")-(System.currentTimeMillis()/1000); 
								
								if(secondsLeft > 0) {
									
									e.getPlayer().sendMessage("You have to wait "+ secondsLeft);
									// Cancelling also blocks the item's normal right-click use
									// while the player waits.
									e.setCancelled(true);
								}							
								
									else {
										
										cooldownmapsword.put(e.getPlayer().getName(), System.currentTimeMillis());
										
			            	 player.sendMessage(ChatColor.translateAlternateColorCodes('&',main.messages.getConfig().getString("AbilityMessages.SuperSwordAbilityMessage")));
						
							 
							 //Main ability 
							int time = 200;
							int level = 1;
					
							
							// time is the duration in ticks and level is the zero-based amplifier,
							// so level 1 gives Strength II and Speed II.
							player.addPotionEffect(PotionEffectType.INCREASE_DAMAGE.createEffect(time, level));
							player.addPotionEffect(PotionEffectType.SPEED.createEffect(time, level));
							player.playEffect(player.getLocation().add(1, 0, 2), Effect.SMOKE, time);
							e.setCancelled(false);					}
												
							}else {
								
								// On the first use for this name there is no wait: the time is
								// recorded and the same effects apply at once.
								cooldownmapsword.put(e.getPlayer().getName(), System.currentTimeMillis());
									
								int time = 200;
								int level = 1;
								
								
								player.addPotionEffect(PotionEffectType.INCREASE_DAMAGE.createEffect(time, level));
								player.addPotionEffect(PotionEffectType.SPEED.createEffect(time, level));
								player.playEffect(player.getLocation().add(1, 0, 2), Effect.SMOKE, time);
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',main.messages.getConfig().getString("AbilityMessages.SuperSwordAbilityMessage")));
								
								e.setCancelled(false);
								
			            	}
							
			            	}else if(!main.data.getConfig().getBoolean("SuperSwordSetting.SuperSwordAbiltiy") && e.getItem().getType().equals(Material.DIAMOND_SWORD)){
			            		
			            		player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lThis ability is disabled on this server !"));
			            	}	
			            	

					    	 											//Healing Heart part 
							  //Cooldown
					    		
								if(e.getItem().getItemMeta().hasLore() && e.getItem().getType().equals(Material.GOLD_NUGGET)  && main.data.getConfig().getBoolean("HealingHeartSetting.HealingHeartAbility")) {										
							
									// The healing wait is fixed at five seconds; unlike the other
									// two powers, it is not read from the settings.
									int healingCooldown = 5;// In seconds
							  
									
									// <Hearts> is filled from HeartsThatHeals even on a first use,
									// where the amount actually added is the fixed 10 below.
									String healmessage = main.messages.getConfig().getString("AbilityMessages.HealingHeartMessage").replace("<Hearts>",String.valueOf( main.data.getConfig().getInt("HealingHeartSetting.HeartsThatHeals")));
									 double currentHealth = player.getHealth();
									 // Used only on a player's first heal.
									 double Healththatwillbeused = 10;	
									
								
								//Cooldown
								if(cooldownmaphealing.containsKey(e.getPlayer().getName())) {
									
									long secondsLeft = cooldownmaphealing.get(e.getPlayer().getName())/1000 +healingCooldown - (System.currentTimeMillis()/1000);
									
									if(secondsLeft > 0) {
										
										e.getPlayer().sendMessage("You have to wait "+ secondsLeft);
										e.setCancelled(true);
									}
									else if(e.getPlayer().getMaxHealth() == e.getPlayer().getHealth()){
										
										// Full health is checked only after the wait has passed,
										// so a waiting player at full health sees the wait message
										// instead.
										player.sendMessage(ChatColor.RED + "You health is maxed !");
										e.setCancelled(true);
										
										}
										
									else {
										
										cooldownmaphealing.put(e.getPlayer().getName(), System.currentTimeMillis());
										
										// HeartsThatHeals is added to raw health points and capped
										// at the maximum. With max 20 and setting 4, health 12
										// becomes 16 and health 18 becomes 20.
										player.setHealth(Math.min(currentHealth + main.data.getConfig().getInt("HealingHeartSetting.HeartsThatHeals"), player.getMaxHealth()));
										player.sendMessage(ChatColor.translateAlternateColorCodes('&',healmessage));
										e.setCancelled(false);
										
									} // else of cool-down
									
								}else {  // Else of the has key main bool
									
									
									// A first use is refused at 17 health or more, a fixed
									// threshold that does not depend on max health.
									if(e.getPlayer().getHealth() >= 17) {
										
										player.sendMessage(ChatColor.RED + "You health is almost maxed !");
										e.setCancelled(true);
									}
									else {
										
										cooldownmaphealing.put(e.getPlayer().getName(), System.currentTimeMillis());
											// With max 20, health 8 becomes 18, and health 14
											// becomes min(24, 20) = 20.
											player.setHealth(Math.min(currentHealth + Healththatwillbeused, player.getMaxHealth()));
											e.setCancelled(false);
											player.sendMessage(ChatColor.translateAlternateColorCodes('&',healmessage));
										
									}
									
								
									// This check runs after the heal above. A first heal that
									// lands exactly on max health therefore also sends this
									// message and cancels the event, even though the health and
									// the time have already been set.
									if(e.getPlayer().getMaxHealth() == e.getPlayer().getHealth()){
									
									player.sendMessage(ChatColor.RED + "You health is maxed !");
									e.setCancelled(true);
									
									}
									
								}//Else of the has key 
							
								
								}
								
								
								else if(!main.data.getConfig().getBoolean("HealingHeartSetting.HealingHeartAbility") && e.getItem().getType().equals(Material.GOLD_NUGGET)){
									
									 player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&4&lThis ability is disabled on this server !"));
								}
									
			            }
							
					     else if(e.getItem() == null) {
				    		
						// An empty-handed interaction ends here; a non-right-click with an item in
						// hand also does nothing.
						return;
					}		
													
}
	
}
