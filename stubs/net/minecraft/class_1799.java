// Stand-in for Minecraft's item stack: an item and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	final class_1792 item;
	/**
	 * No item default components stand behind these, unlike Minecraft.
	 */
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public boolean method_31574(class_1792 other) {
		return item != null && item == other;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<T> type) {
		return (T) components.get(type);
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}
}
