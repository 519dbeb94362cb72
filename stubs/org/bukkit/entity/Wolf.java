// Bukkit stand-in; it is its own equipment.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public class Wolf extends Entity {
    public void setTamed(boolean tamed) { state.put("tamed", tamed); }
    public void setOwner(Player owner) { state.put("owner", owner); }
    public void setCustomName(String customName) { state.put("name", customName); }
    public void setCustomNameVisible(boolean visible) { state.put("name shown", visible); }
    /**
     * The wolf itself, not Bukkit's separate equipment object.
     */
    public Wolf getEquipment() { return this; }
    public void setItem(EquipmentSlot slot, ItemStack item) { state.put(slot.name(), item); }
}
