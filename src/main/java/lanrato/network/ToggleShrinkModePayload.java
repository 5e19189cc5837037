/*
 * Declares an empty marker record. Its meaning comes entirely from the namespaced ID that
 * method_56479 reports, and it is paired with a codec that needs no data.
 */
package lanrato.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Empty payload for toggling shrink mode.
 */
public record ToggleShrinkModePayload() implements class_8710 {

    public static final class_8710.class_9154<ToggleShrinkModePayload> ID = new class_8710.class_9154<>(
            class_2960.method_60655("giga-growth-ray-4cgvwbhz", "toggle_shrink_mode")
    );

    /**
     * This codec wraps a single instance. Since the record has no components, any payload it
     * yields is equal to every other ToggleShrinkModePayload.
     */
    public static final class_9139<class_9129, ToggleShrinkModePayload> CODEC =
            class_9139.method_56431(new ToggleShrinkModePayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
