/*
 * Stand-in for the ADAS unit SDK's warning bean, typed as the sample in WarnMessageModel shows:
 * vehicles with tracks (track coordinates are strings) and road events.
 */
package com.zhidao.support.adas.high.bean;

import java.util.List;

public class WarnMessageInfo {
    private List<DynamicInfo> dynamicInfo;
    private List<StaticInfo> staticInfo;

    public static class DynamicInfo {
        private String carId;
        private int id;
        private double latitude;
        private double longitude;
        private List<Track> track;
        private int type;
    }

    public static class Track {
        private String latitude;
        private String longitude;
    }

    public static class StaticInfo {
        private String city;
        private int index;
        private double latitude;
        private int length;
        private double longitude;
        private int roadName;
        private String type;
        private String title;
        private String subTitle;
        private String addrName;
    }
}
