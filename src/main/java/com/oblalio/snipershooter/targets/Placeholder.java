/*
 * Empty class. Level.onShot() treats a non-null Placeholder as blocking a hit.
 */
package com.oblalio.snipershooter.targets;

public class Placeholder {
}
