/*
 * Lists the build variants that DebugFlags switches on to choose debug, test and aiming behaviour.
 */
package com.oblalio.snipershooter;

enum BuildMode {
    DEBUG, 
    DEBUG_AIM_POSITION_SPHERICAL, 
    DEBUG_AIM_POSITION_IOS_LOGIC, 
    DEBUG_TESTDROID, 
    RELEASE
}
