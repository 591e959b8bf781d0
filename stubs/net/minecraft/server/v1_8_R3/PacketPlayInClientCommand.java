// Stand-in for the 1.8 server's client command packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand {
	public PacketPlayInClientCommand(EnumClientCommand command) {
	}

	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}
}
