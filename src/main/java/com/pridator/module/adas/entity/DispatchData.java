/*
 * Pairs an action with its values; CloudDispatchTest expects values to carry only endLatLon until
 * a car location has arrived.
 */
package com.pridator.module.adas.entity;

/**
 * 发给 adas 的调度消息，例如 {"action":"aiCloudToStartAutopilot","values":{"startLatLon":{...},"endLatLon":{...}}}
 */
public class DispatchData {
    private String action;
    private DispatchResult values;

    public DispatchData(String action, DispatchResult values) {
        this.action = action;
        this.values = values;
    }
}
