/*
 * Keeps two ints for one pipe and saves them under ForcedSides and PowerLevel.
 * toggleForcedConnection flips one side's bit, and isForced reads it back. A network pass first
 * takes the old level through clearPowerForMeasurement, which leaves 0 behind, then writes the
 * result through applyMeasuredPower.
 */
package com.welrarex.addons.block.entity;

import com.welrarex.addons.WelraRexMod;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * Holds a pipe's forced sides, one bit per direction, and the power level that its network measured.
 */
public class CopperPipeBlockEntity extends class_2586 {
    /**
     * Bit n belongs to the direction whose ordinal is n; for example, with ordinals 0 and 2 forced
     * the mask is 1 + 4 = 5.
     */
    private int forcedSides = 0;
    private int powerLevel = 0;

    public CopperPipeBlockEntity(class_2338 pos, class_2680 state) {
        super(WelraRexMod.COPPER_PIPE_ENTITY, pos, state);
    }

    public boolean isForced(class_2350 side) {
        return (forcedSides & (1 << side.ordinal())) != 0;
    }

    public void toggleForcedConnection(class_2350 side) {
        // XOR flips only this side's bit, so toggling the same side twice restores the mask;
        // method_5431 flags the change.
        forcedSides ^= 1 << side.ordinal();
        this.method_5431();
    }

    /**
     * Returns the level held so far and holds 0 while the network is measured.
     */
    public int clearPowerForMeasurement() {
        int previous = powerLevel;
        powerLevel = 0;
        return previous;
    }

    public void applyMeasuredPower(int level, boolean changed) {
        powerLevel = level;
        // The level is stored in every case; method_5431 runs only when changed is true, so an
        // unchanged level is not flagged.
        if (changed) this.method_5431();
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("ForcedSides", this.forcedSides);
        nbt.method_10569("PowerLevel", this.powerLevel);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // A save without these keys reads them as 0 through method_10550, the same as the field
        // defaults.
        this.forcedSides = nbt.method_10550("ForcedSides");
        this.powerLevel = nbt.method_10550("PowerLevel");
    }
}
