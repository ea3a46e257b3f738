/*
 * Stand-in for the host app's debug settings. The net mode is read from the system property
 * "mogo.netMode" (1 dev, 2 test, 4 demo); without it the mode is 0, the product mode.
 */
package com.pridator.commons.debug;

public class DebugConfig {

    public static int getNetMode() {
        return Integer.getInteger("mogo.netMode", 0);
    }
}
