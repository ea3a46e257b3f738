/*
 * Stand-in for a polyline on the host app's map.
 */
package com.pridator.map.overlay;

public interface IMogoPolyline {

    void remove();
}
