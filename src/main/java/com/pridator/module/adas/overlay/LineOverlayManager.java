/*
 * Draws one route line on the map from a list of points and replaces the line the previous call
 * drew. Each draw removes the stored polyline, refills the point and colour lists, and feeds them
 * to a single reused options object. It then adds the new line through the map overlay manager. A
 * listener is told when a route has fewer than two points.
 */
package com.pridator.module.adas.overlay;

import android.content.Context;

import com.pridator.map.MogoLatLng;
import com.pridator.map.location.MogoLocation;
import com.pridator.map.overlay.IMogoOverlayManager;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.utils.ColorUtils;
import com.pridator.utils.logger.Logger;
import com.pridator.utils.network.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LineOverlayManager {
    private static final String TAG = "LineOverlayManager";
    IMogoOverlayManager mogoOverlayManager;
    private Context mContext;
    private MogoPolylineOptions mPolylineOptions = new MogoPolylineOptions();
    private IMogoPolyline mMoGoPolyline;
    /**
     * The point and colour lists persist between calls and are cleared only when an earlier
     * polyline exists, so both start empty on the first draw.
     */
    private List<MogoLatLng> mPolylinePointList = new ArrayList<>();
    private List<Integer> mPolylineColors = new ArrayList<>();
    private IAdasLineOverlayListener lineOverlayListener;

    public LineOverlayManager(Context context) {
        mContext = context;
        mogoOverlayManager = MogoApisHandler.getInstance().getApis().getMapServiceApi().getOverlayManager(mContext);
    }

    public void setIAdasLineOverlayListener(IAdasLineOverlayListener listener){
        this.lineOverlayListener = listener;
    }

    public void draw(MogoLocation carLocal, List<MogoLatLng> polylinePoint) {
        Logger.d(TAG, "ready to draw");
        if (mMoGoPolyline != null) {
            mMoGoPolyline.remove();
            mPolylinePointList.clear();
            mPolylineColors.clear();
        }
        // A null list only removes the old line, if there was one, and draws nothing new.
        if (polylinePoint != null) {
            Logger.d(TAG, "draw");
            for (MogoLatLng polyline : polylinePoint) {
                mPolylinePointList.add(polyline);
            }
            // 少于两个点时通知路线结束
            if (mPolylinePointList.size() < 2){
                if (lineOverlayListener != null){
                    Logger.d(TAG, "finish line");
                    lineOverlayListener.finishLine();
                }
            }
            Logger.d(TAG, "point list size : " + mPolylinePointList.size() + " json : " + GsonUtil.jsonFromObject(mPolylinePointList));

            // The colours fade in the same blue from fully transparent (alpha 00) to opaque (FF)
            // and back to transparent. The point count is passed so the gradient spans the whole
            // route.
            mPolylineColors.addAll(ColorUtils.getGradientAlpha("#002965ED", "#FF2965ED", "#002965ED", mPolylinePointList.size()));
            mPolylineOptions.setGps(true);
            mPolylineOptions.points(mPolylinePointList);
            mPolylineOptions.width(25)
                    .useGradient(true)
                    .colorValues(mPolylineColors);

            // The returned polyline is stored so the next draw can remove it.
            mMoGoPolyline = mogoOverlayManager.addPolyline(mPolylineOptions);
        }
    }

    public interface IAdasLineOverlayListener{
        void finishLine();
    }
}
