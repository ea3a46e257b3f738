/*
 * Stand-in for the ADAS unit's SDK, a plain stand-in for the device (the unit is not to be had
 * here). After create, it reports connect on the main thread once its connect-status listener is
 * set; it logs and keeps what the module sends; it answers a route query with the route it holds.
 * A run plays the unit's side through getOnAdasListener(), connect() and disconnect().
 */
package com.zhidao.support.adas.high;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.BasicInfo;

import java.util.ArrayList;
import java.util.List;

public class AdasManager {
    private static final String TAG = "AdasManager";
    private static final AdasManager INSTANCE = new AdasManager();

    private boolean created;
    private volatile boolean connected;
    private OnAdasListener onAdasListener;
    private OnAdasMsgConnectStatusListener connectStatusListener;
    private AutopilotRoute route = new AutopilotRoute();
    private final List<String> received = new ArrayList<>();

    public static AdasManager getInstance() {
        return INSTANCE;
    }

    public void create(Context context) {
        Log.d(TAG, "create");
        created = true;
    }

    public void setOnAdasListener(OnAdasListener listener) {
        onAdasListener = listener;
    }

    public void setOnAdasConnectStatusListener(OnAdasMsgConnectStatusListener listener) {
        connectStatusListener = listener;
        if (created) {
            connect();
        }
    }

    public boolean isSocketConnect() {
        return connected;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        receive("setBasicInfo " + new Gson().toJson(basicInfo));
    }

    public void aiCloudToAdasData(String data) {
        receive("aiCloudToAdasData " + data);
    }

    public void queryAutopilotRoute() {
        receive("queryAutopilotRoute");
        onAdasListener.onAutopilotRoute(route);
    }

    public void controlAutopilotCarHead() {
        receive("controlAutopilotCarHead");
    }

    private void receive(String message) {
        Log.d(TAG, "收到 " + message);
        received.add(message);
    }

    /** What the module sent, in order: the method's name and its data. */
    public List<String> getReceived() {
        return received;
    }

    public OnAdasListener getOnAdasListener() {
        return onAdasListener;
    }

    public OnAdasMsgConnectStatusListener getConnectStatusListener() {
        return connectStatusListener;
    }

    /** The route the unit holds and answers a route query with. */
    public void setRoute(AutopilotRoute route) {
        this.route = route;
    }

    /** The unit's socket comes up: reported on the main thread. */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            connectStatusListener.onWebSocketConnectSuccess();
        });
    }

    /** The unit's socket fails. */
    public void disconnect() {
        connected = false;
        connectStatusListener.onWebSocketConnectFailed();
    }
}
