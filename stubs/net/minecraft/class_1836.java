// Stand-in for Minecraft's tooltip type (a parameter type only).
package net.minecraft;

public interface class_1836 {
}
