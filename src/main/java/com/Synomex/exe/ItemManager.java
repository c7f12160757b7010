/*
 * Builds the plugin's custom items as shared ItemStack fields and hands them to players. Each item
 * gets a display name, coloured lore and sometimes an enchantment. The builders SuperPickAxe,
 * LightningSword, SuperSword, HealingHeart and FlyingBoots fill a stack's meta and then pass the
 * finished stack to CraftingRecipes. Maps only builds the About map. Each give method adds the
 * shared stack to a player's inventory, and first builds its meta in place when the stack has no
 * lore yet, so giving works whether or not the builder ran.
 */
package com.Synomex.exe;

import java.util.ArrayList;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemManager extends ItemStack {

    CommandExcute commands;

    /**
     * Constructor used from CommandExcute; only commands is set here, while craft, data and the
     * item fields still get their initialisers.
     */
    public ItemManager(CommandExcute cm){
        commands = cm;
    }

    /**
     * Field initialisers run in declaration order before any constructor body, so this
     * CraftingRecipes is created before the item stacks declared below exist.
     */
    private CraftingRecipes craft = new CraftingRecipes(this);
    public DataManger data = new DataManger(this);
    Main pl;

    /**
     * Constructor used by Main; it stores the plugin and leaves everything else to the field
     * initialisers.
     */
    public ItemManager(Main main) {
        pl = main;
    }


    /**
     * One stack per item for each ItemManager instance; builders and give methods change their
     * meta in place, so every later give hands out the same configured item.
     */
    ItemStack SuperPickAxe = new ItemStack(Material.DIAMOND_PICKAXE);
    ItemStack SuperSword = new ItemStack(Material.DIAMOND_SWORD);
    ItemStack HealingHeart = new ItemStack(Material.GOLD_NUGGET);
    ItemStack FlyingBoots = new ItemStack(Material.LEATHER_BOOTS);
    ItemStack About = new ItemStack(Material.MAP);
    ItemStack LightningSword = new ItemStack(Material.IRON_SWORD);

    /**
     * Lore lists are appended to and never cleared; the give methods only append when the stack
     * has no lore yet, which keeps an already built stack from getting its lines a second time.
     */
    ArrayList<String> healinglore = new ArrayList<>();
    ArrayList<String> Swordlore = new ArrayList<>();
    ArrayList<String> Picklore = new ArrayList<>();
    ArrayList<String> Maplore = new ArrayList<>();
    ArrayList<String> lightlore = new ArrayList<>();

    /**
     * The '&' codes are turned into colour codes once, when the instance is created;
     * "&9&lSuperSword" becomes a blue, bold "SuperSword".
     */
    String SuperSwordName = ChatColor.translateAlternateColorCodes('&', "&9&lSuperSword");
    String SuperPickAxeName = ChatColor.translateAlternateColorCodes('&', "&9&lSuperPickAxe");
    String HealingHeartName = ChatColor.translateAlternateColorCodes('&', "&6&lHealingHeart");
    String LightningSwordName = ChatColor.translateAlternateColorCodes('&', "&f&lLightningSword");

    /**
     * Empty body: only the field initialisers run, so neither commands nor pl is set.
     */
    public ItemManager(Events events) {}


    /**
     * Builds the diamond pickaxe: four grey lore lines, the blue bold name and Efficiency
     * (DIG_SPEED) level 5, then registers its recipe.
     */
    public void SuperPickAxe() {
        ItemMeta SuperPickAxeMeta = SuperPickAxe.getItemMeta();
        Picklore.add(ChatColor.DARK_GRAY + "This PickAxe will let you break");
        Picklore.add(ChatColor.DARK_GRAY + "Area of 3x3");
        Picklore.add(ChatColor.DARK_GRAY + "(Durability will stay the same)");
        Picklore.add(ChatColor.DARK_GRAY + "(cooldown every block 1s)");
        // Checked only when the JVM runs with assertions enabled; otherwise a null meta fails on
        // the next line with a NullPointerException.
        assert SuperPickAxeMeta != null;
        SuperPickAxeMeta.setDisplayName(SuperPickAxeName);
        SuperPickAxeMeta.setLore(Picklore);
        SuperPickAxe.setItemMeta(SuperPickAxeMeta);
        // Added after setItemMeta because the meta copied at the start holds no enchantments, so
        // setting it afterwards would drop this one; the unsafe call allows any level without the
        // usual checks.
        SuperPickAxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 5);
        // CraftingRecipes receives the stack only after its name, lore and enchantment are all
        // set.
        craft.recipePickAxe(SuperPickAxe);
    }

    /**
     * When the stack already has lore, meaning SuperPickAxe ran, it is given as it is; otherwise
     * the same steps as SuperPickAxe build it first, but no recipe is registered.
     */
    public void giveItemspick(Player player) {
        if(SuperPickAxe.getItemMeta().hasLore()){
            // The player is looked up again by name; requireNonNull throws a NullPointerException
            // if Bukkit.getPlayer finds no online player with that name.
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(SuperPickAxe);
        }else if(!SuperPickAxe.getItemMeta().hasLore()){
            ItemMeta SuperPickAxeMeta = SuperPickAxe.getItemMeta();
            Picklore.add(ChatColor.DARK_GRAY + "This PickAxe will let you break");
            Picklore.add(ChatColor.DARK_GRAY + "Area of 3x3");
            Picklore.add(ChatColor.DARK_GRAY + "(Durability will stay the same)");
            Picklore.add(ChatColor.DARK_GRAY + "(cooldown every block 1s)");
            assert SuperPickAxeMeta != null;
            SuperPickAxeMeta.setDisplayName(SuperPickAxeName);
            SuperPickAxeMeta.setLore(Picklore);
            SuperPickAxe.setItemMeta(SuperPickAxeMeta);
            SuperPickAxe.addUnsafeEnchantment(Enchantment.DIG_SPEED, 5);
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(SuperPickAxe);
        }
    }

    /**
     * Builds the iron lightning sword with five grey lore lines and a white bold name, with no
     * enchantment, then registers its recipe.
     */
    public void LightningSword() {
        ItemMeta lightSwordMeta = LightningSword.getItemMeta();
        lightlore.add(ChatColor.DARK_GRAY + "This sword will let you");
        lightlore.add(ChatColor.DARK_GRAY + "Duel strike enemies with a ");
        lightlore.add(ChatColor.DARK_GRAY + "lightning strike doing 3 hearts of damage !");
        lightlore.add(ChatColor.DARK_GRAY + "(Durability will stay the same)");
        lightlore.add(ChatColor.DARK_GRAY + "(Damage will stay the same)");
        assert lightSwordMeta != null;
        lightSwordMeta.setDisplayName(LightningSwordName);
        lightSwordMeta.setLore(lightlore);
        LightningSword.setItemMeta(lightSwordMeta);
        craft.recipeLightningSword(LightningSword);
    }

    /**
     * Same pattern as giveItemspick: the stack is given directly if it has lore, or else built
     * without a recipe and then given.
     */
    public void giveItemslight(Player player) {
        if(LightningSword.getItemMeta().hasLore()){
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(LightningSword);
        }else if(!LightningSword.getItemMeta().hasLore()){
            ItemMeta lightSwordMeta = LightningSword.getItemMeta();
            lightlore.add(ChatColor.DARK_GRAY + "This sword will let you");
            lightlore.add(ChatColor.DARK_GRAY + "Duel strike enemies with a ");
            lightlore.add(ChatColor.DARK_GRAY + "lightning strike doing 3 hearts of damage !");
            lightlore.add(ChatColor.DARK_GRAY + "(Durability will stay the same)");
            lightlore.add(ChatColor.DARK_GRAY + "(Damage will stay the same)");
            assert lightSwordMeta != null;
            lightSwordMeta.setDisplayName(LightningSwordName);
            lightSwordMeta.setLore(lightlore);
            LightningSword.setItemMeta(lightSwordMeta);
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(LightningSword);
        }
    }

    /**
     * Builds the diamond super sword: seven lore lines, its name, and Sharpness (DAMAGE_ALL) level
     * 5 added after the meta for the same reason as the pickaxe, then its recipe.
     */
    public void SuperSword() {
        ItemMeta SuperSwordMeta = SuperSword.getItemMeta();
        Swordlore.add(ChatColor.DARK_GRAY + "This sword will let you");
        // ChatColor values are joined into the text, so the colour changes partway through a line:
        // "Duel " is grey and the rest is green.
        Swordlore.add(ChatColor.DARK_GRAY + "Duel " + ChatColor.GREEN + "20%+ Damage on all your hits");
        Swordlore.add(ChatColor.DARK_GRAY + "(Durability will stay the same)");
        // The empty string makes the expression String concatenation; two ChatColor enum values
        // cannot be joined with + on their own.
        Swordlore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "RightClick Ability:");
        Swordlore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "When right clicking with the item you will");
        Swordlore.add(ChatColor.GOLD + "grand Strength 1 and Speed for 10 s");
        Swordlore.add(ChatColor.DARK_GRAY + "(Cool down 20s)");
        assert SuperSwordMeta != null;
        SuperSwordMeta.setDisplayName(SuperSwordName);
        SuperSwordMeta.setLore(Swordlore);
        SuperSword.setItemMeta(SuperSwordMeta);
        SuperSword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
        craft.recipeSword(SuperSword);
    }

    /**
     * Same pattern for the super sword; the fallback branch also reapplies Sharpness 5, so both
     * paths give the same stack.
     */
    public void giveItemsSword(Player player) {
        if(SuperSword.getItemMeta().hasLore()){
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(SuperSword);
        }else if(!SuperSword.getItemMeta().hasLore()){
            ItemMeta SuperSwordMeta = SuperSword.getItemMeta();
            Swordlore.add(ChatColor.DARK_GRAY + "This sword will let you");
            Swordlore.add(ChatColor.DARK_GRAY + "Duel " + ChatColor.GREEN + "20%+ Damage on all your hits");
            Swordlore.add(ChatColor.DARK_GRAY + "(Durability will stay the same)");
            Swordlore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "RightClick Ability:");
            Swordlore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "When right clicking with the item you will");
            Swordlore.add(ChatColor.GOLD + "grand Strength 1 and Speed for 10 s");
            Swordlore.add(ChatColor.DARK_GRAY + "(Cool down 20s)");
            assert SuperSwordMeta != null;
            SuperSwordMeta.setDisplayName(SuperSwordName);
            SuperSwordMeta.setLore(Swordlore);
            SuperSword.setItemMeta(SuperSwordMeta);
            SuperSword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(SuperSword);
        }
    }

    /**
     * The stack is a gold nugget; its display name comes from HealingHeartName.
     */
    public void HealingHeart() {
        ItemMeta SuperHealingMeta = HealingHeart.getItemMeta();
        healinglore.add(ChatColor.DARK_GRAY + "(A piece of the golden heart)");
        healinglore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "RightClick Ability:");
        healinglore.add(ChatColor.GOLD + "When right clicking with the item you will");
        healinglore.add(ChatColor.GOLD + "Heal " + ChatColor.RED + "20% of your max HP");
        healinglore.add(ChatColor.DARK_GRAY + "(Cool down 10s)");
        assert SuperHealingMeta != null;
        SuperHealingMeta.setDisplayName(HealingHeartName);
        SuperHealingMeta.setLore(healinglore);
        HealingHeart.setItemMeta(SuperHealingMeta);
        // Registered without any enchantment, unlike the pickaxe and the super sword.
        craft.recipeHealingHeart(HealingHeart);
    }

    /**
     * Same pattern as the other give methods, building the healing heart's lore and name only when
     * the stack has none.
     */
    public void giveHealingHeart(Player player) {
        if(HealingHeart.getItemMeta().hasLore()){
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(HealingHeart);
        }else if(!HealingHeart.getItemMeta().hasLore()){
            ItemMeta SuperHealingMeta = HealingHeart.getItemMeta();
            healinglore.add(ChatColor.DARK_GRAY + "(A piece of the golden heart)");
            healinglore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "RightClick Ability:");
            healinglore.add(ChatColor.GOLD + "When right clicking with the item you will");
            healinglore.add(ChatColor.GOLD + "Heal " + ChatColor.RED + "20% of your max HP");
            healinglore.add(ChatColor.DARK_GRAY + "(Cool down 10s)");
            assert SuperHealingMeta != null;
            SuperHealingMeta.setDisplayName(HealingHeartName);
            SuperHealingMeta.setLore(healinglore);
            HealingHeart.setItemMeta(SuperHealingMeta);
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(HealingHeart);
        }
    }

    /**
     * Builds white leather boots; the cast to LeatherArmorMeta is what allows setColor and holds
     * because the stack is LEATHER_BOOTS.
     */
    public void FlyingBoots() {
        LeatherArmorMeta bootsMeta = (LeatherArmorMeta) FlyingBoots.getItemMeta();
        // Unlike the other items, this lore list is local, so each call starts from an empty list.
        ArrayList<String> bootslore = new ArrayList<>();
        bootslore.add("");
        bootslore.add(ChatColor.translateAlternateColorCodes('&', "&6&lAbility:"));
        bootslore.add(ChatColor.translateAlternateColorCodes('&', "&5&lWhen equipped This boots will let you fly"));
        assert bootsMeta != null;
        bootsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&d&lFlyingBoots"));
        bootsMeta.setColor(Color.WHITE);
        bootsMeta.setLore(bootslore);
        FlyingBoots.setItemMeta(bootsMeta);
        craft.FlyingBootsRecipe(FlyingBoots);
    }

    /**
     * The lore check matters beyond display: Main's flight task only grants flight for leather
     * boots that carry lore.
     */
    public void giveFlyingBoots(Player player) {
        if(FlyingBoots.getItemMeta().hasLore()){
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(FlyingBoots);
        }else if(!FlyingBoots.getItemMeta().hasLore()){
            LeatherArmorMeta bootsMeta = (LeatherArmorMeta) FlyingBoots.getItemMeta();
            ArrayList<String> bootslore = new ArrayList<>();
            bootslore.add("");
            bootslore.add(ChatColor.translateAlternateColorCodes('&', "&6&lAbility:"));
            bootslore.add(ChatColor.translateAlternateColorCodes('&', "&5&lWhen equipped This boots will let you fly"));
            assert bootsMeta != null;
            bootsMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&d&lFlyingBoots"));
            bootsMeta.setLore(bootslore);
            bootsMeta.setColor(Color.WHITE);
            FlyingBoots.setItemMeta(bootsMeta);
            Objects.requireNonNull(Bukkit.getPlayer(player.getName())).getInventory().addItem(FlyingBoots);
        }
    }

    /**
     * Builds the About map with its two grey lore lines and green name; unlike the other builders
     * it registers no recipe.
     */
    public void Maps() {
        ItemMeta AboutMeta = About.getItemMeta();
        Maplore.add(ChatColor.DARK_GRAY + "Click on any of the available");
        Maplore.add(ChatColor.DARK_GRAY + "Items and its will be in your inventory");
        assert AboutMeta != null;
        AboutMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        AboutMeta.setDisplayName(ChatColor.GREEN + "About ?");
        AboutMeta.setLore(Maplore);
        About.setItemMeta(AboutMeta);
        // Paired with HIDE_ENCHANTS above, the enchantment only makes the map glow and is never
        // listed in its tooltip.
        About.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
    }
}
