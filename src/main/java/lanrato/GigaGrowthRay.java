/*
 * Sets up the common side of the mod: it registers the ray item, declares two client-to-server
 * payload types and installs receivers that act only when the sending player holds the ray.
 * GigaGrowthRay_ITEM is assigned early in onInitialize. Both receivers, the client key handler and
 * GigaGrowthRayItem read it later, so they all depend on this initializer having run first. The
 * receivers hand the actual size and mode changes to static methods on GigaGrowthRayItem.
 */
package lanrato;

import lanrato.item.GigaGrowthRayItem;
import lanrato.network.SelfTargetPayload;
import lanrato.network.ToggleShrinkModePayload;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GigaGrowthRay implements ModInitializer {
	/**
	 * Used as the logger name and the registry namespace. The other files also use it in
	 * translation keys and the scale modifier id.
	 */
	public static final String MOD_ID = "giga-growth-ray-4cgvwbhz";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    // The registered GigaGrowthRay item
	public static class_1792 GigaGrowthRay_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Giga Growth Ray Mod!");
        
        // Register the GigaGrowthRay item
        class_2960 itemId = class_2960.method_60655(MOD_ID, "lanrato");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// The settings cap the stack size at 1 and carry the registry key. registerItem builds the
		// item from them, stores it under that key and returns the registered instance.
		GigaGrowthRay_ITEM = registerItem(
			itemKey,
			settings -> new GigaGrowthRayItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

        // Register networking payloads
        PayloadTypeRegistry.playC2S().register(SelfTargetPayload.ID, SelfTargetPayload.CODEC);
        // Both payload types are declared here, before the receivers below that listen on the same
        // ids.
        PayloadTypeRegistry.playC2S().register(ToggleShrinkModePayload.ID, ToggleShrinkModePayload.CODEC);
        
        // Register server-side payload receiver for self-targeting
        ServerPlayNetworking.registerGlobalReceiver(SelfTargetPayload.ID, (payload, context) -> {
            // The work is queued on the server's executor, so the player and the hand stacks are
            // read inside that server task rather than directly in the receive callback.
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (player != null) {
                    // Check if player is holding the gun
                    class_1799 mainHand = player.method_6047();
                    class_1799 offHand = player.method_6079();
                    class_1799 heldStack = null;
                    
                    // The main hand wins when both hands hold the ray. The off hand is only a
                    // fallback.
                    if (mainHand.method_31574(GigaGrowthRay_ITEM)) {
                        heldStack = mainHand;
                    } else if (offHand.method_31574(GigaGrowthRay_ITEM)) {
                        heldStack = offHand;
                    }
                    
                    // The server repeats the client's hold and cooldown check instead of relying
                    // on the payload, so a self-shot on cooldown does nothing. After firing it
                    // sets a cooldown of 10, twice the 5 set by an aimed shot.
                    if (heldStack != null && !player.method_7357().method_7904(heldStack)) {
                        GigaGrowthRayItem.applyGrowthToSelf(player);
                        player.method_7357().method_62835(heldStack, 10);
                    }
                }
            });
        });
        
        // Register server-side payload receiver for mode toggle
        ServerPlayNetworking.registerGlobalReceiver(ToggleShrinkModePayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3222 player = context.player();
                if (player != null) {
                    // Check if player is holding the gun
                    class_1799 mainHand = player.method_6047();
                    class_1799 offHand = player.method_6079();
                    class_1799 heldStack = null;
                    
                    if (mainHand.method_31574(GigaGrowthRay_ITEM)) {
                        heldStack = mainHand;
                    } else if (offHand.method_31574(GigaGrowthRay_ITEM)) {
                        heldStack = offHand;
                    }
                    
                    // Unlike self-targeting, toggling has no cooldown check, so every received
                    // payload flips the mode once while the ray is held.
                    if (heldStack != null) {
                        GigaGrowthRayItem.toggleShrinkMode(heldStack, player);
                    }
                }
            });
        });
        
        // Add gun to creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            // Adds the item to the entry list of one creative group whenever that group's entries
            // are built.
            entries.method_45421(GigaGrowthRay_ITEM);
        });
    }

    /**
     * Applies the key to the settings, builds the item with them, registers it under that key and
     * returns the registered instance.
     */
    private static <T extends class_1792> T registerItem(
        class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings
	) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
