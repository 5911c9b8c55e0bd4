/*
 * Empty final class with no fields or methods.
 */
package com.oblalio.snipershooter.styleable;

public final class StyleHolder {
}
