/*
 * Stand-in for the ADAS unit SDK's connect-status listener.
 */
package com.zhidao.support.adas.high;

public interface OnAdasMsgConnectStatusListener {

    void onWebSocketConnectSuccess();

    void onWebSocketConnectFailed();
}
