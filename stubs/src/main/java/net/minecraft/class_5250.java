// Stand-in for Minecraft's MutableText (net.minecraft.text.MutableText).
package net.minecraft;

/**
 * Keeps only a key, which toString returns bare, unlike the game's MutableText, whose string shows
 * its content and siblings.
 */
public class class_5250 implements class_2561 {
    private final String key;

    class_5250(String key) { this.key = key; }

    @Override
    public String toString() { return key; }
}
