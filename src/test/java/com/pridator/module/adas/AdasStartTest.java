/*
 * Checks what navigation leaves in place. ARouter returns this provider for AdasProvider, and
 * AdasEventManager receives the unit's data and connection changes. AdasAutoPilotManager receives
 * socket message 501000 and car locations under the module tag. The test then waits for the unit's
 * socket to connect and for the SN to be sent.
 */
package com.pridator.module.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridator.host.ReportingServer;
import com.pridator.module.common.MogoApisHandler;

import org.junit.Test;

/** The host's navigation to "/adas/api" starts the module. */
public class AdasStartTest extends HostTestBase {

    @Test
    public void navigationInitsProviderAndConnectsUnit() throws InterruptedException {
        MogoApisHandler.Apis apis = MogoApisHandler.getInstance().getApis();
        assertSame(provider, ARouter.getInstance().navigation(AdasProvider.class));
        assertSame(AdasEventManager.getInstance(), unit.getOnAdasListener());
        assertSame(AdasEventManager.getInstance(), unit.getConnectStatusListener());
        assertSame(AdasAutoPilotManager.getInstance(), apis.getSocketManagerApi(null).getOnMessageListener(501000));
        assertSame(AdasAutoPilotManager.getInstance(), apis.getRegisterCenterApi().getCarLocationChangedListener(AdasConstant.MODULE_TAG));

        // The connect may finish only after queued looper work runs, so the looper is driven for
        // up to 5 s.
        assertTrue(ReportingServer.runUntil(unit::isSocketConnect, 5000));
        assertEquals("setBasicInfo {\"sn\":\"" + SN + "\"}", lastReceived());
    }
}
