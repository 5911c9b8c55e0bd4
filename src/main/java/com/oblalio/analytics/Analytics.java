/*
 * Static facade that forwards session and event calls to the analytics backend chosen in
 * AnalyticsConfig; with FLURRY each call maps to one FlurryAgent call. startSession must run
 * before events are logged, and endSession closes the session for the given context.
 */
package com.oblalio.analytics;

import android.content.Context;

import com.flurry.android.FlurryAgent;

import java.util.Map;

public class Analytics {
    /**
     * Read once when the class loads, so the backend cannot change while the process runs.
     */
    private static final Backend backend = AnalyticsConfig.getBackend();

    public static void startSession(Context context) {
        if (backend == Backend.FLURRY) {
            if (AnalyticsConfig.isLogEnabled()) {
                FlurryAgent.setLogEnabled(true);
            } else {
                FlurryAgent.setLogEnabled(false);
            }
            // Logging and HTTPS are set before onStartSession so they apply to the session it
            // opens.
            FlurryAgent.setUseHttps(true);
            FlurryAgent.onStartSession(context, AnalyticsConfig.getAppId());
        } else if (backend == Backend.TOPAZ) {
        }
    }

    public static void endSession(Context context) {
        if (backend == Backend.FLURRY) {
            FlurryAgent.onEndSession(context);
        } else if (backend == Backend.TOPAZ) {
        }
    }

    public static void logEvent(String name) {
        if (backend == Backend.FLURRY) {
            FlurryAgent.logEvent(name);
        } else if (backend == Backend.TOPAZ) {
        }
    }

    public static void logEventWithParams(String name, Map<String, String> params) {
        if (backend == Backend.FLURRY) {
            FlurryAgent.logEvent(name, params);
        } else if (backend == Backend.TOPAZ) {
        }
    }

    public static void logError(String errorId, String errorClass, String message) {
        if (backend == Backend.FLURRY) {
            // FlurryAgent.onError takes the message before the class, so the arguments are
            // reordered here.
            FlurryAgent.onError(errorId, message, errorClass);
        } else if (backend == Backend.TOPAZ) {
        }
    }
}
