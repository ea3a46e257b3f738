/*
 * Delivers five commands that must all be dropped: the JSON null, a zero latitude, a zero
 * longitude, one without poiAddress, and a full command after a status with pilotmode 1. No
 * reminder dialog may appear.
 */
package com.pridator.module.adas;

import static android.os.Looper.getMainLooper;
import static com.pridator.module.adas.CloudDispatchTest.COMMAND;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.pridator.module.common.MogoApisHandler;
import com.pridator.module.common.SocketManagerApi;
import com.zhidao.support.adas.high.bean.AutopilotStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Commands dropped without a reminder. */
public class CloudDispatchDropTest extends HostTestBase {

    @Test
    public void commandsDroppedWithoutDialog() {
        SocketManagerApi socket = MogoApisHandler.getInstance().getApis().getSocketManagerApi(null);
        socket.deliver(501000, "null");
        socket.deliver(501000, COMMAND.replace("26.83", "0"));
        socket.deliver(501000, COMMAND.replace("112.58", "0"));
        socket.deliver(501000, COMMAND.replace(",\"poiAddress\":\"衡阳东站\"", ""));
        unit.getOnAdasListener().autopilotStatus(GSON.fromJson("{\"values\":{\"pilotmode\":1}}", AutopilotStatus.class));
        socket.deliver(501000, COMMAND);
        // One looper pass after all deliveries lets any posted dialog show before the check.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
