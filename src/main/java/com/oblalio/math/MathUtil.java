/*
 * Angle conversion helper.
 */
package com.oblalio.math;

public class MathUtil {
    private static Vec2 scratchVec1 = new Vec2();
    private static Vec2 scratchVec2 = new Vec2();
    private static Vec2 scratchVec3 = new Vec2();
    private static Vec2 scratchVec4 = new Vec2();
    private static Vec2 scratchVec5 = new Vec2();
    private static Vec2 scratchVec6 = new Vec2();

    public static float toRadians(float degrees) {
        // Degrees to radians: 180 gives π, and 90 gives about 1.5708.
        return (float) ((Math.PI * degrees) / 180.0d);
    }
}
