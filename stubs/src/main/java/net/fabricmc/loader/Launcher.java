// Stand-in for Fabric Loader's launcher: loads the mods that fabric.mod.json names, then runs one short example in a stand-in world.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3908;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.class_7923;

public final class Launcher {
    private Launcher() {}

    /** As Fabric Loader does: every mod's "main" entrypoints get onInitialize, then every "client" one onInitializeClient. */
    public static void load() throws Exception {
        Objects.requireNonNull(class_1802.field_8162, "the game's own blocks and items come first");
        List<JsonObject> mods = new ArrayList<>();
        // Every fabric.mod.json on the class path counts as a mod, with no dependency checks,
        // unlike Fabric Loader.
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    private static List<Object> entrypoints(JsonObject mod, String side) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        JsonObject all = mod.getAsJsonObject("entrypoints");
        if (all == null || !all.has(side)) return created;
        for (JsonElement name : all.getAsJsonArray(side)) {
            // Only plain class names with a public no-argument constructor work here; Fabric
            // Loader also accepts method or field references and entries that name a language
            // adapter.
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    /**
     * The example: a planter over farmland, fed seeds by a sequential hopper from items lying on it, and
     * triggered through two copper pipes from a redstone block; the player uses block items, the wrench
     * and the planter's screen, as in the game.
     */
    public static void main(String[] args) throws Exception {
        load();
        class_3218 world = new class_3218(1);
        class_3222 player = new class_3222(world, new class_243(0.5, 1, 3.5));
        world.method_8501(new class_2338(0, -1, 0), class_2246.field_10362.method_9564());
        world.method_8501(new class_2338(-1, 1, 0), class_2246.field_10566.method_9564());
        class_2338 planter = new class_2338(0, 1, 0), pipeA = new class_2338(1, 1, 0), pipeB = new class_2338(2, 1, 0);

        player.lookDirection = class_2350.field_11036;
        player.sneaking = true;
        use(player, "welrarex:planter", new class_2338(-1, 1, 0), class_2350.field_11034, 0, 1.5, 0.5);
        use(player, "welrarex:copper_pipe_reds", planter, class_2350.field_11034, 1, 1.5, 0.5);
        use(player, "welrarex:copper_pipe_reds", pipeA, class_2350.field_11034, 2, 1.5, 0.5);
        use(player, "welrarex:sequential_hopper", planter, class_2350.field_11036, 0.5, 2, 0.5);
        player.sneaking = false;
        use(player, "welrarex:nexus_wrench", pipeA, class_2350.field_11043, 1.05, 1.5, 0.2);
        use(player, "welrarex:nexus_wrench", pipeB, class_2350.field_11043, 2.95, 1.5, 0.2);
        world.method_8649(new net.minecraft.class_1542(world, 0.5, 3.2, 0.5, new class_1799(class_1802.field_8317, 3)));

        player.method_31548().method_5447(0, class_1799.field_8037);
        player.interactBlock(new class_3965(new class_243(0.5, 1.5, 0.2), class_2350.field_11043, planter, false));
        class_1703 handler = player.field_7512;
        player.method_31548().method_5447(8, new class_1799(class_1802.field_8609));
        handler.shiftClick(player, handler.field_7761.size() - 1);
        class_465<?> screen = class_3929.open(handler.method_17358(), handler.field_7763, player.method_31548(), ((class_3908) world.method_8321(planter)).method_5476());
        class_332 drawn = new class_332();
        screen.method_25394(drawn, 0, 0, 0);

        for (int tick = 0; tick < 30; tick++) world.tick();
        world.method_8501(new class_2338(3, 1, 0), class_2246.field_10002.method_9564());
        for (int tick = 0; tick < 5; tick++) world.tick();

        System.out.println("planter screen draws: " + drawn.drawn);
        for (class_2338 pos : List.of(pipeA, pipeB)) {
            System.out.println("pipe " + pos + ": " + world.method_8320(pos) + ", power " + world.method_49808(pos, class_2350.field_11039));
        }
        System.out.println("planter " + planter + ": " + world.method_8320(planter) + ", receives power: " + world.method_49803(planter));
        System.out.println("  contents: " + contents((net.minecraft.class_1263) world.method_8321(planter)));
        System.out.println("hopper above it: " + world.method_8320(planter.method_10084()) + ", contents: " + contents((net.minecraft.class_1263) world.method_8321(planter.method_10084())));
        System.out.println("items left on the hopper: " + world.itemsAt(planter.method_10086(2)));
        System.out.println("planted below the planter: " + world.method_8320(planter.method_10074()) + " on " + world.method_8320(planter.method_10069(0, -2, 0)));
    }

    /** The player holds one of the item in the selected slot and right-clicks the block's side at the hit point. */
    private static void use(class_3222 player, String item, class_2338 pos, class_2350 side, double x, double y, double z) {
        class_1792 held = class_7923.field_41178.method_10223(class_2960.method_60654(item));
        class_1661 inventory = player.method_31548();
        inventory.method_5447(inventory.field_7545, new class_1799(held));
        boolean accepted = player.interactBlock(new class_3965(new class_243(x, y, z), side, pos, false)).method_23665();
        System.out.println(item + " on the " + side + " side of " + pos + ": " + (accepted ? "accepted" : "passed"));
    }

    private static List<String> contents(net.minecraft.class_1263 inventory) {
        List<String> stacks = new ArrayList<>();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            if (!inventory.method_5438(slot).method_7960()) stacks.add(slot + ": " + inventory.method_5438(slot));
        }
        return stacks;
    }
}
