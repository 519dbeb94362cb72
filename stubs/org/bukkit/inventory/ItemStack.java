// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.LinkedHashMap;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemStack {
    private final Material type;
    private ItemMeta meta = new Meta();

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    /**
     * The stack's own meta, even for AIR, where Bukkit returns a copy, or null for AIR.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    public String toString() { return type + " " + meta; }

    private static class Meta extends LinkedHashMap<String, Object> implements Damageable, LeatherArmorMeta {
        private final PersistentDataContainer data = new PersistentDataContainer();

        public void setDisplayName(String name) { put("name", name); }
        public PersistentDataContainer getPersistentDataContainer() { return data; }
        public void setDamage(int damage) { put("damage", damage); }
        public void setColor(Color color) { put("colour", color); }

        public String toString() { return super.toString() + " " + data; }
    }
}
