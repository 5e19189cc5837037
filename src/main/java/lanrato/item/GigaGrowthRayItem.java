/*
 * Implements the ray itself: an aimed shot that grows or shrinks the nearest living entity along
 * the player's line of sight, a self-shot, a per-stack mode flag and a tooltip. Both size effects
 * work through a single attribute modifier keyed by SCALE_MODIFIER_ID. Each shot reads it, removes
 * it and re-adds it with a new amount, so repeated shots build up on one modifier instead of
 * stacking many. The mode is stored in the stack's custom data under "shrink_mode":
 * toggleShrinkMode writes it and isShrinkMode reads it, defaulting to grow. Size changes happen
 * only with a server world.
 */
package lanrato.item;

import lanrato.GigaGrowthRay;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GigaGrowthRayItem extends class_1792 {
    
    // Identifier for the scale attribute modifier
    public static final class_2960 SCALE_MODIFIER_ID = class_2960.method_60655(GigaGrowthRay.MOD_ID, "growth_ray_scale");
    // Amount to add to scale per shot (can adjust for balance)
    public static final double SCALE_INCREMENT = 0.5;
    // Maximum scale (2.0 = double size, 3.0 = triple size)
    public static final double MAX_SCALE = 10.0;
    // Minimum scale (0.2 = 1/5 normal size)
    public static final double MIN_SCALE = 0.2;
    // Maximum targeting distance
    public static final double RAY_DISTANCE = 32.0;
    
    public GigaGrowthRayItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // Check shrink mode
        boolean shrinkMode = isShrinkMode(stack);
        
        // Always play sound effect
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                         class_3417.field_14703, class_3419.field_15248, 0.5f, 1.5f);
        
        // The sound above plays on both client and server. Targeting and scaling run only when the
        // world is not a client world, which is why the world can be cast to the server world
        // class here.
        if (!world.field_9236) {
            class_1309 target = findTargetEntity(world, user);
            if (target != null) {
                if (shrinkMode) {
                    applyShrink(target, (class_3218) world);
                } else {
                    applyGrowth(target, (class_3218) world);
                }
                // A hit and a miss both set a cooldown of 5 and return the same result, so a miss
                // still uses up a shot.
                user.method_7357().method_62835(stack, 5);
                return class_1269.field_5812;
            }
        }
        
        // Reached on the client, and on the server when nothing was hit.
        user.method_7357().method_62835(stack, 5);
        return class_1269.field_5812;
    }
    
    /**
     * Returns the closest living entity, other than the user, whose box is crossed by the 32-unit
     * ray from the eyes, or null if there is none. The candidate list comes from a box: the user's
     * own box stretched along the look vector and grown by 1 on every side. This narrows the
     * entities cheaply before the exact ray tests below.
     */
    private class_1309 findTargetEntity(class_1937 world, class_1657 player) {
        // Get player's eye position and look direction
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0F);
        class_243 endPos = eyePos.method_1019(lookVec.method_1021(RAY_DISTANCE));
        
        // Create search box for entities
        class_238 searchBox = player.method_5829()
            .method_18804(lookVec.method_1021(RAY_DISTANCE))
            .method_1014(1.0);
        
        // Find entities in the search box
        Predicate<class_1297> predicate = (entity) -> {
            return entity instanceof class_1309 && entity != player && entity.method_5805();
        };
        
        List<class_1297> entities = world.method_8333(player, searchBox, predicate);
        
        // Find the closest entity along the ray
        class_1309 closestEntity = null;
        double closestDistance = RAY_DISTANCE;
        
        for (class_1297 entity : entities) {
            // Check if the ray intersects the entity's bounding box
            class_238 entityBox = entity.method_5829().method_1014(0.3);
            // The clip result is empty when the segment from the eyes to endPos misses the widened
            // box.
            Optional<class_243> hitPos = entityBox.method_992(eyePos, endPos);
            
            if (hitPos.isPresent()) {
                double distance = eyePos.method_1022(hitPos.get());
                // closestDistance starts at RAY_DISTANCE and the test is strictly less-than, so
                // the nearest hit wins and an equally distant later entity never replaces an
                // earlier one.
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closestEntity = (class_1309) entity;
                }
            }
        }
        
        return closestEntity;
    }
    
    private static boolean isShrinkMode(class_1799 stack) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        if (data == null) {
            return false; // Default to grow mode
        }
        class_2487 nbt = data.method_57463();
        // A missing key also reads as false, so a stack that has custom data but no flag is still
        // in grow mode.
        return nbt.method_10577("shrink_mode").orElse(false);
    }
    
    /**
     * Raises the target by one increment while its scale attribute is below MAX_SCALE, and
     * otherwise only plays the resistance sound. Entities without the scale attribute are left
     * unchanged and make no sound.
     */
    public static void applyGrowth(class_1309 target, class_3218 world) {
        class_1324 scaleAttribute = target.method_5996(class_5134.field_47760);
        if (scaleAttribute != null) {
            double currentScale = scaleAttribute.method_6194();
            
            // Check if this entity can still grow
            if (currentScale < MAX_SCALE) {
                // Get current modifier value if it exists
                class_1322 existingModifier = scaleAttribute.method_6199(SCALE_MODIFIER_ID);
                double currentModifierValue = 0.0;
                
                if (existingModifier != null) {
                    // Get the current modifier amount and remove it
                    currentModifierValue = existingModifier.comp_2449();
                    // Removed first because the new modifier reuses the same id. This keeps
                    // exactly one modifier from this ray on the attribute.
                    scaleAttribute.method_6200(SCALE_MODIFIER_ID);
                }
                
                // Add to the existing modifier value (cap to prevent overgrowth)
                double newModifierValue = Math.min(currentModifierValue + SCALE_INCREMENT, MAX_SCALE - 1.0);
                
                class_1322 newModifier = new class_1322(
                    SCALE_MODIFIER_ID,
                    newModifierValue,
                    class_1322.class_1323.field_6328
                );
                
                // Apply the new modifier
                scaleAttribute.method_26837(newModifier);
                
                // Growth sound effect (lower pitch = growing)
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                 class_3417.field_14709, class_3419.field_15248, 0.7f, 0.5f);
                
                // Add particle effects
                for (int i = 0; i < 20; i++) {
                    // Twenty particles are placed at random within the target's width on each
                    // horizontal axis and over its height. Each is spawned with a count of 1 and
                    // no spread or speed.
                    double offsetX = (world.field_9229.method_43058() - 0.5) * 2.0 * target.method_17681();
                    double offsetY = world.field_9229.method_43058() * target.method_17682();
                    double offsetZ = (world.field_9229.method_43058() - 0.5) * 2.0 * target.method_17681();
                    world.method_65096(class_2398.field_11211,
                                      target.method_23317() + offsetX,
                                      target.method_23318() + offsetY,
                                      target.method_23321() + offsetZ,
                                      1, 0.0, 0.0, 0.0, 0.0);
                }
            } else {
                // Entity is at max size - play resistance sound
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                 class_3417.field_14624.comp_349(), class_3419.field_15248, 0.5f, 0.5f);
            }
        }
    }
    
    /**
     * Mirrors applyGrowth in the other direction: it lowers the same modifier by one increment
     * while the attribute's value is above MIN_SCALE. The modifier is floored at MIN_SCALE - 1.0 =
     * -0.8.
     */
    public static void applyShrink(class_1309 target, class_3218 world) {
        class_1324 scaleAttribute = target.method_5996(class_5134.field_47760);
        if (scaleAttribute != null) {
            double currentScale = scaleAttribute.method_6194();
            
            // Check if this entity can still shrink
            if (currentScale > MIN_SCALE) {
                // Get current modifier value if it exists
                class_1322 existingModifier = scaleAttribute.method_6199(SCALE_MODIFIER_ID);
                double currentModifierValue = 0.0;
                
                if (existingModifier != null) {
                    // Get the current modifier amount and remove it
                    currentModifierValue = existingModifier.comp_2449();
                    scaleAttribute.method_6200(SCALE_MODIFIER_ID);
                }
                
                // Subtract from the existing modifier value (cap to prevent overshrinking)
                double newModifierValue = Math.max(currentModifierValue - SCALE_INCREMENT, MIN_SCALE - 1.0);
                
                class_1322 newModifier = new class_1322(
                    SCALE_MODIFIER_ID,
                    newModifierValue,
                    class_1322.class_1323.field_6328
                );
                
                // Apply the new modifier
                scaleAttribute.method_26837(newModifier);
                
                // Shrink sound effect (higher pitch = shrinking)
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                 class_3417.field_14709, class_3419.field_15248, 0.7f, 1.5f);
                
                // Add particle effects
                for (int i = 0; i < 20; i++) {
                    double offsetX = (world.field_9229.method_43058() - 0.5) * 2.0 * target.method_17681();
                    double offsetY = world.field_9229.method_43058() * target.method_17682();
                    double offsetZ = (world.field_9229.method_43058() - 0.5) * 2.0 * target.method_17681();
                    world.method_65096(class_2398.field_11211,
                                      target.method_23317() + offsetX,
                                      target.method_23318() + offsetY,
                                      target.method_23321() + offsetZ,
                                      1, 0.0, 0.0, 0.0, 0.0);
                }
            } else {
                // Entity is at min size - play resistance sound
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                 class_3417.field_14624.comp_349(), class_3419.field_15248, 0.5f, 0.5f);
            }
        }
    }
    
    /**
     * Fires at the player's own body, using whichever hand holds the ray (main hand first) and the
     * mode stored on that stack. It does nothing when the player's world is not a server world or
     * when neither hand holds the ray.
     */
    public static void applyGrowthToSelf(class_1657 player) {
        if (player.method_37908() instanceof class_3218) {
            class_3218 serverWorld = (class_3218) player.method_37908();
            // Find which hand has the gun
            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();
            class_1799 heldStack = null;
            
            if (mainHand.method_31574(GigaGrowthRay.GigaGrowthRay_ITEM)) {
                heldStack = mainHand;
            } else if (offHand.method_31574(GigaGrowthRay.GigaGrowthRay_ITEM)) {
                heldStack = offHand;
            }
            
            if (heldStack != null) {
                if (isShrinkMode(heldStack)) {
                    applyShrink(player, serverWorld);
                } else {
                    applyGrowth(player, serverWorld);
                }
            }
        }
    }
    
    /**
     * Flips the "shrink_mode" flag, stores the compound back as a new custom data component and
     * gives the player feedback. The compound starts from the stack's existing data, or an empty
     * one when there is none, so other keys already stored there are written back along with the
     * flag.
     */
    public static void toggleShrinkMode(class_1799 stack, class_1657 player) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = (data != null) ? data.method_57463().method_10553() : new class_2487();
        
        boolean enabled = nbt.method_10577("shrink_mode").orElse(false);
        nbt.method_10556("shrink_mode", !enabled);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        
        class_1937 world = player.method_37908();
        // !enabled is the new state. Entering shrink mode plays pitch 1.6 and shows the shrink
        // message; returning to grow plays 0.8 and shows the grow message.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14776.comp_349(), class_3419.field_15248, 0.5f, !enabled ? 1.6f : 0.8f);
        player.method_7353(class_2561.method_43471(!enabled ? "message.giga-growth-ray-4cgvwbhz.mode.shrink" : "message.giga-growth-ray-4cgvwbhz.mode.grow")
                .method_27692(!enabled ? class_124.field_1075 : class_124.field_1060), true);
    }
    
    /**
     * Adds four fixed tooltip lines, then the current mode, using the same message keys and colors
     * as the toggle feedback in toggleShrinkMode.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
                           Consumer<class_2561> textConsumer, class_1836 type) {
        // Add tooltip lines
        textConsumer.accept(class_2561.method_43471("item.giga-growth-ray-4cgvwbhz.lanrato.tooltip")
            .method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.giga-growth-ray-4cgvwbhz.lanrato.tooltip2")
            .method_27692(class_124.field_1054));
        textConsumer.accept(class_2561.method_43471("item.giga-growth-ray-4cgvwbhz.lanrato.tooltip3")
            .method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.giga-growth-ray-4cgvwbhz.lanrato.tooltip4")
            .method_27692(class_124.field_1075));
        
        // Show current mode
        boolean shrink = isShrinkMode(stack);
        textConsumer.accept(class_2561.method_43471(shrink ? "message.giga-growth-ray-4cgvwbhz.mode.shrink" : "message.giga-growth-ray-4cgvwbhz.mode.grow")
            .method_27692(shrink ? class_124.field_1075 : class_124.field_1060));
    }
}
