/*
 * Singleton that uploads autopilot status, autopilot route and dispatch results through an
 * IAdasApiService built by the shared network API. Each upload reads the device SN and wraps its
 * payload in an entity. It then posts a map with a plain sn field and a data field holding that
 * entity as a JSON string. Requests run on the io scheduler and their results arrive on the
 * Android main thread. Only dispatchResultUpload reports back to its caller, through IDispatch.
 */
package com.pridator.module.adas.model;

import com.pridator.cloud.passport.MoGoAiCloudClientConfig;
import com.pridator.commons.context.ContextHolderUtil;
import com.pridator.commons.data.BaseData;
import com.pridator.commons.network.SubscribeImpl;
import com.pridator.module.adas.entity.ReportDispatchResult;
import com.pridator.module.adas.entity.ReportedRoute;
import com.pridator.module.adas.network.IAdasApiService;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.utils.logger.Logger;
import com.pridator.utils.network.RequestOptions;
import com.pridator.utils.network.utils.GsonUtil;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AdasServiceModel {
    private static final String TAG = "AdasServiceModel";
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static AdasServiceModel instance;
    /**
     * Empty array used only as the lock object.
     */
    private static final byte[] obj = new byte[0];

    /**
     * Sent as dispatchResult inside ReportDispatchResult; other int values are not rejected.
     */
    public static final int DISPATCH_RESULT_AFFIRM = 0;          //接收调度
    public static final int DISPATCH_RESULT_MANUAL_CANCEL = 1;   //手动取消
    public static final int DISPATCH_RESULT_TIMER_CANCEL = 2;    //计时器超时，自动取消

    private final IAdasApiService mAdasApiService;

    private AdasServiceModel() {
        // Built once with the singleton; the service base address is fixed here.
        mAdasApiService = MogoApisHandler.getInstance().getApis().getNetworkApi().create(IAdasApiService.class, "http://data-service.example");
    }

    public static AdasServiceModel getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (instance == null) {
            synchronized (obj) {
                if (instance == null) {
                    instance = new AdasServiceModel();
                }
            }
        }
        return instance;
    }

    /**
     * 上报自动驾驶状态
     *
     * @param autopilotStatus
     */
    public void uploadAutopilotStatus(AutopilotStatus autopilotStatus) {
        String sn = MoGoAiCloudClientConfig.getInstance().getSn();
        ReportedRoute reportedRoute = new ReportedRoute(sn, autopilotStatus.getValues());
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("sn", sn);
        stringObjectHashMap.put("data", GsonUtil.jsonFromObject(reportedRoute));
        // subscribeOn moves the request onto the io scheduler; observeOn delivers onNext and
        // onError on the main thread, so the logging and callbacks run there.
        mAdasApiService.uploadAutopilotState(stringObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeImpl<BaseData>(RequestOptions.create(ContextHolderUtil.getContext())) {
                    @Override
                    public void onNext(BaseData baseData) {
                        // super runs first so SubscribeImpl's own handling happens before the
                        // success log.
                        super.onNext(baseData);
                        Logger.d(TAG, "uploadAutopilotStatus success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.d(TAG, "uploadAutopilotStatus error : " + e.getMessage());
                    }
                });
    }

    /**
     * 上报自动驾驶路线
     *
     * @param autopilotRoute
     */
    public void uploadAutopilotRoute(List<AutopilotRoute.RouteModels> autopilotRoute) {
        String sn = MoGoAiCloudClientConfig.getInstance().getSn();
        // The route list is turned into JSON first and stored as siteList, so inside data the list
        // appears as a JSON string nested within the object's JSON.
        ReportedRoute reportedRoute = new ReportedRoute(sn, GsonUtil.jsonFromObject(autopilotRoute));
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("sn", sn);
        stringObjectHashMap.put("data", GsonUtil.jsonFromObject(reportedRoute));
        mAdasApiService.uploadAutopilotRoute(stringObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeImpl<BaseData>(RequestOptions.create(ContextHolderUtil.getContext())) {
                    @Override
                    public void onNext(BaseData baseData) {
                        super.onNext(baseData);
                        Logger.d(TAG, "uploadAutopilotRoute success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.d(TAG, "uploadAutopilotRoute error : " + e.getMessage());
                    }
                });
    }

    /**
     * 上报自动驾驶调度结果
     *
     * @param dispatchResultType {@link #DISPATCH_RESULT_AFFIRM } 接收调度
     *                           {@link #DISPATCH_RESULT_MANUAL_CANCEL } 手动取消
     *                           {@link #DISPATCH_RESULT_TIMER_CANCEL } 计时器超时，自动取消
     */
    public void dispatchResultUpload(int dispatchResultType, IDispatch iDispatch) {
        String sn = MoGoAiCloudClientConfig.getInstance().getSn();
        ReportDispatchResult reportDispatchResult = new ReportDispatchResult(sn, dispatchResultType);
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("sn", sn);
        stringObjectHashMap.put("data", GsonUtil.jsonFromObject(reportDispatchResult));
        // Same scheduler path as the other uploads, but the outcome is reported to the caller.
        mAdasApiService.uploadDispatchResult(stringObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeImpl<BaseData>(RequestOptions.create(ContextHolderUtil.getContext())) {
                    @Override
                    public void onNext(BaseData baseData) {
                        super.onNext(baseData);
                        Logger.d(TAG, "dispatchResultUpload success");
                        // iDispatch is used without a null check, so callers must pass a non-null
                        // callback.
                        iDispatch.onSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.d(TAG, "dispatchResultUpload error : " + e.getMessage());
                        // Only the exception's message is passed on, which can be null.
                        iDispatch.onError(e.getMessage());
                    }
                });
    }

}
