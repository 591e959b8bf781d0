// Stand-in for the 1.8 server's player; ops have every permission.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	String name;
	boolean op;

	public CraftPlayer(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public EntityPlayer getHandle() {
		return new EntityPlayer(name);
	}

	/**
	 * Grants any permission exactly when the player is op, unlike Bukkit, which checks the named
	 * node.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public Spigot spigot() {
		return () -> System.out.println(name + " respawned");
	}
}
