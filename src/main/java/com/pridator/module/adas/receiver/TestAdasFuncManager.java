/*
 * Reads a route from a bundled asset file, moves the map's location to a fixed coordinate, and
 * draws the route there through a new LineOverlayManager. It is a lazily created singleton whose
 * only state is the instance itself.
 */
package com.pridator.module.adas.receiver;

import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.MogoLatLng;
import com.pridator.map.location.MogoLocation;
import com.pridator.module.adas.overlay.LineOverlayManager;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.utils.logger.Logger;
import com.pridator.utils.network.utils.GsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TestAdasFuncManager {

    private static final String TAG = "TestAdasFuncManager";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance, and the
     * lock is taken only while the instance is still null.
     */
    private static volatile TestAdasFuncManager manager;
    private final static byte[] obj = new byte[0];

    public static TestAdasFuncManager getInstance() {
        if (manager == null) {
            synchronized (obj) {
                if (manager == null) {
                    manager = new TestAdasFuncManager();
                }
            }
        }
        return manager;
    }

    public void testAddPolyLine() {
        InputStream is = null;
        try {
            is = AbsMogoApplication.getApp().getApplicationContext().getAssets().open("testFile.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = "";
            List<MogoLatLng> vals = new ArrayList<>();
            while ((line = br.readLine()) != null) {
                // 每行末尾多一个分隔符，去掉后再解析
                String json = line.substring(0, line.length() -1);
                MogoLatLng latLng = GsonUtil.objectFromJson(json, MogoLatLng.class);
                vals.add(latLng);
            }
            Logger.d(TAG, "mogoLatLon size : " + GsonUtil.jsonFromObject(vals));

            // The map receives the location as a JSON object with the fixed position, zero
            // altitude, speed, acceleration and yaw rate, heading 240, and the current time in
            // milliseconds as the satellite time.
            JSONObject data = new JSONObject();
            double lon = 112.57748204198309;
            double lat = 26.820175208327566;
            data.putOpt("lon", lon);
            data.putOpt("lat", lat);
            data.putOpt("alt", 0);
            data.putOpt("speed", 0);
            data.putOpt("satelliteTime", System.currentTimeMillis());
            data.putOpt("heading", 240);
            data.putOpt("acceleration", 0);
            data.putOpt("yawRate", 0);
            MogoApisHandler.getInstance().getApis().getMapServiceApi().getMapUIController().syncLocation2Map(data);

            // Each call builds its own overlay manager, so its draw starts with no earlier
            // polyline to remove.
            LineOverlayManager lineOverlayManager = new LineOverlayManager(AbsMogoApplication.getApp().getApplicationContext());

            MogoLocation mogoLocation = new MogoLocation();
            mogoLocation.setLongitude(lon);
            mogoLocation.setLatitude(lat);
            lineOverlayManager.draw(mogoLocation, vals);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the asset stream here covers the success path and the failure path alike.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
