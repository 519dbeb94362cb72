// Stand-in Minecraft server with its console (README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public final Player player = new Player();
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final JavaPlugin plugin;
    private long tick;

    public Server() throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command((String) name));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, (String) yml.get("name"));
        player.teleport(new Location(world, 0.5, 0, 0.5).setDirection(new Vector(0, -1, 1)));
        plugin.onEnable();
    }

    /**
     * A fixed name, where Bukkit reports the running server's own name.
     */
    public String getName() { return "Bukkit stand-in"; }
    /**
     * Returns the server itself, while in Bukkit the plugin manager and scheduler are separate
     * objects.
     */
    public Server getPluginManager() { return this; }
    public Server getScheduler() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Tasks are keyed by Runnable, so rescheduling one replaces its delay, where Bukkit would run
     * both. Tasks run only as wait advances ticks.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }

    public String run(String line) throws Exception {
        boolean tab = line.startsWith("tab ");
        String[] words = line.split(" ", tab ? -1 : 0);
        Command command = commands.get(words[tab ? 1 : 0].replaceFirst("/", ""));
        String[] args = Arrays.copyOfRange(words, tab ? 2 : 1, words.length);
        String out = "";
        if (tab) out = "tab: " + command.getTabCompleter().onTabComplete(player, command, command.getName(), args) + "\n";
        else if (command != null) plugin.onCommand(player, command, command.getName(), args);
        else if (words[0].equals("fish")) {
            PlayerFishEvent event = new PlayerFishEvent(player, PlayerFishEvent.State.valueOf(words[1]));
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                }
            }
        } else if (words[0].equals("wait")) {
            for (long end = tick + Integer.parseInt(words[1]); tick < end; ) {
                tick++;
                for (Runnable task : List.copyOf(tasks.keySet())) {
                    if (tasks.get(task) <= tick) {
                        tasks.remove(task);
                        task.run();
                    }
                }
            }
        }
        out += "messages: " + player.messages + "\ninventory: " + player.getItems() + "\nentities:";
        player.messages.clear();
        for (Entity entity : world.getEntities()) out += "\n  " + entity;
        return out;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) System.out.println(server.run(in.nextLine()));
    }
}
