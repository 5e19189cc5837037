/*
 * Checks the Giga Growth Ray mod end to end through ExampleHost. It covers what the mod's start
 * registers, how a shot changes a mob's scale, and what the R and B keys do to the holder and to
 * the ray's mode. A test spawns mobs along the z axis, which is the fixed look of every entity
 * here. It then fires with host.use or presses keys by code, and moves time with host.tick.
 * Results are read back from recorded state: the scale attribute, each world's sound log as name
 * plus pitch, the server's particle count, the player's messages and its cooldown manager, whose
 * clock only moves inside host.tick.
 */
package lanrato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;
import lanrato.item.GigaGrowthRayItem;
import lanrato.network.SelfTargetPayload;
import lanrato.network.ToggleShrinkModePayload;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

// The mod is started once by the example host from fabric.mod.json; each test gets fresh worlds and a player holding the ray.
class GigaGrowthRayTest {
	/**
	 * The constructor points the static ClientPlayNetworking.connection at this host's server and
	 * player, so a payload sent in a test reaches that test's player.
	 */
	private final ExampleHost host = new ExampleHost();
	/**
	 * This is the very stack object in the main hand, so mode changes made through the hand show
	 * here, and it stays the same stack after a test swaps mainHand.
	 */
	private final class_1799 ray = host.player.method_6047();

	/**
	 * Width 0.6 and height 1.8 at x 0, y 0; building the entity already adds it to the server
	 * world's entity list, which is where the ray looks.
	 */
	private class_1309 mob(double z) {
		return new class_1309(host.server, 0, 0, z, 0.6f, 1.8f);
	}

	/**
	 * Every attribute maps to one scale instance holding base 1.0 plus the summed modifiers, so
	 * this is the size the mod left.
	 */
	private static double scale(class_1309 entity) {
		return entity.method_5996(class_5134.field_47760).method_6194();
	}

	/**
	 * True while the ray's end tick is above the manager's counter; the counter rises by one per
	 * host.tick step, so cooldowns are counted in ticks.
	 */
	private boolean coolingDown() {
		return host.player.method_7357().method_7904(ray);
	}

	/**
	 * Gives empty when the component lacks the flag, but throws NullPointerException when the
	 * stack has no such component yet, so it is read only after B has been pressed.
	 */
	private Optional<Boolean> shrinkMode() {
		return ray.method_58694(class_9334.field_49628).method_57463().method_10577("shrink_mode");
	}

	/**
	 * Throws IndexOutOfBoundsException when the player has received no message.
	 */
	private class_1657.Message lastMessage() {
		return host.player.messages.get(host.player.messages.size() - 1);
	}

