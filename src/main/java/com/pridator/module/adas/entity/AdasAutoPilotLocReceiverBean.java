/*
 * Holds one dispatch command; its field names match the keys of the command JSON that
 * CloudDispatchTest delivers.
 */
package com.pridator.module.adas.entity;

/**
 * 云端调度命令 (socket 501000)，由 Gson 从消息 JSON 解析。lat/lon 为终点坐标，poiAddress 为弹窗显示的地址。
 */
public class AdasAutoPilotLocReceiverBean {
    private String id;
    /**
     * E.g. 26.83 here and 112.58 in lon for the test command.
     */
    private double lat;
    private double lon;
    private String poiAddress;
    private long time;

    public AdasAutoPilotLocReceiverBean(String id, double lat, double lon, String poiAddress, long time) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.poiAddress = poiAddress;
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPoiAddress() {
        return poiAddress;
    }
}
