/*
 * Six named poses; the enum holds no fields or behavior.
 */
package com.oblalio.snipershooter.weapons;

public enum Pose {
    knee, fallBack, ground, car, parashooter, sniper_beret
}
