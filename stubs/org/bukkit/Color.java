// Bukkit stand-in.
package org.bukkit;

/**
 * Accepts any channel value, unlike Bukkit, which rejects values outside 0 to 255.
 */
public record Color(int red, int green, int blue) {
    public static final Color RED = new Color(255, 0, 0);
}
