/*
 * AdasConnectTest compares the uploaded body as an exact string, so renaming or reordering these
 * fields breaks it.
 */
package com.pridator.module.adas.entity;

/**
 * updateAutonomousDriveStatus 的 JSON 请求体：{"sn":…,"state":…,"speed":…}
 */
public class AutonomousDriveStatusBean {
    private String sn;
    private int state;
    private float speed;

    public AutonomousDriveStatusBean(String sn, int state, float speed) {
        this.sn = sn;
        this.state = state;
        this.speed = speed;
    }
}
