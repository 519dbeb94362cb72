// Bukkit stand-in: a flat world, stone from y -1 to -64.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public int getMinHeight() { return -64; }
    /**
     * The live list, unlike Bukkit's copy, so later spawns show in it.
     */
    public List<Entity> getEntities() { return entities; }
    public Entity spawnEntity(Location location, EntityType type) { return spawn(location, type.entityClass); }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getConstructor().newInstance();
            entity.teleport(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
