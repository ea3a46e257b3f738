/*
 * AdasUnitEventsTest matches this body exactly, built from an arrival's end point with lon 112.5
 * and lat 26.8.
 */
package com.pridator.module.adas.entity;

/**
 * reportSite 的 JSON 请求体：{"sn":…,"lon":…,"lat":…}
 */
public class ReportSiteBean {
    private String sn;
    private double lon;
    private double lat;

    public ReportSiteBean(String sn, double lon, double lat) {
        this.sn = sn;
        this.lon = lon;
        this.lat = lat;
    }
}
