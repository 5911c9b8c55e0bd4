/*
 * Eight compass facings, plus none for no facing at all.
 */
package com.oblalio.snipershooter.weapons;

public enum Direction {
    east, northeast, north, northwest, west, southwest, south, southeast, none
}
