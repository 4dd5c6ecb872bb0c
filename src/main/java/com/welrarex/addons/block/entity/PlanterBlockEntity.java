/*
 * Runs a planter that, when realizarPlantio is called, tills soil and harvests mature crops across
 * a target area. It then replants that area from its seed slots, using the hoe in slot 0;
 * PlanterArea computes the area from the block's facing and range upgrade. A server tick
 * separately keeps farmland under that area moist, and with irrigation tier 2 or 3 it randomly
 * advances crop growth. The constructor picks the slot layout from PlanterInventoryLayout once,
 * based on the block state. Upgrades are found by rescanning the trailing upgrade slots on every
 * query, so adding or removing one takes effect on the next call.
 */
package com.welrarex.addons.block.entity;

import com.welrarex.addons.WelraRexMod;
import com.welrarex.addons.block.ModBlocks;
import com.welrarex.addons.block.PlanterBlock;
import com.welrarex.addons.item.ModItems;
import com.welrarex.addons.screen.PlanterScreenHandler;
import com.welrarex.addons.screen.PlanterTier2ScreenHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_155;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1798;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2421;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_3908;
import net.minecraft.class_4538;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class PlanterBlockEntity extends class_2586 implements class_1278, class_3908 {
    private final class_2371<class_1799> inventory;
    /**
     * Shared static array returned for every side face that exposes only the hoe slot.
     */
    private static final int[] HOE_SLOT = {0};
    private final int[] seedSlots;
    private final int firstUpgradeSlot;
    /**
     * Fixed at construction from the block state, so it decides the layout, title and screen for
     * this entity's whole lifetime.
     */
    private final boolean tier2;
    /**
     * Counts server ticks toward the next irrigation pass. It is not written to NBT, so the cycle
     * restarts from zero after a reload.
     */
    private int tickCounter = 0;

    public PlanterBlockEntity(class_2338 pos, class_2680 state) {
        super(WelraRexMod.PLANTER_ENTITY, pos, state);
        this.tier2 = state.method_27852(ModBlocks.PLANTER_TIER_2);
        PlanterInventoryLayout layout = this.tier2 ? PlanterInventoryLayout.TIER_2 : PlanterInventoryLayout.TIER_1;
        this.firstUpgradeSlot = layout.firstUpgradeSlot();
        // Every slot starts as the empty stack, so slot reads never return null.
        this.inventory = class_2371.method_10213(layout.inventorySize(), class_1799.field_8037);
        this.seedSlots = layout.seedSlots();
    }

    /**
     * Scans only the slots from firstUpgradeSlot to the end, so an upgrade item sitting in a seed
     * or hoe slot does not count.
     */
    public boolean hasUpgrade(class_1792 upgradeItem) {
        for (int i = this.firstUpgradeSlot; i < this.method_5439(); i++) {
            if (this.method_5438(i).method_31574(upgradeItem)) return true;
        }
        return false;
    }
    
    /**
     * The highest tier present wins, whatever its slot. For example, upgrades of tier 1 and tier 3
     * together give 3, and no range upgrade gives 0.
     */
    public int getRangeTier() {
        if (hasUpgrade(ModItems.RANGE_UPGRADE_TIER_3)) return 3;
        if (hasUpgrade(ModItems.RANGE_UPGRADE_TIER_2)) return 2;
        if (hasUpgrade(ModItems.RANGE_UPGRADE)) return 1;
        return 0;
    }

    public int getIrrigationTier() {
        if (hasUpgrade(ModItems.IRRIGATION_UPGRADE_TIER_3)) return 3;
        if (hasUpgrade(ModItems.IRRIGATION_UPGRADE_TIER_2)) return 2;
        if (hasUpgrade(ModItems.IRRIGATION_UPGRADE)) return 1;
        return 0;
    }

    /**
     * The area is recomputed on every call, so it follows the current facing and range upgrades.
     */
    public List<class_2338> getTargetArea(class_2338 pos, class_2680 state) {
        return PlanterArea.calculate(pos, state.method_11654(PlanterBlock.FACING), getRangeTier());
    }

    // Verifica se a irrigação automática está ativa (upgrade de nível 2+ ou água adjacente no nível 1)
    public boolean isAtivamenteIrrigando(class_4538 world, class_2338 pos) {
        int tier = getIrrigationTier();
        if (tier == 0) return false; // Sem upgrade, sem irrigação

        // Tier 2 and 3 need nothing nearby, and tier 0 has already returned false above.
        if (tier >= 2) return true; // Nível 2 e 3 são irrigadores puros, não precisam de água

        // Se for Nível 1, checa se a "válvula" (água) está encostada no planter
        for (class_2350 dir : class_2350.values()) {
            // Checks all six neighbouring positions; one matching fluid is enough.
            if (world.method_8316(pos.method_10093(dir)).method_39360(class_3612.field_15910)) {
                return true;
            }
        }
        return false;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, PlanterBlockEntity entity) {
        // Only the server side changes the world.
        if (world.field_9236) return;
        
        entity.tickCounter++;
        // The counter is reset before the irrigation check, so a planter without irrigation still
        // restarts its cycle each time.
        if (entity.tickCounter >= class_155.field_29702) {
            entity.tickCounter = 0;
            
            // Só processa o chão se estiver ativamente irrigando
            if (!entity.isAtivamenteIrrigando(world, pos)) return;

            List<class_2338> area = entity.getTargetArea(pos, state);
            int irrigTier = entity.getIrrigationTier();
            
            for (class_2338 target : area) {
                // Each target is a crop position, and the soil is the block one below it.
                class_2338 soloPos = target.method_10074();
                class_2680 soloState = world.method_8320(soloPos);
                
                // Regras de solo (Farmland)
                if (soloState.method_27852(class_2246.field_10362)) {
                    int moisture = soloState.method_11654(class_2344.field_11009);
                    // Soil already at field_31084 is left alone to avoid needless updates;
                    // field_31036 notifies neighbors and syncs clients.
                    if (moisture < class_2344.field_31084) world.method_8652(soloPos, soloState.method_11657(class_2344.field_11009, class_2344.field_31084), class_2248.field_31036);
                }
                
                // SEGREDO DO TIER 2 E 3: Magia da natureza (Bónus de crescimento passivo)
                if (irrigTier >= 2 && world instanceof class_3218 serverWorld) {
                    class_2680 cropState = world.method_8320(target);
                    if (cropState.method_26204() instanceof class_2302 || cropState.method_26204() instanceof class_2421) {
                        // The roll is made once per crop per cycle. For example, nine crop targets
                        // at tier 2 average 9 × 0.0075 ≈ 0.07 extra growth steps per cycle.
                        float magicChance = irrigTier == 3 ? 0.0225f : 0.0075f; // 2.25% (Irrigador 3) ou 0.75% (Irrigador 2)
                        
                        if (serverWorld.method_8409().method_43057() < magicChance) {
                            cropState.method_26199(serverWorld, target, serverWorld.method_8409());
                        }
                    }
                }
            }
        }
    }

    public void realizarPlantio(class_1937 world, class_2338 pos, class_2680 state) {
        if (world.field_9236) return;

        class_1799 enxada = this.method_5438(0);
        // Without a hoe in slot 0, nothing at all happens, not even harvesting.
        if (!(enxada.method_7909() instanceof class_1794)) return;

        boolean realizouAcao = false;
        
        boolean temPlower = hasUpgrade(ModItems.PLOWER_UPGRADE);
        List<class_2338> targetPositions = getTargetArea(pos, state);

        for (class_2338 currentCropPos : targetPositions) {
            class_2338 soloPos = currentCropPos.method_10074();
            class_2680 soloState = world.method_8320(soloPos);
            
            // Tilling happens only with the plower upgrade and only on these three soil blocks.
            // Existing farmland is left alone.
            if (temPlower && (soloState.method_27852(class_2246.field_10566) || soloState.method_27852(class_2246.field_10219) || soloState.method_27852(class_2246.field_10194))) {
                class_2680 farmland = class_2246.field_10362.method_9564();
                world.method_8501(soloPos, farmland);
                realizouAcao = true; 
                
                // Each tilled block has a 30% chance to cost durability. If that breaks the hoe,
                // the loop stops and the remaining targets wait for a later call.
                if (enxada.method_7963() && world.method_8409().method_43057() < 0.3F && world instanceof class_3218 serverWorld) {
                    damageHoe(enxada, serverWorld);
                    if (enxada.method_7960()) break; 
                }
            }

            class_2680 cropState = world.method_8320(currentCropPos);
            class_2248 cropBlock = cropState.method_26204();
            
            // For class_2302, method_9825 decides ripeness; unripe crops are left alone.
            if (cropBlock instanceof class_2302 crop) {
                if (crop.method_9825(cropState)) {
                    // Drops are spawned with the hoe as the tool, and the block is then removed
                    // with drops off so they are not spawned twice. Re-reading the state lets the
                    // planting step below see the cleared spot.
                    class_2248.method_9511(cropState, world, currentCropPos, world.method_8321(currentCropPos), null, enxada);
                    world.method_22352(currentCropPos, false);
                    cropState = world.method_8320(currentCropPos);
                    realizouAcao = true;
                }
            } else if (cropBlock instanceof class_2421) {
                // class_2421 is checked by comparing its field_11306 property against field_31199,
                // not through method_9825.
                if (cropState.method_11654(class_2421.field_11306) >= class_2421.field_31199) {
                    class_2248.method_9511(cropState, world, currentCropPos, world.method_8321(currentCropPos), null, enxada);
                    world.method_22352(currentCropPos, false);
                    cropState = world.method_8320(currentCropPos);
                    realizouAcao = true;
                }
            }
            
            // Planting happens only where the crop position is empty or replaceable. That includes
            // a spot that was harvested just above.
            if (cropState.method_26215() || cropState.method_45474()) {
                List<Integer> slotsAleatorios = new ArrayList<>(seedSlots.length);
                for (int slot : seedSlots) slotsAleatorios.add(slot);
                
                // Shuffling spreads seed use randomly across the slots instead of always draining
                // the first non-empty one.
                Collections.shuffle(slotsAleatorios);
                
                for (int i : slotsAleatorios) {
                    class_1799 seedStack = this.method_5438(i);
                    if (seedStack.method_7960()) continue;
                    
                    class_2248 seedBlock = null;
                    if (seedStack.method_7909() instanceof class_1747) {
                        seedBlock = ((class_1747) seedStack.method_7909()).method_7711();
                    } else if (seedStack.method_7909() instanceof class_1798) {
                        seedBlock = ((class_1798) seedStack.method_7909()).method_7711();
                    }
                    // Any class_2261 whose default state passes the placement check at this
                    // position is planted, so the soil below decides success.
                    if (seedBlock instanceof class_2261 plantBlock) {
                        class_2680 plantState = plantBlock.method_9564();
                        if (plantState.method_26184(world, currentCropPos)) {
                            world.method_8501(currentCropPos, plantState);
                            // The stack in the inventory is shrunk in place; method_5431 at the
                            // end records the change.
                            seedStack.method_7934(1);
                            realizouAcao = true;
                            // At most one seed is planted per target position.
                            break;
                        }
                    }
                }
            }
        }
        
        if (realizouAcao) {
            // Besides the 30% rolls while tilling, any call that did something costs one more
            // durability point.
            if (enxada.method_7963() && world instanceof class_3218 serverWorld) {
                damageHoe(enxada, serverWorld);
            }
            this.method_5431();
        }
    }

    private static void damageHoe(class_1799 hoe, class_3218 world) {
        // Uses no player and a no-op break callback, so a broken hoe simply becomes an empty stack
        // in slot 0.
        hoe.method_7956(1, world, null, (item) -> {});
    }

    /**
     * Only items that place a class_2302 or class_2421 block count, which is narrower than what
     * realizarPlantio can plant.
     */
    public static boolean isPlantable(class_1799 stack) {
        if (stack.method_7909() instanceof class_1747) {
            return isSupportedCrop(((class_1747) stack.method_7909()).method_7711());
        }
        if (stack.method_7909() instanceof class_1798) {
            return isSupportedCrop(((class_1798) stack.method_7909()).method_7711());
        }
        return false;
    }

    private static boolean isSupportedCrop(class_2248 block) {
        return block instanceof class_2302 || block instanceof class_2421;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        class_2350 facing = method_11010().method_11654(PlanterBlock.FACING);
        // Bottom, top and back expose the seed slots, and the other three sides expose the hoe
        // slot. For example, a planter facing north takes seeds from the south side and hoes from
        // the north, east and west sides.
        if (side != class_2350.field_11033 && side != class_2350.field_11036 && side != facing.method_10153()) {
            return HOE_SLOT;
        } else {
            return seedSlots;
        }
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Slot 0 takes only hoes and seed slots take only plantable items. Upgrade slots refuse
        // all automated insertion.
        if (slot == 0) return stack.method_7909() instanceof class_1794;
        if (slot >= 1 && slot < firstUpgradeSlot) return isPlantable(stack);
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Items leave only through the bottom face and only from seed slots, so hoes and upgrades
        // stay put.
        return dir == class_2350.field_11033 && slot >= 1 && slot < firstUpgradeSlot;
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // The inventory is the only state restored from NBT.
        class_1262.method_5429(nbt, this.inventory, registryLookup);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, this.inventory, registryLookup);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471(tier2 ? "container.welrarex.planter_tier_2" : "container.welrarex.planter");
    }

    @Override
    @Nullable
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return tier2
            ? new PlanterTier2ScreenHandler(syncId, playerInventory, this)
            : new PlanterScreenHandler(syncId, playerInventory, this);
    }

    @Override public int method_5439() { return inventory.size(); }
    @Override public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        // The entity is marked dirty only when something was actually removed.
        if (!result.method_7960()) this.method_5431();
        return result;
    }
    @Override public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(inventory, slot);
        if (!result.method_7960()) this.method_5431();
        return result;
    }
    @Override public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The stack is clamped in place to this inventory's per-slot maximum before the change is
        // recorded.
        if (stack.method_7947() > method_58350(stack)) stack.method_7939(method_58350(stack));
        this.method_5431();
    }
    @Override public void method_5448() { inventory.clear(); this.method_5431(); }
    @Override public boolean method_5443(class_1657 player) { return class_1263.method_49105(this, player); }
}
