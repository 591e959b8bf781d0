/*
 * Plugin entry point: it registers the death listener, makes sure a config file exists and copies
 * its "enable" value into a static flag that the listener reads. It handles three player-only
 * commands, aron, aroff and setticks, and each one needs the auto.respawn permission. Both aron
 * and aroff update the config and the flag together. setticks writes only the config, because the
 * listener reads "ticks" again at each death. When the console sends one of these commands, only a
 * log line is printed.
 */
package calronia.me;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * This mirrors the config's "enable" key so the listener can check it through getEnable
	 * without reading the config on every death.
	 */
	static boolean enable;
	
	@Override
	public void onEnable() {
		
		getServer().getPluginManager().registerEvents(new EventListener(this), this);
		// This writes the bundled default config only when none exists yet, so the getBoolean call
		// below finds the key on the first run.
		saveDefaultConfig();
		reloadConfig();
		enable = getConfig().getBoolean("enable");
		saveConfig();
		reloadConfig();
		System.out.println("[Info] AutoRespawn geladen");
		super.onEnable();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// This stays null for any sender that is not a player, such as the console, and each
		// command branch rejects those senders.
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		if(command.getName().equalsIgnoreCase("aron")) {
			if (p != null) {
				if (p.hasPermission("auto.respawn")) {
					// Both the config and the static field are set, because the listener checks
					// only the field while the config keeps the value across restarts.
					getConfig().set("enable", true);
					saveConfig();
					reloadConfig();
					enable = true;
					p.sendMessage(getConfig().getString("messages.activate"));
					return true;
				}else {
					p.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this ");
					p.sendMessage(ChatColor.RED + "command. Please contact the server adminstrators if you believe ");
					p.sendMessage(ChatColor.RED + "that this in error.");
					return true;
				}
			}else {
				System.out.println("[Info] Dies ist kein Konsolen Kommando");
				return true;
			}
		}
		if (command.getName().equalsIgnoreCase("aroff")) {
			if (p != null) {
				if (p.hasPermission("auto.respawn")) {
					getConfig().set("enable", false);
					saveConfig();
					reloadConfig();
					enable = false;
					p.sendMessage(getConfig().getString("messages.deactivate"));
					return true;
				}else {
					p.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this ");
					p.sendMessage(ChatColor.RED + "command. Please contact the server adminstrators if you believe ");
					p.sendMessage(ChatColor.RED + "that this in error.");
					return true;
				}
			}else {
				System.out.println("[Info] Dies ist kein Konsolen Kommando");
				return true;
			}
		}
		if (command.getName().equalsIgnoreCase("setticks")) {
			if (p != null) {
				if (p.hasPermission("auto.respawn")) {
					// Exactly one integer is accepted; for example "/setticks 40" stores 40, while
					// "/setticks abc" or two arguments return false, so Bukkit shows the command's
					// usage text.
					if (args.length == 1) {
						int ticks;
						try {
							ticks = Integer.valueOf(args[0]);
						} catch (NumberFormatException ex) {
							return false;
						}
						getConfig().set("ticks", ticks);
						saveConfig();
						reloadConfig();
						p.sendMessage(getConfig().getString("messages.setticks"));
						return true;
					}
					return false;
				}else {
					p.sendMessage(ChatColor.RED + "I'm sorry, but you do not have permission to perform this ");
					p.sendMessage(ChatColor.RED + "command. Please contact the server adminstrators if you believe ");
					p.sendMessage(ChatColor.RED + "that this in error.");
					return true;
				}
			}else {
				System.out.println("[Info] Dies ist kein Konsolen Kommando");
				return true;
			}
		}
		// Command names other than the three above fall through to JavaPlugin's default handling.
		return super.onCommand(sender, command, label, args);
	}
	
	/**
	 * EventListener calls this on every player death to decide whether to schedule a respawn.
	 */
	public static boolean getEnable() {
		return enable;
	}
	
}
