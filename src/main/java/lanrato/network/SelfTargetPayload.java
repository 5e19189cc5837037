/*
 * Defines a field-less record whose only content is its identity: a fixed namespaced ID and a
 * codec built around one shared instance.
 */
package lanrato.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Empty payload signalling that the held item should target the player.
 */
public record SelfTargetPayload() implements class_8710 {
    
    public static final class_8710.class_9154<SelfTargetPayload> ID = new class_8710.class_9154<>(
        class_2960.method_60655("giga-growth-ray-4cgvwbhz", "self_target")
    );
    
    /**
     * The codec wraps one prebuilt instance. Because the record has no components, all its
     * instances compare equal, so no data needs to be carried.
     */
    public static final class_9139<class_9129, SelfTargetPayload> CODEC = 
        class_9139.method_56431(new SelfTargetPayload());
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
