// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private final Vector position;
    private Vector direction = new Vector(0, 0, 1);

    public Location(World world, double x, double y, double z) { this.world = world; position = new Vector(x, y, z); }

    public World getWorld() { return world; }
    public double getX() { return position.getX(); }
    public double getY() { return position.getY(); }
    public double getZ() { return position.getZ(); }
    public int getBlockY() { return (int) Math.floor(getY()); }
    public Block getBlock() { return new Block(world, (int) Math.floor(getX()), getBlockY(), (int) Math.floor(getZ())); }
    public Location add(Vector vector) { position.add(vector); return this; }
    public Location add(double x, double y, double z) { return add(new Vector(x, y, z)); }
    public Location subtract(double x, double y, double z) { return add(-x, -y, -z); }
    public Vector toVector() { return position.clone(); }
    public Vector getDirection() { return direction.clone().normalize(); }
    public Location setDirection(Vector direction) { this.direction = direction.clone(); return this; }

    public Location clone() { return new Location(world, getX(), getY(), getZ()).setDirection(direction); }

    /**
     * Prints only the coordinates, while Bukkit's Location also shows world, pitch and yaw.
     */
    public String toString() { return position.toString(); }
}
