/*
 * Sets each mogo.netMode value in turn and compares getBaseUrl with the matching host constant.
 */
package com.pridator.module.adas;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/** The net mode chooses the base URL. */
public class AdasConstantTest {

    @After
    public void clearNetMode() {
        // getBaseUrl follows the property on each call, so it is cleared to keep other tests on
        // the default.
        System.clearProperty("mogo.netMode");
    }

    @Test
    public void netModeToBaseUrl() {
        assertEquals(AdasConstant.HOST_PRODUCT, AdasConstant.getBaseUrl());
        // Mode 3 gives the product host, the same as no property at all.
        String[][] modes = {{"1", AdasConstant.HOST_DEV}, {"2", AdasConstant.HOST_TEST}, {"4", AdasConstant.HOST_DEMO},
                {"3", AdasConstant.HOST_PRODUCT}};
        for (String[] mode : modes) {
            System.setProperty("mogo.netMode", mode[0]);
            assertEquals(mode[1], AdasConstant.getBaseUrl());
        }
    }
}
