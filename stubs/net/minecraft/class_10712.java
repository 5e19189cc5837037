// Stand-in for Minecraft's tooltip display component (a parameter type only).
package net.minecraft;

public interface class_10712 {
}