	@Test
	void modStartRegistersItemPayloadsReceiversAndTabEntry() {
		// This is the same key the host uses for its RAY: the mod id from fabric.mod.json as
		// namespace and lanrato as path.
		class_1792 item = class_7923.field_41178.get(class_2960.method_60655("giga-growth-ray-4cgvwbhz", "lanrato"));
		assertInstanceOf(GigaGrowthRayItem.class, item);
		// Item settings default to 64, so 1 means the mod capped the stack.
		assertEquals(1, item.maxCount);
		for (var id : List.of(SelfTargetPayload.ID, ToggleShrinkModePayload.ID)) {
			assertTrue(PayloadTypeRegistry.playC2S().codecs.containsKey(id));
			assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(id));
		}
		// tab() replays every listener of that tab into fresh entries, so the list holds all the
		// mod adds there, and that is only the ray.
		assertEquals(List.of(item), ExampleHost.tab());
	}

	@Test
	void clientStartBindsRAndBAndRegistersTheTick() {
		// 82 and 66 are the key codes of R and B; each entry is code, resolved name and resolved
		// category, in registration order.
		assertEquals(List.of(
				"82 Grow or Shrink Yourself, Giga Growth Ray",
				"66 Switch Grow/Shrink Mode, Giga Growth Ray"),
			KeyBindingHelper.BINDINGS.stream().map(b -> b.code + " " + ExampleHost.LANG.get(b.translationKey) + ", " + ExampleHost.LANG.get(b.category)).toList());
		// host.key only counts a press and then ticks, so this listener is the one client hook
		// that can react to R and B.
		assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
	}

	@Test
	void firingGrowsTheNearerMobOnTheLine() {
		// Both stand on the z axis in front of the player's eye, at 5 and 10 blocks.
		class_1309 near = mob(5), far = mob(10);
		assertTrue(host.use());
		assertEquals(1.5, scale(near));
		assertEquals(1.0, scale(far));
		assertEquals(List.of("fire pitch 1.5", "resize pitch 0.5"), host.server.sounds);
		// particles sums the count of every spawn call in the server world, so 20 may come from
		// one call or from several.
		assertEquals(20, host.server.particles);
		assertTrue(coolingDown());
	}

	@Test
	void rayMissesTheDeadAndWhatIsOffTheLineBehindOrBeyond32ButStillCoolsDown() {
		// Each target fails one condition: dead is nearest on the line but not alive, behind is at
		// negative z, beyond is 40 away, and offLine is 3 blocks to the side.
		class_1309 dead = mob(3), behind = mob(-5), beyond = mob(40), offLine = new class_1309(host.server, 3, 0, 5, 0.6f, 1.8f);
		dead.alive = false;
		host.use();
		for (class_1309 entity : List.of(dead, behind, beyond, offLine, host.player)) {
			assertEquals(1.0, scale(entity));
		}
		assertEquals(0, host.server.particles);
		// A missed shot still sets a 5-tick cooldown: end tick 0 + 5 = 5 is still above the
		// counter at 4, but not above it at 5.
		host.tick(4);
		assertTrue(coolingDown());
		host.tick(1);
		assertFalse(coolingDown());
	}

	@Test
	void clientSideCallOnlyPlaysTheFireSoundAndCoolsDown() {
		class_1309 target = mob(5);
		// Only the client-world call is made, without host.use, so no size change or server sound
		// can follow.
		GigaGrowthRay.GigaGrowthRay_ITEM.method_7836(host.client, host.player, class_1268.MAIN_HAND);
		assertEquals(1.0, scale(target));
		assertEquals(List.of("fire pitch 1.5"), host.client.sounds);
		assertTrue(coolingDown());
	}

	@Test
	void growthStopsAtTenWithTheResistanceSound() {
		class_1309 target = mob(5);
		// tick(5) clears the 5-tick cooldown between shots; at 0.5 a shot, 18 shots take 1.0 to
		// 10.0, so the 19th meets the cap and plays resist.
		for (int shot = 0; shot < 19; shot++) {
			host.use();
			host.tick(5);
		}
		assertEquals(10.0, scale(target));
		assertEquals(List.of("fire pitch 1.5", "resist pitch 0.5"), host.server.sounds.subList(host.server.sounds.size() - 2, host.server.sounds.size()));
	}

	@Test
	void shrinkModeStopsAtOneFifthWithTheResistanceSound() {
		class_1309 target = mob(5);
		host.key(66);
		host.use();
		assertEquals(0.5, scale(target));
		assertTrue(host.server.sounds.contains("resize pitch 1.5"));
		host.tick(5);
		host.use();
		// The second shot stops at the 0.2 floor instead of 0.0; the tolerance covers the double
		// sum of base and modifier, which can land next to 0.2.
		assertEquals(0.2, scale(target), 1e-9);
		host.tick(5);
		host.use();
		assertEquals(0.2, scale(target), 1e-9);
		assertEquals("resist pitch 0.5", host.server.sounds.get(host.server.sounds.size() - 1));
	}

	@Test
	void keyRGrowsTheHolderOncePerPressAndCoolsDownForTen() {
		host.key(82);
		assertEquals(1.5, scale(host.player));
		// A packet sent past the client's cooldown gate changes nothing on the server.
		ClientPlayNetworking.send(new SelfTargetPayload());
		// Runs only the server, with no client listener and no cooldown step.
		host.minecraftServer.tick();
		assertEquals(1.5, scale(host.player));
		// R set a 10-tick cooldown: the key's own tick plus 8 makes 9, so it is still cooling; the
		// 10th tick ends it.
		host.tick(8);
		assertTrue(coolingDown());
		host.tick(1);
		assertFalse(coolingDown());
		// A tick with no new press leaves the size unchanged, so each press grows the holder once.
		host.tick(1);
		assertEquals(1.5, scale(host.player));
	}

	@Test
	void keyBFlipsTheModeOnEveryPressWithSoundAndOverlayMessage() {
		host.key(66);
		assertEquals(Optional.of(true), shrinkMode());
		// Index 0 works because a new host starts with an empty sound log.
		assertEquals("toggle pitch 1.6", host.server.sounds.get(0));
		assertEquals("Mode: Shrink", ExampleHost.text(lastMessage().text()));
		assertTrue(lastMessage().overlay());
		host.key(82);
		assertEquals(0.5, scale(host.player));
		host.key(66);
		assertEquals(Optional.of(false), shrinkMode());
		// The toggle pitch tells the modes apart: 1.6 going into shrink, 0.8 going back to grow.
		assertEquals("toggle pitch 0.8", host.server.sounds.get(host.server.sounds.size() - 1));
		assertEquals("Mode: Grow", ExampleHost.text(lastMessage().text()));
	}

	@Test
	void keysSendNothingWithoutTheRayOrDuringCooldownAndFindItInTheOffHand() {
		// A stack with a null item matches no item, so neither hand holds the ray.
		host.player.mainHand = new class_1799(null);
		host.key(82);
		host.key(66);
		assertEquals(1.0, scale(host.player));
		// No component on the ray means B changed nothing.
		assertNull(ray.method_58694(class_9334.field_49628));
		host.player.offHand = ray;
		host.key(82);
		assertEquals(1.5, scale(host.player));
		// Only one tick has passed since the last R, so the cooldown blocks this press.
		host.key(82);
		assertEquals(1.5, scale(host.player));
		// B still switches the mode two ticks into R's cooldown, so the cooldown blocks R but not
		// B.
		host.key(66);
		assertEquals(Optional.of(true), shrinkMode());
	}

	@Test
	void tooltipResolvesFiveLinesAndFollowsTheMode() {
		assertEquals(List.of(
				"Right-click to fire at a creature and change its size",
				"Press R to grow or shrink yourself",
				"Press B to switch between grow and shrink mode",
				"Size goes from 0.2x up to 10x",
				"Mode: Grow"),
			host.tooltip());
		host.key(66);
		assertEquals("Mode: Shrink", host.tooltip().get(4));
	}
}
