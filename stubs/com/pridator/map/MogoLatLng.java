/*
 * Stand-in for the host app's map point, as JSON {"lat":…,"lon":…}.
 */
package com.pridator.map;

public class MogoLatLng {
    private double lat;
    private double lon;

    public MogoLatLng(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
