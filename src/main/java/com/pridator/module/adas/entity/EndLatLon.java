/*
 * The unit receives this as JSON, {"lat":26.83,"lon":112.58} in CloudDispatchTest, so its field
 * names are part of that message.
 */
package com.pridator.module.adas.entity;

/**
 * 自动驾驶调度的终点
 */
public class EndLatLon {
    private double lat;
    private double lon;

    public EndLatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "EndLatLon{" +
                "lat=" + lat +
                ", lon=" + lon +
                '}';
    }
}
