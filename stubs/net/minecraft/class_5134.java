// Stand-in for Minecraft's entity attributes (scale only).
package net.minecraft;

public enum class_5134 {
	field_47760
}
