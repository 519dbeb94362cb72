/*
 * Hands out specially tagged fishing rods through the osc give command and fires an effect when a
 * player reels one in. onCommand builds the rod and writes its type and numeric settings into the
 * item's persistent data container. onReel reads them back from the main-hand rod, removes it and
 * hands off to one of four spawn routines. onEnable must run first, because the three keys stay
 * null until then. The railgun and dog amounts share the rings key with the nuke ring count.
 */
package com.dorneria.RemadeOSC;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

import shadow.io.papermc.paperlib.PaperLib;

public class RemadeOSC extends JavaPlugin implements TabCompleter, Listener {

    /**
     * Built in onEnable from this plugin's namespace; the same key objects are used both to write
     * tags in onCommand and to read them in onReel.
     */
    private NamespacedKey ringsKey;
    private NamespacedKey spacingKey;
    private NamespacedKey typeKey;

    @Override
    public void onEnable() {
        PaperLib.suggestPaper(this);

        ringsKey = new NamespacedKey(this, "rings");
        spacingKey = new NamespacedKey(this, "ringSpacing");
        typeKey = new NamespacedKey(this, "type");

        // getCommand returns null when osc is not declared in the plugin descriptor, so this line
        // then throws.
        getCommand("osc").setTabCompleter(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every exit returns true, so Bukkit never prints a usage message; bad input is ignored
        // silently except for unparsable numbers.
        if (!(sender instanceof Player player)) return true;
        if (!command.getName().equalsIgnoreCase("osc")) return true;

        if (args.length < 2) return true;
        if (!args[0].equalsIgnoreCase("give")) return true;

        // Any word is accepted as a type; an unknown type still gets a rod, which reeling in
        // consumes with no effect.
        String type = args[1].toLowerCase();

        ItemStack rod = new ItemStack(Material.FISHING_ROD);
        ItemMeta meta = rod.getItemMeta();

        // Capitalises the first letter for the name, so "nuke" is shown as "Nuke".
        meta.setDisplayName(ChatColor.ITALIC + type.substring(0, 1).toUpperCase() + type.substring(1));
        meta.getPersistentDataContainer().set(typeKey, PersistentDataType.STRING, type);

        if (type.equals("nuke")) {
            // The expected form is "give nuke Rings <int> RingSpacing <double>", six arguments in
            // all, with keywords matched regardless of case.
            if (args.length != 6) return true;
            if (!args[2].equalsIgnoreCase("Rings")) return true;
            if (!args[4].equalsIgnoreCase("RingSpacing")) return true;

            int rings;
            double spacing;

            try {
                rings = Integer.parseInt(args[3]);
                spacing = Double.parseDouble(args[5]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.RED + "Invalid numbers!");
                return true;
            }

            // onReel unboxes both values without a null check, so a nuke rod needs both tags.
            meta.getPersistentDataContainer().set(ringsKey, PersistentDataType.INTEGER, rings);
            meta.getPersistentDataContainer().set(spacingKey, PersistentDataType.DOUBLE, spacing);
        }

        // The amount for railgun and dog rods is stored under the rings key
        if (type.equals("railgun")) {
            // The expected form is "give railgun Amount <int>".
            if (args.length != 4) return true;
            if (!args[2].equalsIgnoreCase("Amount")) return true;
            int amount;

            try {
                amount = Integer.parseInt(args[3]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.RED + "Invalid number!");
                return true;
            }

            meta.getPersistentDataContainer().set(ringsKey, PersistentDataType.INTEGER, amount);
        }

        if (type.equals("dog")) {
            if (args.length != 4) return true;
            if (!args[2].equalsIgnoreCase("Amount")) return true;
            int amount;

            try {
                amount = Integer.parseInt(args[3]);
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.RED + "Invalid number!");
                return true;
            }

            meta.getPersistentDataContainer().set(ringsKey, PersistentDataType.INTEGER, amount);
        }

        // Sets damage to the maximum durability minus one, so a fishing rod with 64 durability
        // gets damage 63 and has one point left.
        if (meta instanceof Damageable d) {
            d.setDamage(rod.getType().getMaxDurability() - 1);
        }

        rod.setItemMeta(meta);
        player.getInventory().addItem(rod);

        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Suggestions depend only on the argument position and type, not on what has been typed;
        // number slots get no suggestions.
        if (args.length == 1) {
            return List.of("give");
        }

        if (args.length == 2) {
            return List.of("nuke", "stab", "railgun", "dog");
        }

        if (args.length == 3 && args[1].equalsIgnoreCase("nuke")) {
            return List.of("Rings");
        }

        if (args.length == 5 && args[1].equalsIgnoreCase("nuke")) {
            return List.of("RingSpacing");
        }

        if (args.length == 3 && args[1].equalsIgnoreCase("railgun")) {
            return List.of("Amount");
        }

        if (args.length == 3 && args[1].equalsIgnoreCase("dog")) {
            return List.of("Amount");
        }

        return List.of();
    }

