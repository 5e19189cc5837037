// Stand-in for Minecraft's world: its entities, a random source, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public class class_1937 {
	public final boolean field_9236;
	public final RandomSource field_9229 = new RandomSource();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean client) {
		field_9236 = client;
	}

	public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
		return entities.stream().filter(e -> e != except && e.method_5829().intersects(box) && predicate.test(e)).toList();
	}

	/**
	 * Only logs name and pitch to sounds; the source, position, category and volume are ignored.
	 */
	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound.name() + " pitch " + pitch);
	}

	public static class RandomSource extends Random {
		public double method_43058() {
			return nextDouble();
		}
	}
}
