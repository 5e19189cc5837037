// Stand-in for Minecraft's text: a translation key and a colour; the host resolves the key.
package net.minecraft;

public class class_2561 {
	public final String key;

	private class_2561(String key) {
		this.key = key;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key);
	}

	public class_2561 method_27692(class_124 formatting) {
		return this;
	}
}
