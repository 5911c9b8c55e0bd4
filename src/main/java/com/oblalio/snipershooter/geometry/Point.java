/*
 * Mutable 2D point whose public float x and y fields callers read and write directly.
 */
package com.oblalio.snipershooter.geometry;

public class Point {
    public float x, y;

    public Point(float _x, float _y) {
        x = _x;
        y = _y;
    }
}
