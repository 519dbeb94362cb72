// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerFishEvent(Player player, State state) {
    /**
     * Bukkit has more states than these two.
     */
    public enum State { FISHING, REEL_IN }

    public Player getPlayer() { return player; }
    public State getState() { return state; }
}
