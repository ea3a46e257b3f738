/*
 * Stand-in for the host app's car-location listener.
 */
package com.pridator.map.navi;

import android.location.Location;

import com.pridator.map.MogoLatLng;

public interface IMogoCarLocationChangedListener2 {

    void onCarLocationChanged2(Location location);

    void onCarLocationChanged(MogoLatLng mogoLatLng);
}
