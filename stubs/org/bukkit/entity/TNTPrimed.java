// Bukkit stand-in; it never explodes.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
    public void setYield(float yield) { state.put("yield", yield); }
    public void setFuseTicks(int fuseTicks) { state.put("fuse", fuseTicks); }
}
