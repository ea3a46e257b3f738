/*
 * Receives callbacks from the ADAS SDK and from its websocket connection, passes them to
 * registered data and status listeners and reports to the server. Each status callback with values
 * caches state, speed and the values object. updateDriveStatus sends the cached state and speed
 * every 5 s once the websocket connects. AdasAutoPilotManager and autopilotStateCall also read
 * this cache. Arrival callbacks report the end point through reportSite before notifying
 * listeners. Status listeners control only connect and disconnect notices; data listeners receive
 * warnings, rectangles, car state, status, arrival and route.
 */
package com.pridator.module.adas;

import com.google.gson.Gson;
import com.pridator.cloud.passport.MoGoAiCloudClientConfig;
import com.pridator.commons.context.ContextHolderUtil;
import com.pridator.commons.data.BaseData;
import com.pridator.commons.network.SubscribeImpl;
import com.pridator.module.adas.entity.AutonomousDriveStatusBean;
import com.pridator.module.adas.entity.ReportSiteBean;
import com.pridator.module.adas.entity.WarnMessageModel;
import com.pridator.module.adas.network.IAdasApiService;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.utils.logger.Logger;
import com.pridator.utils.network.RequestOptions;
import com.pridator.utils.network.utils.GsonUtil;
import com.zhidao.autopilotservice.model.AdasAIDLAutopilotArriveModel;
import com.zhidao.autopilotservice.model.AdasAIDLAutopilotStateModel;
import com.zhidao.support.adas.high.OnAdasListener;
import com.zhidao.support.adas.high.OnAdasMsgConnectStatusListener;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;
import com.zhidao.support.adas.high.bean.AutopilotWayArrive;
import com.zhidao.support.adas.high.bean.CarLaneInfo;
import com.zhidao.support.adas.high.bean.CarStateInfo;
import com.zhidao.support.adas.high.bean.LightStatueInfo;
import com.zhidao.support.adas.high.bean.ObstaclesInfo;
import com.zhidao.support.adas.high.bean.RectInfo;
import com.zhidao.support.adas.high.bean.WarnMessageInfo;
import com.zhidao.support.adas.high.common.MsgActionType;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdasEventManager implements OnAdasListener, OnAdasMsgConnectStatusListener {

    private final String TAG = "AdasEventManager";
    private static volatile AdasEventManager adasEventManager;
    private static final byte[] obj = new byte[0];
    /**
     * Shared Gson from GsonUtil, used to turn SDK beans into the JSON strings handed to listeners.
     */
    private final Gson gson;
    /**
     * Both lists hold no duplicates because the add methods check contains. They are iterated by
     * the callbacks with plain for-each, so a listener must not add or remove listeners from
     * inside a callback.
     */
    private final ArrayList<IAdasDataListener> iAdasEventListeners = new ArrayList<>();
    private final ArrayList<AdasStatusListener> iAdasStatusListeners = new ArrayList<>();

    private Disposable uploadAutopilotStatus;

    /**
     * Built once, against the base URL chosen when the singleton is created. A later net-mode
     * change does not redirect it.
     */
    private final IAdasApiService mAdasApiService;

    /**
     * Same double-checked locking as the other managers: the inner check keeps a second thread
     * from building a second instance.
     */
    public static AdasEventManager getInstance() {
        if (adasEventManager == null) {
            synchronized (obj) {
                if (adasEventManager == null) {
                    adasEventManager = new AdasEventManager();
                }
            }
        }
        return adasEventManager;
    }

    /**
     * Building the singleton reaches MogoApisHandler for the network API, so that must be ready
     * before the first getInstance.
     */
    private AdasEventManager() {
        gson = GsonUtil.getGson();
        mAdasApiService = MogoApisHandler.getInstance().getApis().getNetworkApi().create(IAdasApiService.class, AdasConstant.getBaseUrl());
    }

    /**
     * A listener already in the list, by equals, is not added twice.
     */
    public void addEventListener(IAdasDataListener listener) {
        Logger.d(TAG, "添加adas事件监听");
        if (iAdasEventListeners.contains(listener)) {
            return;
        }
        iAdasEventListeners.add(listener);
    }

    public void removeEventListener(IAdasDataListener listener) {
        Logger.d(TAG, "注销adas事件监听");
        iAdasEventListeners.remove(listener);
    }


    public void addStatusListener(AdasStatusListener listener) {
        Logger.d(TAG, "添加adas状态事件监听");
        if (iAdasStatusListeners.contains(listener)) {
            return;
        }
        iAdasStatusListeners.add(listener);
    }

    public void removeStatusListener(AdasStatusListener listener) {
        Logger.d(TAG, "注销adas状态事件监听");
        iAdasStatusListeners.remove(listener);
    }

    /**
     * This overload drops every status listener at once.
     */
    public void removeStatusListener() {
        Logger.d(TAG, "注销adas状态事件监听");
        iAdasStatusListeners.clear();
    }


    /**
     * adas 事件告警信息
     *
     * @param warnMessageInfo 告警信息
     */
    @Override
    public void onWarnMessage(WarnMessageInfo warnMessageInfo) {
        // The model is built lazily, only when a non-null listener exists, and reused. Every
        // listener gets the same JSON with the warning action type. With no listeners nothing is
        // serialized.
        Logger.d(TAG, "onWarnMessage " + warnMessageInfo);
        WarnMessageModel warnMessageModel = null;
        for (IAdasDataListener listener : iAdasEventListeners) {
            if (listener != null) {
                if (warnMessageModel == null) {
                    warnMessageModel = new WarnMessageModel();
                    warnMessageModel.setAction(MsgActionType.ACTION_WS_MSG_WARNING_TYPE.getmActionType());
                }
                warnMessageModel.setValues(warnMessageInfo);
                listener.cameraEyeDetectResult(gson.toJson(warnMessageModel));
            }
        }
    }

    @Override
    public void onVideoSize(int width, int height) {
        Logger.d(TAG, "onVideoSize");
        for (IAdasDataListener listener : iAdasEventListeners) {
        }
    }

    /**
     * adas 可视化数据矩形框信息
     *
     * @param rectInfo 矩形框信息
     */
    @Override
    public void onRectData(RectInfo rectInfo) {
        Logger.d(TAG, "onRectData " + rectInfo);
        // An exception from serializing or from a listener is caught and printed. Listeners after
        // the one that threw do not receive this rectangle.
        try {
            for (IAdasDataListener listener : iAdasEventListeners) {
                if (listener != null) {
                    listener.cameraEyeDetectResult(gson.toJson(rectInfo));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCarStateData(CarStateInfo carStateInfo) {
        // Serialized again for each listener. There is no catch here, so an exception reaches the
        // SDK caller.
        Logger.d(TAG, "onCarStateData " + carStateInfo);
        for (IAdasDataListener listener : iAdasEventListeners) {
            if (listener != null) {
                listener.ownerCarStateInfo(gson.toJson(carStateInfo));
            }
        }
    }

    @Override
    public void onLightStateData(LightStatueInfo lightStatueInfo) {
        Logger.d(TAG, "onLightStateData " + lightStatueInfo);
        for (IAdasDataListener listener : iAdasEventListeners) {
        }
    }

    @Override
    public void onObstaclesInfo(ObstaclesInfo obstaclesInfo) {
        Logger.d(TAG, "onObstaclesInfo " + obstaclesInfo);
        for (IAdasDataListener listener : iAdasEventListeners) {
        }
    }

    @Override
    public void onCarLaneInfo(CarLaneInfo carLaneInfo) {
        Logger.d(TAG, "onCarLaneInfo " + carLaneInfo);
        for (IAdasDataListener listener : iAdasEventListeners) {
        }
    }

    /**
     * 自动驾驶状态信息获取
     *
     * @param autopilotStatus 自动驾驶状态
     */
    @Override
    public void autopilotStatus(AutopilotStatus autopilotStatus) {
        // autopilotStatus must be non-null. When its values are null nothing is cached and no
        // listener is told. For example, state 0 and speed 12.5 are cached, and the next 5 s tick
        // reports 0 and 12.5.
        Logger.d(TAG, "autopilotStatus " + autopilotStatus);
        AutopilotStatus.ValuesBean autopilotStatusValues = autopilotStatus.getValues();
        if (autopilotStatusValues != null) {
            mCurrentAutopilotStatus = autopilotStatusValues.getState();
            mCurrentAutopilotSpeed = autopilotStatusValues.getSpeed();
            mAutopilotValuesStatus = autopilotStatus.getValues();
            for (IAdasDataListener listener : iAdasEventListeners) {
                if (listener != null) {
                    listener.notifyAutopilotState(autopilotStatus);
                }
            }
        }
    }

    /**
     * 自动驾驶到达目的地
     *
     * @param autopilotWayArrive 到达信息
     */
    @Override
    public void autopilotArrive(AutopilotWayArrive autopilotWayArrive) {
        // Acts only when arrival, result and end point are all present. The report is sent before
        // listeners are notified, with lon first to match the reportSite parameter order.
        Logger.d(TAG, "autopilotArrive " + autopilotWayArrive);
        if (autopilotWayArrive != null){
            AutopilotWayArrive.ResultBean result = autopilotWayArrive.getResult();
            if (result != null){
                AutopilotWayArrive.ResultBean.EndLatLonBean endLatLon = result.getEndLatLon();
                if (endLatLon != null){
                    AdasAIDLAutopilotArriveModel adasAIDLAutopilotArriveModel = new AdasAIDLAutopilotArriveModel();
                    adasAIDLAutopilotArriveModel.setCarType(result.getCarType());
                    double lon = endLatLon.getLon();
                    double lat = endLatLon.getLat();
                    adasAIDLAutopilotArriveModel.setLat(lat);
                    adasAIDLAutopilotArriveModel.setLon(lon);
                    Logger.d(TAG, "autopilotArrive reportSite");
                    reportSite(lon, lat);
                    for (IAdasDataListener listener : iAdasEventListeners) {
                        if (listener != null) {
                            listener.autopilotArrive(adasAIDLAutopilotArriveModel);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAutopilotRoute(AutopilotRoute autopilotRoute) {
        // autopilotRoute must be non-null. A null or empty model list is logged and not forwarded.
        if (autopilotRoute.getModels() != null && autopilotRoute.getModels().size() != 0) {
            Logger.d(TAG, "onAutopilotRoute : " + autopilotRoute.toString());
            for (IAdasDataListener listener : iAdasEventListeners) {
                if (listener != null) {
                    listener.autopilotRoute(autopilotRoute);
                }
            }
        } else {
            Logger.d(TAG, "onAutopilotRoute is null !");
        }
    }

    @Override
    public void onAutopilotSNRequest() {
    }

    /**
     * Status listeners are told first; then the periodic upload starts.
     */
    @Override
    public void onWebSocketConnectSuccess() {
        Logger.d(TAG, "webSocket 连接成功");
        for (AdasStatusListener listener : iAdasStatusListeners) {
            listener.onServiceConnected();
        }
        // Every successful connect starts a new interval in place of the stored subscription.
        updateDriveStatusTask();
    }

    /**
     * Only status listeners are told. A running status interval keeps ticking after a failed
     * connect.
     */
    @Override
    public void onWebSocketConnectFailed() {
        Logger.d(TAG, "webSocket 连接失败");
        for (AdasStatusListener listener : iAdasStatusListeners) {
            listener.onServiceDisconnected();
        }
    }

    /**
     * 以 5s 的间隔向服务端更新自动驾驶状态
     */
    private Disposable mDriveStatusDisposable;

    public void updateDriveStatusTask() {
        Logger.d(TAG, "updateDriveStatusTask");
        // The first tick fires immediately, then one fires every 5 s. Each tick reports the cached
        // state and speed on the main thread. The request itself runs on io. An earlier interval
        // is disposed first, so a reconnect leaves one running.
        if (mDriveStatusDisposable != null) {
            mDriveStatusDisposable.dispose();
        }
        // The emitted tick count is ignored; each tick just calls updateDriveStatus with the
        // current cache.
        mDriveStatusDisposable = Flowable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        updateDriveStatus();
                    }
                });
    }

    /**
     * 当前自动驾驶状态
     */
    private int mCurrentAutopilotStatus = -1;
    /**
     * 当前自动驾驶速度
     */
    private float mCurrentAutopilotSpeed = 0;
    /**
     * 当前自动驾驶状态：实体类
     */
    private AutopilotStatus.ValuesBean mAutopilotValuesStatus = null;

    /**
     * 上报自动驾驶状态
     */
    private void updateDriveStatus() {
        // Until the first status with values, the cache holds state -1 and speed 0, and those are
        // sent. The serial number is read again on each tick.
        String sn = MoGoAiCloudClientConfig.getInstance().getSn();
        AutonomousDriveStatusBean request = new AutonomousDriveStatusBean(sn, mCurrentAutopilotStatus, mCurrentAutopilotSpeed);
        // The bean is sent as a JSON body with a UTF-8 JSON media type. Errors go to
        // SubscribeImpl's handling, and success is only logged.
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), GsonUtil.jsonFromObject(request));
        mAdasApiService.updateAutonomousDriveStatus(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeImpl<BaseData>(RequestOptions.create(ContextHolderUtil.getContext())) {
                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseData o) {
                        super.onSuccess(o);
                        Logger.d(TAG, "updateDriveStatus success");
                    }
                });
    }

    /**
     * 上报到达地点
     */
    private void reportSite(double lon, double lat) {
        // Same request pattern as updateDriveStatus, sending the serial number and the arrival
        // point once per arrival.
        String sn = MoGoAiCloudClientConfig.getInstance().getSn();
        ReportSiteBean request = new ReportSiteBean(sn, lon, lat);
        RequestBody requestBody = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), GsonUtil.jsonFromObject(request));
        mAdasApiService.updateReportSite(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeImpl<BaseData>(RequestOptions.create(ContextHolderUtil.getContext())) {
                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseData o) {
                        super.onSuccess(o);
                        Logger.d(TAG, "autopilotArrive success");
                    }
                });
    }

    /**
     * Returns the stored values reference itself, which stays null until a status with values
     * arrives.
     */
    public AutopilotStatus.ValuesBean getAutopilotValuesStatus() {
        return mAutopilotValuesStatus;
    }


    /**
     * Always returns a new model. With no cached status its speed, state and reason keep the
     * model's defaults.
     */
    public AdasAIDLAutopilotStateModel autopilotStateCall(){
        AdasAIDLAutopilotStateModel adasAIDLAutopilotStateModel = new AdasAIDLAutopilotStateModel();
        if (mAutopilotValuesStatus != null){
            adasAIDLAutopilotStateModel.setSpeed(mAutopilotValuesStatus.getSpeed());
            adasAIDLAutopilotStateModel.setState(mAutopilotValuesStatus.getState());
            adasAIDLAutopilotStateModel.setReason(mAutopilotValuesStatus.getReason());
        }
        return adasAIDLAutopilotStateModel;
    }


}
