/*
 * Stand-in for the host app's context holder: the context it holds is the host's application.
 */
package com.pridator.commons.context;

import android.content.Context;

import com.pridator.commons.AbsMogoApplication;

public class ContextHolderUtil {

    public static Context getContext() {
        return AbsMogoApplication.getApp();
    }
}
