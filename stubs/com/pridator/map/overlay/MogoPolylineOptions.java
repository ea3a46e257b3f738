/*
 * Stand-in for the host app's polyline options.
 */
package com.pridator.map.overlay;

import com.pridator.map.MogoLatLng;

import java.util.ArrayList;
import java.util.List;

public class MogoPolylineOptions {
    boolean gps;
    List<MogoLatLng> points = new ArrayList<>();
    float width;
    boolean useGradient;
    List<Integer> colorValues = new ArrayList<>();

    public void setGps(boolean gps) {
        this.gps = gps;
    }

    public MogoPolylineOptions points(List<MogoLatLng> points) {
        this.points = points;
        return this;
    }

    public MogoPolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public MogoPolylineOptions useGradient(boolean useGradient) {
        this.useGradient = useGradient;
        return this;
    }

    public MogoPolylineOptions colorValues(List<Integer> colorValues) {
        this.colorValues = colorValues;
        return this;
    }
}
