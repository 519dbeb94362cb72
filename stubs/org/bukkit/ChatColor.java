// Bukkit stand-in.
package org.bukkit;

/**
 * Holds only three of Bukkit's many chat codes.
 */
public enum ChatColor {
    GREEN, RED, ITALIC;

    public String toString() { return "\u00A7" + "aco".charAt(ordinal()); }
}
