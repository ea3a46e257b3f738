/*
 * Stand-in for the host app's map overlay manager.
 */
package com.pridator.map.overlay;

public interface IMogoOverlayManager {

    IMogoPolyline addPolyline(MogoPolylineOptions options);
}
