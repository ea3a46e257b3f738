/*
 * Stand-in for the map renderer's overlay layer: keeps each polyline on the map, as the points and
 * colours its options held when it was added, until it is removed.
 */
package com.pridator.map.overlay;

import com.pridator.map.MogoLatLng;

import java.util.ArrayList;
import java.util.List;

public class MogoOverlayManager implements IMogoOverlayManager {
    private final List<MogoPolyline> polylines = new ArrayList<>();

    @Override
    public IMogoPolyline addPolyline(MogoPolylineOptions options) {
        MogoPolyline polyline = new MogoPolyline(new ArrayList<>(options.points), new ArrayList<>(options.colorValues));
        polylines.add(polyline);
        return polyline;
    }

    public List<MogoPolyline> getPolylines() {
        return polylines;
    }

    public class MogoPolyline implements IMogoPolyline {
        public final List<MogoLatLng> points;
        public final List<Integer> colors;

        MogoPolyline(List<MogoLatLng> points, List<Integer> colors) {
            this.points = points;
            this.colors = colors;
        }

        @Override
        public void remove() {
            polylines.remove(this);
        }
    }
}
