/*
 * Stand-in for the host app's cloud client config: the SN is the device's serial number.
 */
package com.pridator.cloud.passport;

import android.os.Build;

public class MoGoAiCloudClientConfig {
    private static final MoGoAiCloudClientConfig INSTANCE = new MoGoAiCloudClientConfig();

    public static MoGoAiCloudClientConfig getInstance() {
        return INSTANCE;
    }

    public String getSn() {
        return Build.SERIAL;
    }
}
