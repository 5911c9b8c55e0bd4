/*
 * Maps the single buildMode constant to the feature switches the rest of the program queries. Each
 * query is a switch with a default, so every mode other than the named case gets the default
 * answer.
 */
package com.oblalio.snipershooter;

/**
 * Easily visible and searchable defines for debugging and other flags.
 */
public class DebugFlags {
    /**
     * Only this constant changes the flags; RELEASE makes isDebugBuild false and usesSphericalAim
     * true.
     */
    private static final BuildMode buildMode = BuildMode.RELEASE;

    public static boolean isDebugBuild() {
        switch (buildMode) {
            case RELEASE:
                return false;
            default:
                return true;
        }
    }

    public static boolean isTestdroid() {
        switch (buildMode) {
            case DEBUG_TESTDROID:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only DEBUG_AIM_POSITION_IOS_LOGIC selects the other aim paths in SensorListener and
     * AimController.
     */
    public static boolean usesSphericalAim() {
        switch (buildMode) {
            case DEBUG_AIM_POSITION_IOS_LOGIC:
                return false;
            default:
                return true;
        }
    }
    
    public static String getKey() {
    	switch (buildMode) {
	        case RELEASE:
	            return "YOUR_RELEASE_API_KEY";
	        default:
	            return "YOUR_DEBUG_API_KEY";
    	}
    }
}
