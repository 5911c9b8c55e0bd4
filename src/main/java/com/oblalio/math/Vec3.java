/*
 * Mutable 3D float vector whose divide and set methods change it in place and return it for
 * chaining.
 */
package com.oblalio.math;

public class Vec3 {
    public float x = 0.0f;
    public float y = 0.0f;
    public float z = 0.0f;

    /**
     * divide(2) turns (2, 4, 6) into (1, 2, 3).
     */
    public Vec3 divide(float divide) {
        this.x /= divide;
        this.y /= divide;
        this.z /= divide;
        return this;
    }

    public Vec3 set(Vec3 vec) {
        this.x = vec.x;
        this.y = vec.y;
        this.z = vec.z;
        return this;
    }

    public Vec3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }
}
