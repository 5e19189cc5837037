// Stand-in for Minecraft's player: cooldowns and the messages shown to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	private final class_1796 cooldowns = new class_1796();
	public final List<Message> messages = new ArrayList<>();

	public class_1657(class_1937 world, double x, double y, double z) {
		super(world, x, y, z, 0.6f, 1.8f);
	}

	public class_1796 method_7357() {
		return cooldowns;
	}

	/**
	 * Only stores the text and flag in messages; nothing is displayed.
	 */
	public void method_7353(class_2561 text, boolean overlay) {
		messages.add(new Message(text, overlay));
	}

	public record Message(class_2561 text, boolean overlay) {
	}
}
