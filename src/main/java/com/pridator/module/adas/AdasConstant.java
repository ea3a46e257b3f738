/*
 * Holds the tag used when registering with the register center and picks the server base URL from
 * the debug net mode.
 */
package com.pridator.module.adas;

import com.pridator.commons.debug.DebugConfig;

/**
 * adas 常量类
 */
public class AdasConstant {

    public static final String MODULE_TAG = "AdasConstant";
    public static final String HOST_DEV = "http://api-test.example";
    public static final String HOST_TEST = "http://api-test.example";
    public static final String HOST_DEMO = "http://api-demo.example";
    public static final String HOST_PRODUCT = "https://api.example";

    /**
     * Net mode 1 gives the dev host, 2 the test host and 4 the demo host. Any other value, 3
     * included, gives the product host.
     */
    public static String getBaseUrl() {
        switch (DebugConfig.getNetMode()) {
            case 1:
                return HOST_DEV;
            case 2:
                return HOST_TEST;
            case 4:
                return HOST_DEMO;
            default:
                return HOST_PRODUCT;
        }
    }

}
