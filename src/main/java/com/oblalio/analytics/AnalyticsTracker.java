/*
 * Lazily created singleton that turns app events into named analytics events with string
 * parameters and passes them to Analytics. It keeps an open counter and a rated flag in private
 * SharedPreferences. A sessionActive flag kept in memory makes repeated trackAppOpen calls report
 * one open until trackAppClose resets it.
 */
package com.oblalio.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    /**
     * Created by the first getInstance call; later calls ignore their context and return this
     * object.
     */
    private static AnalyticsTracker instance = null;
    private SharedPreferences prefs = null;
    private boolean sessionActive = false;

    private AnalyticsTracker(Context context) {
        this.prefs = context.getSharedPreferences("com.oblalio.snipershooter.analytics", Context.MODE_PRIVATE);
    }

    public static AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker(context);
        }
        return instance;
    }

    public void startSession(Context context) {
        Analytics.startSession(context);
    }

    public void endSession(Context context) {
        Analytics.endSession(context);
    }

    public void trackAppOpen() {
        if (!this.sessionActive) {
            this.sessionActive = true;
            incrementOpenCount();
            Map<String, String> params = new HashMap<>();
            // The count is read back after the increment, so a stored count of 2 is reported as
            // "3".
            params.put("Param.App.TimesOpen", Integer.toString(getTimesOpened()));
            Analytics.logEventWithParams("Event.App.Open", params);
        }
    }

    public void trackAppClose() {
        // Clearing the flag lets the next trackAppOpen count and report a new open.
        this.sessionActive = false;
        Analytics.logEvent("Event.App.Close");
    }

    public void trackError(String errorClass, String message, Throwable e) {
        String deviceInfo = "[Dev: " + Build.MANUFACTURER + "  m=" + Build.MODEL + "  d=" + Build.DEVICE + " v=" + Build.VERSION.RELEASE + "]";
        // e must not be null, because its stack trace is printed into this text.
        String exceptionInfo = "[Desc: " + message + "\n" + stackTraceToString(e) + "]";
        String fullDescription = deviceInfo + "  \n" + exceptionInfo;
        // The event name is always Event.Error.
        Analytics.logError("Event.Error", errorClass, fullDescription);
    }

    public void trackRatingPrompt(boolean userRated) {
        // The rated flag is set whether userRated is true or false, so any answer to the prompt is
        // recorded.
        markRated();
        Map<String, String> params = new HashMap<>();
        params.put("Param.RatingPopup.UserRated", Boolean.toString(userRated));
        Analytics.logEventWithParams("Event.RatingPopup", params);
    }

    public void trackLowMemory() {
        Map<String, String> params = new HashMap<>();
        // Byte counts divided by 1024 give KiB; a 268435456-byte maximum is reported as "262144".
        params.put("Param.Memory.Max", Long.toString(Runtime.getRuntime().maxMemory() / 1024));
        params.put("Param.Memory.Free", Long.toString(Runtime.getRuntime().freeMemory() / 1024));
        params.put("Param.Device.Model", Build.MODEL);
        params.put("Param.Device.Manufacturer", Build.MANUFACTURER);
        params.put("Param.Device.Device", Build.DEVICE);
        params.put("Param.Device.Version", Build.VERSION.RELEASE);
        Analytics.logEventWithParams("Event.Warning.LowMem", params);
    }

    private void incrementOpenCount() {
        // A missing key reads as 0, so the first open stores 1.
        int numTimesOpened = this.prefs.getInt("NumTimesAppOpenend", 0);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("NumTimesAppOpenend", numTimesOpened + 1);
        // commit writes to storage synchronously and returns only after the write.
        editor.commit();
    }

    public int getTimesOpened() {
        return this.prefs.getInt("NumTimesAppOpenend", 0);
    }

    private void markRated() {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("UserHasRated", true);
        editor.commit();
    }

    private String stackTraceToString(Throwable e) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        return result.toString();
    }
}
