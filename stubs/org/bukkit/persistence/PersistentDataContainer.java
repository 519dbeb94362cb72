// Bukkit stand-in.
package org.bukkit.persistence;

import java.util.LinkedHashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends LinkedHashMap<NamespacedKey, Object> {
    /**
     * The type argument is ignored here, and the value is stored as given.
     */
    public <C> void set(NamespacedKey key, PersistentDataType<C> type, C value) { put(key, value); }
    public boolean has(NamespacedKey key, PersistentDataType<?> type) { return type.type().isInstance(get(key)); }
    public <C> C get(NamespacedKey key, PersistentDataType<C> type) { return type.type().cast(get(key)); }
}
