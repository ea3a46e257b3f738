/*
 * Stand-in for the autopilot service's state model, a plain model.
 */
package com.zhidao.autopilotservice.model;

public class AdasAIDLAutopilotStateModel {
    private float speed;
    private int state;
    private String reason;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
