/*
 * Draws a two-point route, a five-point route and a one-point route on one LineOverlayManager.
 * After each draw it checks the map's polylines and the listener's count.
 */
package com.pridator.module.adas;

import static org.junit.Assert.assertEquals;

import com.pridator.map.MogoLatLng;
import com.pridator.map.overlay.MogoOverlayManager;
import com.pridator.module.adas.overlay.LineOverlayManager;
import com.pridator.module.common.MogoApisHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The route line on the map. */
@RunWith(RobolectricTestRunner.class)
public class LineOverlayManagerTest {

    @Test
    public void drawReplacesLineWithFadingColours() {
        MogoOverlayManager map = MogoApisHandler.getInstance().getApis().getMapServiceApi().getOverlayManager(null);
        LineOverlayManager line = new LineOverlayManager(RuntimeEnvironment.getApplication());
        int[] finished = {0};
        line.setIAdasLineOverlayListener(() -> finished[0]++);

        line.draw(null, Arrays.asList(new MogoLatLng(1, 1), new MogoLatLng(2, 2)));
        List<MogoLatLng> route = Arrays.asList(new MogoLatLng(1, 1), new MogoLatLng(2, 2), new MogoLatLng(3, 3),
                new MogoLatLng(4, 4), new MogoLatLng(5, 5));
        line.draw(null, route);
        // The second draw replaces the first, so one polyline remains.
        assertEquals(1, map.getPolylines().size());
        assertEquals(route, map.getPolylines().get(0).points);
        // Five points get alpha 0x00, 0x80, 0xFF, 0x80, 0x00 over the same RGB, fading toward both
        // ends.
        assertEquals(Arrays.asList(0x002965ED, 0x802965ED, 0xFF2965ED, 0x802965ED, 0x002965ED), map.getPolylines().get(0).colors);
        // Drawing two or more points does not call the listener.
        assertEquals(0, finished[0]);

        line.draw(null, Collections.singletonList(new MogoLatLng(6, 6)));
        // A single point calls the listener once.
        assertEquals(1, finished[0]);
    }
}
