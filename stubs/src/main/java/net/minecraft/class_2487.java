// Stand-in for Minecraft's NbtCompound (net.minecraft.nbt.NbtCompound): named ints, strings and compounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> entries = new HashMap<>();

    public void method_10569(String key, int value) { entries.put(key, value); }
    public int method_10550(String key) { return entries.get(key) instanceof Integer value ? value : 0; }
    public void method_10582(String key, String value) { entries.put(key, value); }
    public String method_10558(String key) { return entries.get(key) instanceof String value ? value : ""; }
    public void method_10566(String key, class_2487 value) { entries.put(key, value); }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 value ? value : new class_2487(); }
    public boolean method_10545(String key) { return entries.containsKey(key); }
}
