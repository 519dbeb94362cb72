// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
    private Server server;
    private String name;

    public final void init(Server server, String name) { this.server = server; this.name = name; }

    public Server getServer() { return server; }
    public String getName() { return name; }
    /**
     * A shared JDK logger looked up by name, not Bukkit's PluginLogger.
     */
    public Logger getLogger() { return Logger.getLogger(name); }
    public Command getCommand(String name) { return server.commands.get(name); }
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
