// Bukkit stand-in.
package org.bukkit.entity;

public class Arrow extends Entity {
    /**
     * Only records the shooter in the state map.
     */
    public void setShooter(Player shooter) { state.put("shooter", shooter); }
}
