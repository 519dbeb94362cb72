// Bukkit stand-in.
package org.bukkit;

public enum Material {
    AIR, STONE, FISHING_ROD, WOLF_ARMOR;

    public short getMaxDurability() { return (short) (this == FISHING_ROD ? 64 : 0); }
}
