/*
 * Stand-in for the host app's register center: keeps car-location listeners by tag. deliver plays
 * the host's location service and hands a location to each of them.
 */
package com.pridator.module.common;

import android.location.Location;

import com.pridator.map.navi.IMogoCarLocationChangedListener2;

import java.util.LinkedHashMap;
import java.util.Map;

public class RegisterCenterApi {
    private final Map<String, IMogoCarLocationChangedListener2> carLocationListeners = new LinkedHashMap<>();

    public void registerCarLocationChangedListener(String tag, IMogoCarLocationChangedListener2 listener) {
        carLocationListeners.put(tag, listener);
    }

    public IMogoCarLocationChangedListener2 getCarLocationChangedListener(String tag) {
        return carLocationListeners.get(tag);
    }

    public void deliver(Location location) {
        for (IMogoCarLocationChangedListener2 listener : carLocationListeners.values()) {
            listener.onCarLocationChanged2(location);
        }
    }
}
