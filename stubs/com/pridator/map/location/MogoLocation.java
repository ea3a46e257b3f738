/*
 * Stand-in for the host app's map location: an android.location.Location.
 */
package com.pridator.map.location;

import android.location.Location;

public class MogoLocation extends Location {

    public MogoLocation() {
        super("mogo");
    }
}
