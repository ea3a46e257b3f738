/*
 * Stand-in for the ADAS unit SDK's arrival bean.
 */
package com.zhidao.support.adas.high.bean;

public class AutopilotWayArrive {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String carType;
        private EndLatLonBean endLatLon;

        public String getCarType() {
            return carType;
        }

        public EndLatLonBean getEndLatLon() {
            return endLatLon;
        }

        public static class EndLatLonBean {
            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
