// Stand-in for Minecraft's entity: a box of a given size standing at a position in a world.
package net.minecraft;

public class class_1297 {
	public final double x, y, z;
	public final float width, height;
	public boolean alive = true;
	private final class_243 look = new class_243(0, 0, 1);
	private final class_1937 world;

	public class_1297(class_1937 world, double x, double y, double z, float width, float height) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.width = width;
		this.height = height;
		world.entities.add(this);
	}

	public boolean method_5805() {
		return alive;
	}

	public class_238 method_5829() {
		return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public float method_17681() {
		return width;
	}

	public float method_17682() {
		return height;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_243 method_33571() {
		return new class_243(x, y + height * 0.9, z);
	}

	/**
	 * The look is fixed along +z and the tick delta is ignored, unlike Minecraft, which uses the
	 * entity's pitch and yaw.
	 */
	public class_243 method_5828(float tickDelta) {
		return look;
	}
}
