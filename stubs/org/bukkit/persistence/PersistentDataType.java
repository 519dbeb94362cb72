// Bukkit stand-in.
package org.bukkit.persistence;

/**
 * Wraps a single class, where Bukkit's types pair a primitive with a complex class.
 */
public record PersistentDataType<C>(Class<C> type) {
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
    public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);
    public static final PersistentDataType<Double> DOUBLE = new PersistentDataType<>(Double.class);
}
