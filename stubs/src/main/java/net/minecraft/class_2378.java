// Stand-in for Minecraft's Registry (net.minecraft.registry.Registry).
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_2378<T> {
    @Nullable
    class_2960 method_10221(T value);

    @Nullable
    T method_10223(@Nullable class_2960 id);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }
}
