/*
 * Adds the event listener twice, then removes it, counting car-state events. Then it adds one
 * status listener twice and another once, removes them in two steps, and counts who hears each
 * disconnect.
 */
package com.pridator.module.adas;

import static org.junit.Assert.assertEquals;

import com.zhidao.support.adas.high.bean.CarStateInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Event and status listeners are kept once each and removed. */
public class ListenerBookkeepingTest extends HostTestBase {

    @Test
    public void listenersAddedOnceAndRemoved() {
        CarStateInfo carState = GSON.fromJson("{\"speed\":3.5,\"gear\":1}", CarStateInfo.class);
        provider.addAdasEventListener(recorder);
        provider.addAdasEventListener(recorder);
        unit.getOnAdasListener().onCarStateData(carState);
        provider.removeAdasEventListener(recorder);
        unit.getOnAdasListener().onCarStateData(carState);
        // The double add yields one event, and the call after removal yields none.
        assertEquals(1, events.size());

        List<String> told = new ArrayList<>();
        AdasStatusListener first = statusListener("first", told);
        provider.addAdasStatusListener(first);
        provider.addAdasStatusListener(first);
        provider.addAdasStatusListener(statusListener("second", told));
        unit.disconnect();
        provider.removeAdasStatusListener(first);
        unit.disconnect();
        provider.removeAdasStatusListener();
        unit.disconnect();
        // first hears one disconnect despite two adds; second hears two before the no-argument
        // remove drops it.
        assertEquals(Arrays.asList("first", "second", "second"), told);
    }

    private static AdasStatusListener statusListener(String name, List<String> told) {
        // Only disconnects are recorded, by name.
        return new AdasStatusListener() {
            @Override
            public void onServiceConnected() {
            }

            @Override
            public void onServiceDisconnected() {
                told.add(name);
            }
        };
    }
}
