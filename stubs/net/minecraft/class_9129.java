// Stand-in for Minecraft's packet buffer.
package net.minecraft;

public final class class_9129 {
}
