// Stand-in for Minecraft's RegistryWrapper (net.minecraft.registry.RegistryWrapper); the host passes no lookup.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
