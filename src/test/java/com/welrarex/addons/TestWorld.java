package com.welrarex.addons;

import net.fabricmc.loader.Launcher;
import net.minecraft.*;

/**
 * A fresh stand-in world with a player in it, the mod loaded once through the launcher as the game loads it.
 */
public final class TestWorld {
    public static final class_2350 DOWN = class_2350.field_11033, UP = class_2350.field_11036, NORTH = class_2350.field_11043,
            SOUTH = class_2350.field_11035, WEST = class_2350.field_11039, EAST = class_2350.field_11034;

    static {
        try {
            Launcher.load();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final class_3218 world = new class_3218(7);
    public final class_3222 player = new class_3222(world, new class_243(0.5, 1, 0.5));

    /** The player holds the stack and right-clicks the side of pos at the hit point, given relative to pos. */
    public class_1269 use(class_1799 stack, class_2338 pos, class_2350 side, double x, double y, double z) {
        player.method_31548().method_5447(player.method_31548().field_7545, stack);
        return player.interactBlock(new class_3965(new class_243(pos.method_10263() + x, pos.method_10264() + y, pos.method_10260() + z), side, pos, false));
    }

    /** A click on the middle of that face. */
    public class_1269 use(class_1799 stack, class_2338 pos, class_2350 side) {
        return use(stack, pos, side, 0.5 + side.method_10148() * 0.5, 0.5 + side.method_10164() * 0.5, 0.5 + side.method_10165() * 0.5);
    }

    /** The player, sneaking, places the block's item into the empty (replaceable) pos, clicking its given face. */
    public class_2680 place(class_1935 block, class_2338 pos, class_2350 side) {
        player.sneaking = true;
        use(new class_1799(block), pos, side);
        player.sneaking = false;
        return state(pos);
    }

    public void set(class_2338 pos, class_2248 block) {
        world.method_8501(pos, block.method_9564());
    }

    public class_2680 state(class_2338 pos) {
        return world.method_8320(pos);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_2586> T entity(class_2338 pos) {
        return (T) world.method_8321(pos);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /** Saves the block entity at pos, drops it and loads the save into the one the world makes anew. */
    public <T extends class_2586> T reload(class_2338 pos) {
        class_2487 saved = world.method_8321(pos).method_38244(null);
        world.method_8544(pos);
        T loaded = entity(pos);
        loaded.method_58690(saved, null);
        return loaded;
    }
}
