// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
    protected final Map<String, Object> state = new LinkedHashMap<>();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Location getLocation() { return location.clone(); }
    /**
     * Just stores a copy and returns nothing, unlike Bukkit's teleport, which returns whether it
     * succeeded.
     */
    public void teleport(Location location) { this.location = location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }

    public String toString() { return getClass().getSimpleName() + " at " + location + " velocity " + velocity + " " + state; }
}
