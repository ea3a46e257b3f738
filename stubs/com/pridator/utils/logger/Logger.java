/*
 * Stand-in for the host app's logger, on android.util.Log.
 */
package com.pridator.utils.logger;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
