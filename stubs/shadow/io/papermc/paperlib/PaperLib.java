// PaperLib stand-in, at the shaded name the plugin imports.
package shadow.io.papermc.paperlib;

import org.bukkit.plugin.java.JavaPlugin;

public class PaperLib {
    public static void suggestPaper(JavaPlugin plugin) {
        if (!plugin.getServer().getName().equals("Paper")) plugin.getLogger().warning("Paper would serve " + plugin.getName() + " better.");
    }
}
