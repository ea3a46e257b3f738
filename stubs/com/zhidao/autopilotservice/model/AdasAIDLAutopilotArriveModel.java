/*
 * Stand-in for the autopilot service's arrival model, a plain model.
 */
package com.zhidao.autopilotservice.model;

public class AdasAIDLAutopilotArriveModel {
    private String carType;
    private double lat;
    private double lon;

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
