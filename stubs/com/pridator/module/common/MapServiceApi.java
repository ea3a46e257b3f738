/*
 * Stand-in for the host app's map service, a plain stand-in for the map renderer: one overlay
 * manager that keeps the polylines on the map, and a map UI controller that keeps the location
 * last synced to the map.
 */
package com.pridator.module.common;

import android.content.Context;

import com.pridator.map.overlay.MogoOverlayManager;

import org.json.JSONObject;

public class MapServiceApi {
    private final MogoOverlayManager overlayManager = new MogoOverlayManager();
    private final MapUIController mapUIController = new MapUIController();

    public MogoOverlayManager getOverlayManager(Context context) {
        return overlayManager;
    }

    public MapUIController getMapUIController() {
        return mapUIController;
    }

    public static class MapUIController {
        private JSONObject location;

        public void syncLocation2Map(JSONObject location) {
            this.location = location;
        }

        public JSONObject getLocation() {
            return location;
        }
    }
}
