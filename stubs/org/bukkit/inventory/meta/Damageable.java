// Bukkit stand-in.
package org.bukkit.inventory.meta;

public interface Damageable extends ItemMeta {
    /**
     * Only the setter exists here, with no getDamage.
     */
    void setDamage(int damage);
}
