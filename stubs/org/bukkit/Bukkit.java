// Stand-in for the Minecraft server, with its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Bukkit server;
	ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
	List<Listener> listeners = new ArrayList<>();
	Set<String> ops = new HashSet<>();

	/**
	 * Returns the server object itself, which also serves as plugin manager and scheduler, whereas
	 * Bukkit returns a separate BukkitScheduler.
	 */
	public static Bukkit getScheduler() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		thread.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.file = new File("plugins/" + yml.get("name"), "config.yml");
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			server.thread.execute(() -> server.run(words, plugin, commands));
		}
		server.thread.execute(server.thread::shutdown);
		server.thread.awaitTermination(1, TimeUnit.DAYS);
	}

	void run(String[] words, JavaPlugin plugin, Map<String, Map<String, String>> commands) {
		try {
			boolean console = words[0].equals("console");
			CommandSender sender = console ? System.out::println : new CraftPlayer(words[0], ops.contains(words[0]));
			String name = words[1];
			String[] args = Arrays.copyOfRange(words, 2, words.length);
			if (console && name.equals("op")) {
				ops.add(args[0]);
			} else if (name.equals("die")) {
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						if (method.isAnnotationPresent(EventHandler.class)) {
							// Every annotated method of each listener gets the death event,
							// whatever event type it declares, unlike Bukkit, which dispatches by
							// parameter type.
							method.invoke(listener, new PlayerDeathEvent((CraftPlayer) sender));
						}
					}
				}
			} else if (!commands.containsKey(name)) {
				System.out.println("Unknown command");
			} else if (!plugin.onCommand(sender, new Command(name), name, args)) {
				System.out.println(commands.get(name).get("usage"));
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}
}
