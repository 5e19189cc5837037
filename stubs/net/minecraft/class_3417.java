// Stand-in for Minecraft's sound constants, named by what the ray plays them for.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14703 = new class_3414("fire");
	public static final class_3414 field_14709 = new class_3414("resize");
	public static final Entry field_14624 = new Entry(new class_3414("resist"));
	public static final Entry field_14776 = new Entry(new class_3414("toggle"));

	public record Entry(class_3414 comp_349) {
	}
}
