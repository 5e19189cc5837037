/*
 * Handles client-side input: it registers two key bindings and, at the end of every client tick,
 * turns their presses into payloads for the server, but only while the player holds the ray. A
 * self-target press is also dropped while the held ray is on cooldown, so the client does not send
 * shots the server would ignore. The server still makes its own check. Neither binding changes
 * anything locally; every effect comes from the server receivers in GigaGrowthRay.
 */
package lanrato;

import lanrato.network.SelfTargetPayload;
import lanrato.network.ToggleShrinkModePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class GigaGrowthRayClient implements ClientModInitializer {
    
    /**
     * Both bindings are assigned once in onInitializeClient. The tick handler registered there
     * reads them and assumes they are non-null.
     */
    private static class_304 SELF_TARGET_KEY;
    private static class_304 SHRINK_MODE_KEY;
    
    @Override
    public void onInitializeClient() {
        GigaGrowthRay.LOGGER.info("Giga Growth Ray Mod Client Initializer loaded.");
        
        // Register keybindings
        SELF_TARGET_KEY = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.giga-growth-ray-4cgvwbhz.self_target",
                class_3675.class_307.field_1668,
                82, // R
                "category.giga-growth-ray-4cgvwbhz.controls"
            )
        );
        
        SHRINK_MODE_KEY = KeyBindingHelper.registerKeyBinding(
            new class_304(
                "key.giga-growth-ray-4cgvwbhz.toggle_shrink_mode",
                class_3675.class_307.field_1668,
                66, // B
                "category.giga-growth-ray-4cgvwbhz.controls"
            )
        );
        
        // Register client tick for handling key presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Without a client player there are no hands to check, so presses of both keys are
            // ignored, for example before a world is joined.
            if (client.field_1724 != null) {
                // Check for self-target key press
                if (SELF_TARGET_KEY.method_1436()) {
                    // Check if player is holding the gun
                    class_1799 mainHand = client.field_1724.method_6047();
                    class_1799 offHand = client.field_1724.method_6079();
                    class_1799 heldStack = null;
                    
                    // Same hand order as the server receivers: the main hand first, the off hand
                    // only as a fallback.
                    if (mainHand.method_31574(GigaGrowthRay.GigaGrowthRay_ITEM)) {
                        heldStack = mainHand;
                    } else if (offHand.method_31574(GigaGrowthRay.GigaGrowthRay_ITEM)) {
                        heldStack = offHand;
                    }
                    
                    // Only send if the gun is not on cooldown
                    if (heldStack != null && !client.field_1724.method_7357().method_7904(heldStack)) {
                        // Send packet to server to grow self
                        ClientPlayNetworking.send(new SelfTargetPayload());
                    }
                }
                
                // Check for shrink mode toggle key press
                if (SHRINK_MODE_KEY.method_1436()) {
                    class_1799 mainHand = client.field_1724.method_6047();
                    class_1799 offHand = client.field_1724.method_6079();
                    class_1799 heldStack = null;
                    
                    if (mainHand.method_31574(GigaGrowthRay.GigaGrowthRay_ITEM)) {
                        heldStack = mainHand;
                    } else if (offHand.method_31574(GigaGrowthRay.GigaGrowthRay_ITEM)) {
                        heldStack = offHand;
                    }
                    
                    // This key has no cooldown gate. Each press detected while the ray is held
                    // sends one toggle payload.
                    if (heldStack != null) {
                        // Send packet to server to toggle mode
                        ClientPlayNetworking.send(new ToggleShrinkModePayload());
                    }
                }
            }
        });
    }
}
