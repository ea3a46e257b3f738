/*
 * Sends scene numbers to AdasTestPanelBroadCastReceiver and checks each scene's effect. Scene 7
 * changes nothing, 0 shows the dispatch reminder, and 2 posts a preset path. Scene 5 moves the map
 * location and draws a four-point line, and 6 sends the SN to the unit again.
 */
package com.pridator.module.adas;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.pridator.module.adas.receiver.AdasTestPanelBroadCastReceiver;
import com.pridator.module.common.MapServiceApi;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.map.overlay.MogoOverlayManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The test panel's broadcasts to the manifest's receiver run their scenes. */
public class TestPanelBroadcastTest extends HostTestBase {

    @Test
    public void scenesRunFromBroadcasts() throws InterruptedException, JSONException {
        MapServiceApi map = MogoApisHandler.getInstance().getApis().getMapServiceApi();
        MogoOverlayManager overlay = map.getOverlayManager(null);
        // Running the looper first settles what the start queued, so the copied list is a stable
        // baseline.
        shadowOf(getMainLooper()).idle();
        List<String> sent = new ArrayList<>(unit.getReceived());

        send(7);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, overlay.getPolylines().size());
        // Scene 7 leaves no dialog, no line and nothing new at the unit.
        assertEquals(sent, unit.getReceived());

        send(0);
        TextView loc = ShadowDialog.getLatestDialog().findViewById(R.id.module_adas_dispatch_remind_loc);
        assertEquals("测试数据", loc.getText().toString());

        send(2);
        // siteList is a JSON string inside the data JSON, hence the escaped quotes.
        assertTrue(awaitBody("/dataService/autoDriver/receiveCarPreSetPath")
                .contains("data={\"sn\":\"" + SN + "\",\"siteList\":\"[{\\\"lat\\\":12.12,\\\"lon\\\":13.14}]\"}"));

        send(5);
        // Delta 0 demands the exact double the scene sets.
        assertEquals(26.820175208327566, map.getMapUIController().getLocation().getDouble("lat"), 0);
        assertEquals(1, overlay.getPolylines().size());
        assertEquals(4, overlay.getPolylines().get(0).points.size());

        send(6);
        // Scene 6 resends setBasicInfo with the same text as at start.
        sent.add("setBasicInfo {\"sn\":\"" + SN + "\"}");
        assertEquals(sent, unit.getReceived());
    }

    /**
     * Targets the receiver by class and idles the looper, so the scene has run before the asserts.
     */
    private static void send(int sceneType) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent().setClass(app, AdasTestPanelBroadCastReceiver.class)
                .putExtra(AdasTestPanelBroadCastReceiver.BROADCAST_TEST_PANEL_CONTROL_TYPE_EXTRA_KEY, sceneType));
        shadowOf(getMainLooper()).idle();
    }
}
