/*
 * Mutable 2D float vector; set, add, subtract and scale change this vector and return it, so calls
 * can be chained.
 */
package com.oblalio.math;

public class Vec2 {
    public float x;
    public float y;

    public Vec2() {
        this.x = 0.0f;
        this.y = 0.0f;
    }

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies v's components, so later changes to v do not affect this vector.
     */
    public Vec2(Vec2 v) {
        this.x = v.x;
        this.y = v.y;
    }

    public Vec2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vec2 set(Vec2 v) {
        this.x = v.x;
        this.y = v.y;
        return this;
    }

    public Vec2 add(Vec2 v) {
        this.x += v.x;
        this.y += v.y;
        return this;
    }

    public Vec2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public Vec2 subtract(Vec2 v) {
        this.x -= v.x;
        this.y -= v.y;
        return this;
    }

    public Vec2 scale(float scale) {
        this.x *= scale;
        this.y *= scale;
        return this;
    }

    public float length() {
        // The zero vector returns 0 without calling sqrt.
        if (this.x == 0.0f && this.y == 0.0f) {
            return 0.0f;
        }
        // For example, (3, 4) has length 5.
        return (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
    }
}
