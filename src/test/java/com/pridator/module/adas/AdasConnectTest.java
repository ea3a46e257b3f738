/*
 * Registers a status listener and feeds the unit's listener one autopilot status. It then checks
 * the drive-status uploads, the listener's connect and disconnect calls, and the SN sent to the
 * unit. Uploads are awaited one at a time from the loopback server, which hands out each request
 * only once, so counting awaits counts distinct uploads.
 */
package com.pridator.module.adas;

import static org.junit.Assert.assertEquals;

import com.pridator.host.ReportingServer;
import com.zhidao.support.adas.high.bean.AutopilotStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The unit's connect and disconnect, as the module's start leaves them. */
public class AdasConnectTest extends HostTestBase {
    private static final String DRIVE_STATUS = "/yycp-carDataService/autonomousDrive/updateAutonomousDriveStatus";

    @Test
    public void connectSendsSnAndDriveStatusEvery5s() throws InterruptedException {
        List<String> status = new ArrayList<>();
        provider.addAdasStatusListener(new AdasStatusListener() {
            @Override
            public void onServiceConnected() {
                status.add("connected");
            }

            @Override
            public void onServiceDisconnected() {
                status.add("disconnected");
            }
        });
        // Feeding this status first makes the uploads carry state 1 and speed 20.5 instead of
        // zeros.
        unit.getOnAdasListener().autopilotStatus(GSON.fromJson("{\"values\":{\"state\":1,\"speed\":20.5}}", AutopilotStatus.class));

        String driveStatus = "{\"sn\":\"" + SN + "\",\"state\":1,\"speed\":20.5}";
        assertEquals(driveStatus, awaitBody(DRIVE_STATUS));
        assertEquals(Arrays.asList("connected"), status);
        assertEquals("setBasicInfo {\"sn\":\"" + SN + "\"}", lastReceived());
        // A second await gets a new request, so this proves the upload repeats.
        assertEquals(driveStatus, awaitBody(DRIVE_STATUS));

        // A reconnect leaves one interval running: an upload at once and one 5 s later in 7 s.
        unit.connect();
        long end = System.currentTimeMillis() + 7000;
        int uploads = 0;
        while (ReportingServer.await(DRIVE_STATUS, end - System.currentTimeMillis()) != null) {
            uploads++;
        }
        assertEquals(2, uploads);

        unit.disconnect();
        // The reconnect added the second "connected"; disconnect adds one "disconnected".
        assertEquals(Arrays.asList("connected", "connected", "disconnected"), status);
    }
}
