/*
 * Converts a Vec3 into a radius, an inclination from the +z axis, and an azimuth in the x-y plane.
 */
package com.oblalio.math;

public class SphericalCoords {
    public float azimuth;
    public float inclination;
    public float radius;

    public void fromVector(Vec3 v) {
        this.radius = (float) Math.sqrt((v.x * v.x) + (v.y * v.y) + (v.z * v.z));
        this.inclination = (float) Math.acos(v.z / this.radius);
        // atan returns values from -π/2 to π/2.
        this.azimuth = (float) Math.atan(v.y / v.x);
    }
}
