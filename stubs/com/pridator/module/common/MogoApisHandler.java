/*
 * Stand-in for the host app's api registry (the host app is not to be had here). It hands out one
 * instance of each api the module calls: network, socket manager, register center, map service.
 */
package com.pridator.module.common;

import android.content.Context;

public class MogoApisHandler {
    private static final MogoApisHandler INSTANCE = new MogoApisHandler();
    private final Apis apis = new Apis();

    public static MogoApisHandler getInstance() {
        return INSTANCE;
    }

    public Apis getApis() {
        return apis;
    }

    public static class Apis {
        private final NetworkApi networkApi = new NetworkApi();
        private final SocketManagerApi socketManagerApi = new SocketManagerApi();
        private final RegisterCenterApi registerCenterApi = new RegisterCenterApi();
        private final MapServiceApi mapServiceApi = new MapServiceApi();

        public NetworkApi getNetworkApi() {
            return networkApi;
        }

        public SocketManagerApi getSocketManagerApi(Context context) {
            return socketManagerApi;
        }

        public RegisterCenterApi getRegisterCenterApi() {
            return registerCenterApi;
        }

        public MapServiceApi getMapServiceApi() {
            return mapServiceApi;
        }
    }
}
