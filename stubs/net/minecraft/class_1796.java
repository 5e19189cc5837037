// Stand-in for Minecraft's item cooldowns, counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
	/**
	 * Keyed by item; Minecraft keys by cooldown group.
	 */
	private final Map<class_1792, Integer> endTicks = new HashMap<>();
	private int tick;

	public void method_62835(class_1799 stack, int ticks) {
		endTicks.put(stack.item, tick + ticks);
	}

	public boolean method_7904(class_1799 stack) {
		return endTicks.getOrDefault(stack.item, 0) > tick;
	}

	public void tick() {
		tick++;
	}
}
