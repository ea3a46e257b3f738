/*
 * Delivers the same command four times on the socket and answers the reminder dialog differently
 * each round. The rounds are: confirm with no car location yet, confirm after a location, cancel,
 * and let the countdown run out. The answers upload dispatchResult 0, 0, 1 and 2, and each confirm
 * sends aiCloudToStartAutopilot to the unit.
 */
package com.pridator.module.adas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.widget.TextView;

import com.pridator.host.ReportingServer;
import com.pridator.module.adas.view.DispatchRemindDialog;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.module.common.SocketManagerApi;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A cloud dispatch command from the socket, the reminder dialog and its three results. */
public class CloudDispatchTest extends HostTestBase {
    /**
     * CloudDispatchDropTest builds its bad commands by editing this text, so changes here must
     * keep "26.83", "112.58" and the poiAddress part.
     */
    static final String COMMAND = "{\"id\":\"7\",\"lat\":26.83,\"lon\":112.58,\"poiAddress\":\"衡阳东站\",\"time\":1}";
    private static final String RESULT = "/dataService/autoDriver/receiverDestSiteResult";
    private final SocketManagerApi socket = MogoApisHandler.getInstance().getApis().getSocketManagerApi(null);

    @Test
    public void commandRemindsThenUploadsAffirmCancelTimeout() throws InterruptedException {
        // Confirmed before any car location came: autopilot starts with the end point alone.
        deliver(COMMAND).findViewById(R.id.module_adas_dispatch_remind_affirm).performClick();
        assertTrue(awaitBody(RESULT).contains("\"dispatchResult\":0}"));
        String endOnly = "aiCloudToAdasData {\"action\":\"aiCloudToStartAutopilot\",\"values\":{"
                + "\"endLatLon\":{\"lat\":26.83,\"lon\":112.58}}}";
        // With no car location, the message carries endLatLon alone.
        assertTrue(ReportingServer.runUntil(() -> unit.getReceived().contains(endOnly), 5000));

        Location location = new Location("gps");
        location.setLatitude(26.82);
        location.setLongitude(112.57);
        // The location reaches the module through the register center, where AdasAutoPilotManager
        // listens under the module tag.
        MogoApisHandler.getInstance().getApis().getRegisterCenterApi().deliver(location);

        DispatchRemindDialog dialog = deliver(COMMAND);
        assertTrue(dialog.isShowing());
        assertEquals("衡阳东站", ((TextView) dialog.findViewById(R.id.module_adas_dispatch_remind_loc)).getText().toString());
        // The countdown already reads 9 after the first looper pass.
        assertEquals("9", ((TextView) dialog.findViewById(R.id.module_adas_dispatch_remind_timer)).getText().toString());
        dialog.findViewById(R.id.module_adas_dispatch_remind_affirm).performClick();
        assertFalse(dialog.isShowing());
        // The result form carries the SN beside the answer's code.
        assertTrue(awaitBody(RESULT).contains("data={\"sn\":\"" + SN + "\",\"dispatchResult\":0}"));
        String start = "aiCloudToAdasData {\"action\":\"aiCloudToStartAutopilot\",\"values\":{"
                + "\"startLatLon\":{\"lat\":26.82,\"lon\":112.57},\"endLatLon\":{\"lat\":26.83,\"lon\":112.58}}}";
        assertTrue(ReportingServer.runUntil(() -> unit.getReceived().contains(start), 5000));

        deliver(COMMAND).findViewById(R.id.module_adas_dispatch_remind_cancel).performClick();
        assertTrue(awaitBody(RESULT).contains("\"dispatchResult\":1}"));

        dialog = deliver(COMMAND);
        // 11 s of looper time passes the countdown, closing the dialog and uploading code 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertFalse(dialog.isShowing());
        assertTrue(awaitBody(RESULT).contains("\"dispatchResult\":2}"));
    }

    /**
     * Returns the newest dialog after the looper runs; if this command made none, that can be a
     * dialog an earlier round showed.
     */
    private DispatchRemindDialog deliver(String command) {
        socket.deliver(501000, command);
        shadowOf(getMainLooper()).idle();
        return (DispatchRemindDialog) ShadowDialog.getLatestDialog();
    }
}
