/*
 * Stand-in for the ADAS unit SDK's message action types.
 */
package com.zhidao.support.adas.high.common;

public enum MsgActionType {
    ACTION_WS_MSG_WARNING_TYPE("ADASAutopilotMesReport");

    private final String mActionType;

    MsgActionType(String actionType) {
        mActionType = actionType;
    }

    public String getmActionType() {
        return mActionType;
    }
}
