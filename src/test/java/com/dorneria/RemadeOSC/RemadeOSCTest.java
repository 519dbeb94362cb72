/*
 * Drives the plugin through the Server harness: each test gets a fresh Server, which loads the
 * plugin from plugin.yml, then feeds it console lines for commands, tab completion, fishing events
 * and tick waits. Checks read the text that run returns, or the world's entity list kept in
 * spawned.
 */
package com.dorneria.RemadeOSC;

import static org.junit.Assert.*;

import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class RemadeOSCTest {
    private final Server server = new Server();
    /**
     * Stays current only because the world hands out its own list rather than a copy.
     */
    private final List<Entity> spawned = server.world.getEntities();

    public RemadeOSCTest() throws Exception {}

    /**
     * Only the last line's output is returned, though each run still clears the chat messages.
     */
    private String run(String... lines) throws Exception {
        String out = "";
        for (String line : lines) out = server.run(line);
        return out;
    }

    @Test
    public void startSuggestsPaperAndCompletesOsc() throws Exception {
        List<String> logged = new ArrayList<>();
        Logger logger = Logger.getLogger("RemadeOSC");
        // Records each message, and since ArrayList.add returns true, the record still passes.
        logger.setFilter(record -> logged.add(record.getMessage()));
        // This second Server's plugin logs its warning while the filter listens.
        new Server();
        logger.setFilter(null);
        assertEquals(List.of("Paper would serve RemadeOSC better."), logged);
        assertTrue(run("tab /osc give ").startsWith("tab: [nuke, stab, railgun, dog]"));
        assertTrue(run("tab /osc give nuke Rings 2 ").startsWith("tab: [RingSpacing]"));
    }

    @Test
    public void stabDropsTntEveryThreeBlocks() throws Exception {
        assertTrue(run("/osc give stab").contains("[FISHING_ROD {name=§oStab, damage=63} {remadeosc:type=stab}]"));
        assertTrue(run("fish REEL_IN").contains("inventory: []"));
        assertEquals(22, spawned.size());
        assertEquals("TNTPrimed at (0.50, -63.00, 2.50) velocity (0.00, -0.25, 0.00) {yield=12.0, fuse=0}", spawned.get(21).toString());
    }

    @Test
    public void nukeRingsArePushedAfterThirtyTicks() throws Exception {
        run("/osc give nuke Rings 2 RingSpacing 3", "fish REEL_IN", "wait 29");
        for (Entity tnt : spawned) assertEquals("TNTPrimed at (0.00, 140.00, 2.00) velocity (0.00, -0.35, 0.00) {yield=6.0, fuse=80}", tnt.toString());
        run("wait 1");
        for (int i = 0; i < 121; i++) {
            var push = spawned.get(i).getVelocity();
            assertEquals(-3.15, push.getY(), 1e-9);
            // Integer division sorts the indexes into rings: 0 gives 0, 1 to 60 give 3, and 61 to
            // 120 give 6. That makes a centre plus two rings of 60, each with a horizontal push of
            // about radius times 0.02.
            assertEquals((i + 59) / 60 * 3, Math.hypot(push.getX(), push.getZ()) / 0.02, 0.71);
        }
    }

    @Test
    public void railgunShootsArrowsAlongTheLook() throws Exception {
        run("/osc give railgun Amount 2", "fish REEL_IN");
        String arrow = "Arrow at (0.50, %s) velocity (0.00, -7.07, 7.07) {shooter=Steve}";
        // From the eye at (0.5, 1.62, 0.5) looking along (0, -1, 1), velocity is 10 times the unit
        // look, and the second arrow starts 0.5 further on, which is 0.35 per axis.
        assertEquals(String.format("[" + arrow + ", " + arrow + "]", "1.62, 0.50", "1.27, 0.85"), spawned.toString());
    }

    @Test
    public void dogBringsTamedArmouredWolves() throws Exception {
        // The new Location looks along +z, so the player faces level, not down at the stone.
        server.player.teleport(new Location(server.world, 0.5, 0, 0.5));
        assertTrue(run("/osc give dog Amount 2", "fish REEL_IN", "/osc give stab", "fish REEL_IN").contains("Stab"));
        assertEquals(2, spawned.size());
        assertEquals(0.5, spawned.get(1).getLocation().getZ(), 1);
        assertTrue(spawned.toString().endsWith("{tamed=true, owner=Steve, name=§aDog, name shown=true, CHEST=WOLF_ARMOR {colour=Color[red=255, green=0, blue=0]} {}}]"));
    }

    @Test
    public void badInputOrWrongRodDoesNothing() throws Exception {
        assertTrue(run("/osc give nuke Rings 2 RingSpacing far").startsWith("messages: [§cInvalid numbers!]"));
        assertTrue(run("/osc give railgun Amount x").startsWith("messages: [§cInvalid number!]"));
        assertTrue(run("/osc give dog Count 2", "/osc give stab", "fish FISHING").endsWith("inventory: [FISHING_ROD {name=§oStab, damage=63} {remadeosc:type=stab}]\nentities:"));
        ItemStack armour = new ItemStack(Material.WOLF_ARMOR);
        // The armour takes the rod's own meta object, tag included, so only the item type differs.
        armour.setItemMeta(server.player.getItemInMainHand().getItemMeta());
        server.player.setItemInMainHand(armour);
        run("fish REEL_IN");
        server.player.setItemInMainHand(new ItemStack(Material.FISHING_ROD));
        assertTrue(run("fish REEL_IN").endsWith("inventory: [FISHING_ROD {} {}]\nentities:"));
    }
}
