// Stand-in for the Fabric Loader and the game: loads the mod from fabric.mod.json, then plays one player from standard input.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class ExampleHost {
	public static final Map<String, String> LANG = new HashMap<>();
	private static final class_1792 RAY;
	public final class_3218 server = new class_3218();
	public final class_1937 client = new class_1937(true);
	public final MinecraftServer minecraftServer = new MinecraftServer();
	public final class_310 game = new class_310();
	/**
	 * This one player is both the client's player and the server player behind the connection. The
	 * two sides therefore share one cooldown manager and one pair of hands, unlike Minecraft,
	 * which keeps a separate player object on each side.
	 */
	public final class_3222 player = new class_3222(server, 0, 0, 0);

	static {
		try {
			JsonObject mod = read("fabric.mod.json");
			String id = mod.get("id").getAsString();
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			for (JsonElement name : entrypoints.getAsJsonArray("main")) {
				((ModInitializer) create(name)).onInitialize();
			}
			for (JsonElement name : entrypoints.getAsJsonArray("client")) {
				((ClientModInitializer) create(name)).onInitializeClient();
			}
			read("assets/" + id + "/lang/en_us.json").entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
			RAY = class_7923.field_41178.get(class_2960.method_60655(id, "lanrato"));
		} catch (IOException | ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public ExampleHost() {
		player.mainHand = new class_1799(RAY);
		game.field_1724 = player;
		ClientPlayNetworking.connection = new ServerPlayNetworking.Context(minecraftServer, player);
	}

	private static JsonObject read(String path) throws IOException {
		try (Reader in = new InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		}
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}

	public static String text(class_2561 text) {
		return LANG.getOrDefault(text.key, text.key);
	}

	public static List<class_1792> tab() {
		ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}

	// Right-click with the main hand: the client's call, then the server's, unless the ray is cooling down.
	public boolean use() {
		// Only the main hand is tried, and the server side is called directly rather than by
		// packet, unlike Minecraft, whose right-click goes on to the off hand.
		if (!player.mainHand.method_31574(RAY) || player.method_7357().method_7904(player.mainHand)) {
			return false;
		}
		RAY.method_7836(client, player, class_1268.MAIN_HAND);
		RAY.method_7836(server, player, class_1268.MAIN_HAND);
		return true;
	}

	public void key(int code) {
		KeyBindingHelper.press(code);
		tick(1);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			// Client listeners, the server tick and the cooldown step run one after another on one
			// thread, where Minecraft ticks client and server on separate threads.
			ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(game));
			minecraftServer.tick();
			player.method_7357().tick();
		}
	}

	public List<String> tooltip() {
		List<String> lines = new ArrayList<>();
		RAY.method_67187(player.mainHand, null, null, line -> lines.add(text(line)), null);
		return lines;
	}

	private void report() {
		client.sounds.forEach(sound -> System.out.println("  client sound: " + sound));
		server.sounds.forEach(sound -> System.out.println("  server sound: " + sound));
		if (server.particles > 0) {
			System.out.println("  particles: " + server.particles);
		}
		player.messages.forEach(m -> System.out.println("  " + (m.overlay() ? "overlay" : "chat") + ": " + text(m.text())));
		client.sounds.clear();
		server.sounds.clear();
		server.particles = 0;
		player.messages.clear();
		for (class_1297 entity : server.entities) {
			System.out.printf("  %s at %s %s %s: scale %s%n", entity == player ? "player" : "mob", entity.x, entity.y, entity.z,
				((class_1309) entity).method_5996(class_5134.field_47760).method_6194());
		}
		System.out.println("  ray " + (player.method_7357().method_7904(player.mainHand) ? "cooling down" : "ready"));
	}

	public static void main(String[] args) throws IOException {
		ExampleHost host = new ExampleHost();
		for (class_1792 item : tab()) {
			System.out.println("Creative tab: " + LANG.get("item." + item.key.id().namespace() + "." + item.key.id().path()));
		}
		for (class_304 binding : KeyBindingHelper.BINDINGS) {
			System.out.println("Key " + binding.code + ": " + LANG.get(binding.translationKey) + " [" + LANG.get(binding.category) + "]");
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			try {
				switch (words[0]) {
					case "mob" -> new class_1309(host.server, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), 0.6f, 1.8f);
					case "use" -> System.out.println(host.use() ? "  fired" : "  not fired: no ray in hand or cooling down");
					case "key" -> host.key(Integer.parseInt(words[1]));
					case "tick" -> host.tick(Integer.parseInt(words[1]));
					case "tooltip" -> host.tooltip().forEach(tooltipLine -> System.out.println("  " + tooltipLine));
					default -> {
						System.out.println("  unknown command; use: mob X Y Z, use, key CODE, tick N, tooltip");
						continue;
					}
				}
			} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
				System.out.println("  bad or missing number: " + line.trim());
				continue;
			}
			host.report();
		}
	}
}
