/*
 * Builds the copper pipe's shapes in sixteenths of a block. A straight pipe is one of three
 * precomputed tubes chosen by axis. A joint starts from a central 8×8×8 cube and adds one arm per
 * connected side. Each arm is a 6×6 tube from the centre to the face, plus an 8×8 collar, 2 thick,
 * flush with that face.
 */
package com.welrarex.addons.block;

import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;

final class CopperPipeShapes {
    private static final class_265 JOINT = box(4, 4, 4, 12, 12, 12);
    private static final class_265 UP = class_259.method_1084(
            box(5, 8, 5, 11, 14, 11),
            box(4, 14, 4, 12, 16, 12));
    private static final class_265 DOWN = class_259.method_1084(
            box(5, 2, 5, 11, 8, 11),
            box(4, 0, 4, 12, 2, 12));
    private static final class_265 NORTH = class_259.method_1084(
            box(5, 5, 2, 11, 11, 8),
            box(4, 4, 0, 12, 12, 2));
    private static final class_265 SOUTH = class_259.method_1084(
            box(5, 5, 8, 11, 11, 14),
            box(4, 4, 14, 12, 12, 16));
    private static final class_265 EAST = class_259.method_1084(
            box(8, 5, 5, 14, 11, 11),
            box(14, 4, 4, 16, 12, 12));
    private static final class_265 WEST = class_259.method_1084(
            box(2, 5, 5, 8, 11, 11),
            box(0, 4, 4, 2, 12, 12));
    private static final class_265 STRAIGHT_Z = class_259.method_17786(
            box(5, 5, 2, 11, 11, 14),
            box(4, 4, 0, 12, 12, 2),
            box(4, 4, 14, 12, 12, 16));
    private static final class_265 STRAIGHT_X = class_259.method_17786(
            box(2, 5, 5, 14, 11, 11),
            box(0, 4, 4, 2, 12, 12),
            box(14, 4, 4, 16, 12, 12));
    private static final class_265 STRAIGHT_Y = class_259.method_17786(
            box(5, 2, 5, 11, 14, 11),
            box(4, 0, 4, 12, 2, 12),
            box(4, 14, 4, 12, 16, 12));

    private CopperPipeShapes() {
    }

    /**
     * With isJoint false only axis matters and the six side flags are ignored; with it true, axis
     * is ignored. The switch has no default, so a new axis constant would stop it compiling.
     */
    static class_265 create(
            boolean isJoint,
            class_2350.class_2351 axis,
            boolean north,
            boolean east,
            boolean south,
            boolean west,
            boolean up,
            boolean down) {
        if (!isJoint) {
            return switch (axis) {
                case field_11048 -> STRAIGHT_X;
                case field_11052 -> STRAIGHT_Y;
                case field_11051 -> STRAIGHT_Z;
            };
        }

        // Each set flag unions one arm onto the cube, so all six set gives a cross reaching every
        // face, and none leaves the bare cube.
        class_265 shape = JOINT;
        if (up) shape = class_259.method_1084(shape, UP);
        if (down) shape = class_259.method_1084(shape, DOWN);
        if (north) shape = class_259.method_1084(shape, NORTH);
        if (south) shape = class_259.method_1084(shape, SOUTH);
        if (east) shape = class_259.method_1084(shape, EAST);
        if (west) shape = class_259.method_1084(shape, WEST);
        return shape;
    }

    /**
     * Arguments are pixel coordinates from 0 to 16; dividing by 16.0 maps them into the 0 to 1
     * block range, so 4 becomes 0.25.
     */
    private static class_265 box(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        return class_259.method_1081(
                minX / 16.0,
                minY / 16.0,
                minZ / 16.0,
                maxX / 16.0,
                maxY / 16.0,
                maxZ / 16.0);
    }
}
