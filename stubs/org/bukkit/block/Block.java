// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

public record Block(World world, int x, int y, int z) {
    public Location getLocation() { return new Location(world, x, y, z); }

    /**
     * Fakes terrain: stone from the world's minimum height up to y -1, air elsewhere.
     */
    public Material getType() { return y < 0 && y >= world.getMinHeight() ? Material.STONE : Material.AIR; }
}
