// Stand-in for Minecraft's living entity: a scale attribute and two hands.
package net.minecraft;

public class class_1309 extends class_1297 {
	private final class_1324 scale = new class_1324(1.0);
	public class_1799 mainHand = new class_1799(null);
	public class_1799 offHand = new class_1799(null);

	public class_1309(class_1937 world, double x, double y, double z, float width, float height) {
		super(world, x, y, z, width, height);
	}

	/**
	 * Every attribute gives this one instance, unlike Minecraft, which keeps an instance per
	 * attribute.
	 */
	public class_1324 method_5996(class_5134 attribute) {
		return scale;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == class_1268.MAIN_HAND ? mainHand : offHand;
	}
}