    @EventHandler
    public void onReel(PlayerFishEvent event) {
        if (event.getState() != PlayerFishEvent.State.REEL_IN) return;

        Player player = event.getPlayer();
        // Only the main hand is checked, so a tagged rod held in the off hand does nothing.
        ItemStack item = player.getInventory().getItemInMainHand();

        if (item.getType() != Material.FISHING_ROD) return;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return;
        if (!meta.getPersistentDataContainer().has(typeKey, PersistentDataType.STRING)) return;

        String type = meta.getPersistentDataContainer().get(typeKey, PersistentDataType.STRING);

        // Ray-traces up to 1000 blocks and gives null on a miss; stab and nuke need a block, while
        // railgun and dog run even without one, with center left null.
        Block target = player.getTargetBlockExact(1000);
        if (target == null && type.matches("stab|nuke")) return;

        // Removing the rod before spawning makes each rod single-use; a stab or nuke rod that
        // misses returns earlier and is kept.
        player.getInventory().setItemInMainHand(null);
        // Block locations sit at the block's corner, so adding 1 to Y gives the block space on top
        // of the hit block.
        Location center = target == null ? null : target.getLocation().add(0, 1, 0);

        switch (type) {
            case "stab" -> spawnStabShot(center);
            case "nuke" -> {
                // get returns an Integer, and unboxing throws if the tag is absent.
                int rings = meta.getPersistentDataContainer().get(ringsKey, PersistentDataType.INTEGER);
                double spacing = meta.getPersistentDataContainer().get(spacingKey, PersistentDataType.DOUBLE);
                spawnOrbitalStrikeRings(center, rings, spacing);
            }
            case "railgun" -> {
                int amount = meta.getPersistentDataContainer().get(ringsKey, PersistentDataType.INTEGER);
                spawnRailGun(player, amount);
            }
            case "dog" -> {
                int amount  = meta.getPersistentDataContainer().get(ringsKey, PersistentDataType.INTEGER);
                spawnDogs(player, amount);
            }
            default -> {}
        }
    }

    /**
     * A zero or negative amount spawns nothing; each wolf lands within one block of the player on
     * X and Z.
     */
    private void spawnDogs(Player player, int amount) {
        Location loc = player.getLocation();

        for (int i = 0; i < amount; i++) {
            Wolf wolf = (Wolf) player.getWorld().spawnEntity(loc.clone().add(Math.random() * 2 - 1 , 0, Math.random() * 2 - 1), EntityType.WOLF);
            wolf.setTamed(true);
            wolf.setOwner(player);
            wolf.setCustomName(ChatColor.GREEN + "Dog");
            wolf.setCustomNameVisible(true);

            ItemStack armor = new ItemStack(Material.WOLF_ARMOR);
            // The cast depends on the wolf armour's meta being dyeable leather meta.
            LeatherArmorMeta meta = (LeatherArmorMeta) armor.getItemMeta();

            meta.setColor(Color.RED);
            armor.setItemMeta(meta);
            wolf.getEquipment().setItem(EquipmentSlot.CHEST, armor);
        }
    }

    /**
     * Arrows are lined up half a block apart along the view ray, and all get the same velocity of
     * 10 blocks per tick; amount 4 places them at 0, 0.5, 1 and 1.5 blocks ahead of the eyes.
     */
    private void spawnRailGun(Player player, int amount) {
        Location start = player.getEyeLocation();
        Vector direction = start.getDirection().normalize();

        for (int i = 0; i < amount; i++) {
            Location spawnLoc = start.clone().add(direction.clone().multiply(i * 0.5));

            Arrow arrow = player.getWorld().spawn(spawnLoc, Arrow.class);
            arrow.setVelocity(direction.clone().multiply(10));
            arrow.setShooter(player);
        }
    }

