/*
 * Stand-in for the host app's request options (loading dialog, toasts); none are needed here.
 */
package com.pridator.utils.network;

import android.content.Context;

public class RequestOptions {

    public static RequestOptions create(Context context) {
        return new RequestOptions();
    }
}
