// Stand-in for Minecraft's item, with its settings and tooltip context.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

public abstract class class_1792 {
	public final int maxCount;
	public final class_5321<class_1792> key;

	protected class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		key = Objects.requireNonNull(settings.key, "Item id not set");
	}

	/**
	 * These three are abstract in this stub, unlike Minecraft, where each has a default body.
	 */
	public abstract boolean method_7886(class_1799 stack);

	public abstract class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand);

	public abstract void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> textConsumer, class_1836 type);

	public interface class_9635 {
	}

	public static class class_1793 {
		private int maxCount = 64;
		private class_5321<class_1792> key;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}
	}
}