    private void spawnStabShot(Location center) {
        // Find the first non-air block below the target
        Location scan = center.clone();
        // Stops at the first block that is not AIR or at the world's minimum height, whichever
        // comes first.
        while (scan.getY() > center.getWorld().getMinHeight() && scan.getBlock().getType() == Material.AIR) {
            scan.subtract(0, 1, 0);
        }

        int startY = scan.getBlockY();
        int bottomY = center.getWorld().getMinHeight();

        // Fuse 0 with yield 12, one TNT every 3 blocks down to the bottom, centred in the column
        // by the 0.5 offsets; from y 64 down to -64 that gives y 64, 61, ... -62, which is 43 TNT.
        for (int y = startY; y >= bottomY; y -= 3) {
            Location loc = new Location(center.getWorld(), center.getX() + 0.5, y + 1, center.getZ() + 0.5);
            TNTPrimed tnt = center.getWorld().spawn(loc, TNTPrimed.class);
            tnt.setYield(12f);
            tnt.setVelocity(new Vector(0, -0.25, 0));
            tnt.setFuseTicks(0);
        }
    }

    private void spawnOrbitalStrikeRings(Location center, int totalRings, double ringSpacing) {
        Random random = new Random();
        // Every TNT, middle and ring alike, starts at this single point 140 blocks above the
        // centre.
        Location spawnPoint = center.clone().add(0, 140, 0);

        // Each ring adds 60 TNT, so 3 rings spawn 180 ring TNT plus the middle one.
        int tntPerRing = 60;
        long delayTicks = 30L;

        List<TNTTarget> ringTNT = new ArrayList<>();

        TNTPrimed middle = center.getWorld().spawn(spawnPoint.clone(), TNTPrimed.class);
        middle.setYield(6f);
        middle.setVelocity(new Vector(0, -0.35, 0));
        middle.setFuseTicks(80);

        for (int ring = 1; ring <= totalRings; ring++) {
            // Ring n has radius n times the spacing; each TNT gets a random angle plus up to half
            // a block of jitter on X and Z.
            double radius = ring * ringSpacing;

            for (int i = 0; i < tntPerRing; i++) {
                double angle = 2 * Math.PI * random.nextDouble();
                double x = radius * Math.cos(angle) + (random.nextDouble() - 0.5);
                double z = radius * Math.sin(angle) + (random.nextDouble() - 0.5);

                Location target = center.clone().add(x, 0, z);
                TNTPrimed tnt = center.getWorld().spawn(spawnPoint.clone(), TNTPrimed.class);
                tnt.setYield(6f);
                tnt.setVelocity(new Vector(0, -0.35, 0));
                // An 80-tick fuse outlasts the 30-tick delay, so the later push applies while the
                // TNT is still falling.
                tnt.setFuseTicks(80);

                ringTNT.add(new TNTTarget(tnt, target));
            }
        }

        // After the delay, push each ring TNT towards its target and match the middle TNT's fall speed
        getServer().getScheduler().runTaskLater(this, () -> {
            // spread is 2% of the gap to the target; since targets sit at centre height, its Y is
            // negative, so a TNT 100 blocks above gets 2 added downward.
            double yBoost = 0;
            for (TNTTarget data : ringTNT) {
                Vector spread = data.target.toVector().subtract(data.tnt.getLocation().toVector());
                spread.multiply(0.02);
                yBoost += spread.getY();
                data.tnt.setVelocity(data.tnt.getVelocity().add(spread));
            }
            Vector middleVel = middle.getVelocity();
            // Adds the average downward boost of the ring TNT so the middle keeps falling with
            // them; Math.max avoids dividing by zero when there are no rings.
            middleVel.setY(middleVel.getY() + (yBoost / Math.max(1, ringTNT.size())));
            middle.setVelocity(middleVel);
        }, delayTicks);
    }

    /**
     * Pairs each ring TNT with the ground point it should drift toward, for use by the delayed
     * task.
     */
    private static class TNTTarget {
        final TNTPrimed tnt;
        final Location target;

        TNTTarget(TNTPrimed tnt, Location target) {
            this.tnt = tnt;
            this.target = target;
        }
    }
}
