// Stand-in for Minecraft's game client: its player, null until a world is joined.
package net.minecraft;

public class class_310 {
	public class_1657 field_1724;
}
