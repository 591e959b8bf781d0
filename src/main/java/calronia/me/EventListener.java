/*
 * Respawns a player automatically after death when the plugin-wide switch in Main is on. Each
 * death schedules a main-thread task after the configured number of ticks. The task first sends a
 * respawn client-command packet through the player's internal 1.8 R3 connection. If those classes
 * are missing it falls back to Spigot's respawn, and if that throws it sends the player the
 * configured "notcompatible" text.
 */
package calronia.me;

import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EventListener implements Listener {
	
	JavaPlugin plugin;
	
	public EventListener(JavaPlugin plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if (Main.getEnable()) {
			// The delay is read from the config at every death, so a value stored by setticks
			// applies without a restart; a missing "ticks" key yields 0.
			respawn(p, plugin.getConfig().getInt("ticks"));
		}
	}
	
	public void respawn(final Player p, int ticks) {
		// The delay is counted in server ticks, so a config value of 20 respawns the player about
		// one second after death.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

            @Override
            public void run() {
                try {
                    /*
                     *Über die PlayerConnection des EntityPlayer schicken wir das Respawn-Paket
                     */
                    ((CraftPlayer) p).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
                } catch (NoClassDefFoundError ex) {
                    /*
                     *Ohne die v1_8_R3-Klassen greifen wir auf spigot().respawn() zurück
                     */
                	try {
                		p.spigot().respawn();
                	}catch (Exception exx) {
                		p.sendMessage(plugin.getConfig().getString("notcompatible"));
                	}
                }
            }
        }, ticks);
	}
	
}
