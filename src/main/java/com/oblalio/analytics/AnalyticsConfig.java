/*
 * Fixed analytics settings: backend FLURRY, app id from DebugFlags.getKey(), logging only in debug
 * builds.
 */
package com.oblalio.analytics;

import com.oblalio.snipershooter.DebugFlags;

public class AnalyticsConfig {
    static Backend getBackend() {
        return Backend.FLURRY;
    }

    static String getAppId() {
        return DebugFlags.getKey();
    }

    static boolean isLogEnabled() {
        return DebugFlags.isDebugBuild();
    }
}
