/*
 * Filled from a delivered car location: CloudDispatchTest delivers 26.82, 112.57 and expects them
 * here, ahead of endLatLon.
 */
package com.pridator.module.adas.entity;

/**
 * 自动驾驶调度的起点
 */
public class StartLatLon {
    private double lat;
    private double lon;

    public StartLatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "StartLatLon{" +
                "lat=" + lat +
                ", lon=" + lon +
                '}';
    }
}
