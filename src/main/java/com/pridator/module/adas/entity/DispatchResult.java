/*
 * Mutable holder that pairs a start coordinate object with an end coordinate object; toString
 * prints both through their own toString.
 */
package com.pridator.module.adas.entity;

public class DispatchResult {

    private StartLatLon startLatLon;
    private EndLatLon endLatLon;

    /**
     * Neither argument is checked, so either side may be null; toString then prints null for it.
     */
    public DispatchResult(StartLatLon startLatLon, EndLatLon endLatLon) {
        this.startLatLon = startLatLon;
        this.endLatLon = endLatLon;
    }

    public StartLatLon getStartLatLon() {
        return startLatLon;
    }

    public void setStartLatLon(StartLatLon startLatLon) {
        this.startLatLon = startLatLon;
    }

    public EndLatLon getEndLatLon() {
        return endLatLon;
    }

    public void setEndLatLon(EndLatLon endLatLon) {
        this.endLatLon = endLatLon;
    }

    @Override
    public String toString() {
        return "DispatchResult{" +
                "startLatLon=" + startLatLon +
                ", endLatLon=" + endLatLon +
                '}';
    }
}
