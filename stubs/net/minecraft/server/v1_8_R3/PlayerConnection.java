// Stand-in for the 1.8 server's player connection.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	String name;

	public PlayerConnection(String name) {
		this.name = name;
	}

	public void a(PacketPlayInClientCommand packet) {
		System.out.println(name + " respawned");
	}
}
