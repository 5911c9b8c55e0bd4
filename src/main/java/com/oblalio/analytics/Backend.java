/*
 * Analytics backends that Analytics can route calls to; AnalyticsConfig selects FLURRY.
 */
package com.oblalio.analytics;

public enum Backend {
    FLURRY,
    TOPAZ
}
