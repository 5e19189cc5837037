// Stand-in for Minecraft's key binding: counts presses until they are read.
package net.minecraft;

public class class_304 {
	public final String translationKey, category;
	public final int code;
	public int presses;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}
}
