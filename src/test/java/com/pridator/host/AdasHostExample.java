package com.pridator.host;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridator.module.adas.AdasProvider;
import com.pridator.module.adas.IAdasDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Example run, not a test (it asserts nothing, and the test command leaves it out): the host's
 * part. HostApplication has started ARouter; this navigates to "/adas/api", adds an event listener
 * that prints what it gets and lets the main looper run for 6 s, with the module's logs printed.
 * Start it with: mvn -q test -Dtest=AdasHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdasHostExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "EXAMPLE-SN-0001");
        ReportingServer.start();
        System.out.println("reporting server: " + System.getProperty("mogo.server"));

        AdasProvider provider = (AdasProvider) ARouter.getInstance().build("/adas/api").navigation();
        provider.addAdasEventListener(new IAdasDataListener() {
            @Override
            public void cameraEyeDetectResult(String data) {
                System.out.println("listener cameraEyeDetectResult: " + data);
            }

            @Override
            public void ownerCarStateInfo(String attributes) {
                System.out.println("listener ownerCarStateInfo: " + attributes);
            }
        });
        ReportingServer.runUntil(() -> false, 6000);
    }
}
