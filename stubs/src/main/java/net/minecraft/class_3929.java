// Stand-in for Minecraft's HandledScreens (net.minecraft.client.gui.screen.ingame.HandledScreens): a screen provider per handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Host side: what the client does on an open-screen message; null when no screen is registered. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_465<T> open(class_3917<T> type, int syncId, class_1661 playerInventory, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if (provider == null) return null;
        class_465<T> screen = provider.create(type.method_17390(syncId, playerInventory), playerInventory, title);
        screen.init(427, 240);
        return screen;
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
