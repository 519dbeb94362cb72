// Bukkit stand-in.
package org.bukkit.entity;

public enum EntityType {
    WOLF(Wolf.class);

    /**
     * A public field here, where Bukkit offers getEntityClass().
     */
    public final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) { this.entityClass = entityClass; }
}
