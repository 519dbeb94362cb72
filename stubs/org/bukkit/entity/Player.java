// Bukkit stand-in; it is its own inventory.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final ItemStack[] slots = new ItemStack[36];

    public void sendMessage(String message) { messages.add(message); }
    public Player getInventory() { return this; }
    /**
     * Throws once all 36 slots are full and never merges stacks, where Bukkit stacks items and
     * returns the leftovers.
     */
    public void addItem(ItemStack item) { slots[Arrays.asList(slots).indexOf(null)] = item; }
    public ItemStack getItemInMainHand() { return slots[0] == null ? new ItemStack(Material.AIR) : slots[0]; }
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public List<ItemStack> getItems() { return Arrays.stream(slots).filter(Objects::nonNull).toList(); }
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

    public Block getTargetBlockExact(int maxDistance) {
        Location ray = getEyeLocation();
        var step = ray.getDirection().multiply(0.01);
        for (int i = 0; i < maxDistance * 100; i++, ray.add(step)) {
            if (ray.getBlock().getType() != Material.AIR) return ray.getBlock();
        }
        return null;
    }

    public String toString() { return "Steve"; }
}
