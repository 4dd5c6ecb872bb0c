// Stand-in for Minecraft's SimpleRegistry (net.minecraft.registry.SimpleRegistry): a name may be taken once.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    void add(class_2960 id, T entry) {
        // A second id for the same object is accepted and replaces its reverse lookup; Minecraft
        // rejects duplicate values too.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        byId.put(id, entry);
        ids.put(entry, id);
    }

    @Override @Nullable public class_2960 method_10221(T value) { return ids.get(value); }
    @Override @Nullable public T method_10223(@Nullable class_2960 id) { return byId.get(id); }
}
