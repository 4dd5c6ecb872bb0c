// Stand-in for Minecraft's Registries (net.minecraft.registry.Registries): the four the mod registers into.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2370<>();
    public static final class_2378<class_1792> field_41178 = new class_2370<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>();
}
