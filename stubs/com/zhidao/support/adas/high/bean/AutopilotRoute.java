/*
 * Stand-in for the ADAS unit SDK's autopilot route bean: the route's stations.
 */
package com.zhidao.support.adas.high.bean;

import java.util.List;

public class AutopilotRoute {
    private List<RouteModels> models;

    public List<RouteModels> getModels() {
        return models;
    }

    public static class RouteModels {
        private double lat;
        private double lon;

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
