/*
 * Stand-in for the host app's socket manager: keeps one message listener a type. deliver plays the
 * host's socket service: it parses a message's JSON into the listener's target() and hands it on.
 */
package com.pridator.module.common;

import com.pridator.service.connection.IMogoOnMessageListener;
import com.pridator.utils.network.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class SocketManagerApi {
    private final Map<Integer, IMogoOnMessageListener> listeners = new HashMap<>();

    public void registerOnMessageListener(int type, IMogoOnMessageListener listener) {
        listeners.put(type, listener);
    }

    public IMogoOnMessageListener getOnMessageListener(int type) {
        return listeners.get(type);
    }

    @SuppressWarnings("unchecked")
    public void deliver(int type, String json) {
        IMogoOnMessageListener listener = listeners.get(type);
        if (listener != null) {
            listener.onMsgReceived(GsonUtil.objectFromJson(json, listener.target()));
        }
    }
}
