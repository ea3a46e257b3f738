/*
 * Exposes the ADAS features as an ARouter provider at /adas/api. init creates the ADAS manager,
 * registers the shared AdasEventManager as both its data listener and its connection listener, and
 * opens the autopilot dispatch socket, whose JSON results are passed on to the manager. The public
 * methods then delegate to that same event manager or to the manager singleton. adasEventManager
 * stays null until init has run, so init must come first.
 */
package com.pridator.module.adas;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pridator.cloud.passport.MoGoAiCloudClientConfig;
import com.pridator.utils.logger.Logger;
import com.zhidao.autopilotservice.model.AdasAIDLAutopilotStateModel;
import com.zhidao.support.adas.high.AdasManager;
import com.zhidao.support.adas.high.bean.BasicInfo;

@Route(path = "/adas/api")
public class AdasProvider implements IProvider {
    private static final String TAG = "AdasProvider";
    /**
     * Assigned only in init; every listener and state method dereferences it, so calling one of
     * them before init throws NullPointerException.
     */
    private AdasEventManager adasEventManager;

    @Override
    public void init(Context context) {
        Logger.d(TAG, "初始化 AdasProvider 模块");
        // Fetched before initAdas so that the same instance receives data events, connection
        // events and the listener registrations below.
        adasEventManager = AdasEventManager.getInstance();
        initAdas(context, adasEventManager);
        initAutoPilotBusiness(context);

        //adas状态监听
        addAdasStatusListener(new AdasStatusListener() {
            // Runs on every connection, so each reconnect pushes the SN to the service again.
            @Override
            public void onServiceConnected() {
                Logger.d(TAG, "adas statusListener connected & send sn");
                //发送sn号
                setBasicInfo();
            }

            @Override
            public void onServiceDisconnected() {
                Logger.d(TAG, "adas statuslistener disconnected");
            }
        });
    }

    /**
     * 初始化Adas
     *
     * @param context
     * @param adasEventManager
     */
    private void initAdas(Context context, AdasEventManager adasEventManager) {
        // Creates the manager with the context, then attaches the one event manager as both data
        // listener and connection listener.
        AdasManager.getInstance().create(context);
        AdasManager.getInstance().setOnAdasListener(adasEventManager);
        AdasManager.getInstance().setOnAdasConnectStatusListener(adasEventManager);
    }

    /**
     * 初始化自动驾驶(aicloud分发)
     *
     * @param context
     */
    private void initAutoPilotBusiness(Context context) {
        AdasAutoPilotManager.getInstance().initSocket(context);
        // Each JSON result from the dispatch socket is logged and forwarded unchanged, through the
        // same manager call that sendWsMessage uses.
        AdasAutoPilotManager.getInstance().addIDispatchResult(json -> {
            Logger.d(TAG, "aiCloudToAdasData json : " + json);
            AdasManager.getInstance().aiCloudToAdasData(json);
        });
    }

    /**
     * 设置SN信息
     */
    public void setBasicInfo() {
        BasicInfo basicInfo = new BasicInfo();
        // The SN is read from the cloud client config at call time, so each connection sends
        // whatever value the config holds then.
        basicInfo.setSn(MoGoAiCloudClientConfig.getInstance().getSn());
        AdasManager.getInstance().setBasicInfo(basicInfo);
    }

    /**
     * 设置Adas事件监听
     *
     * @param iAdasDataListener
     */
    public void addAdasEventListener(IAdasDataListener iAdasDataListener) {
        adasEventManager.addEventListener(iAdasDataListener);
    }

    /**
     * 移除Adas事件监听
     *
     * @param iAdasDataListener
     */
    public void removeAdasEventListener(IAdasDataListener iAdasDataListener) {
        adasEventManager.removeEventListener(iAdasDataListener);
    }

    /**
     * 添加ADAS连接状态监听
     *
     * @param adasStatusListener
     */
    public void addAdasStatusListener(AdasStatusListener adasStatusListener) {
        adasEventManager.addStatusListener(adasStatusListener);
    }

    /**
     * 移除ADAS连接状态监听
     *
     * @param adasStatusListener
     */
    public void removeAdasStatusListener(AdasStatusListener adasStatusListener) {
        adasEventManager.removeStatusListener(adasStatusListener);
    }

    /**
     * 移除ADAS连接状态监听
     */
    public void removeAdasStatusListener() {
        // Takes no argument; AdasEventManager decides what gets removed.
        adasEventManager.removeStatusListener();
    }

    /**
     * 隐藏adas
     */
    public void hideAdas() {
    }

    /**
     * 显示adas
     */
    public void showAdas() {
    }

    /**
     * 退出服务
     */
    public void killAdas() {
    }

    /**
     * 发送车型
     *
     * @param msg
     */
    public void settingCarModelListInfo(String msg) {
    }

    /**
     * 发送设置状态
     *
     * @param status 是否开启
     */
    public void setSettingStatus(boolean status) {
    }

    /**
     * 发送是否使用算法
     *
     * @param open
     */
    public void setUseAlgorithm(boolean open) {
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    public void sendWsMessage(String msg) {
        // Goes to the same manager entry point as dispatch results from the socket.
        AdasManager.getInstance().aiCloudToAdasData(msg);
    }

    /**
     * 查询当前自动驾驶的所有站点
     */
    public void queryAutopilotRoute() {
        AdasManager.getInstance().queryAutopilotRoute();
    }

    /**
     * 代客叫停
     */
    public void cancelPilot() {
        // The stop command is sent only while the manager reports its socket as connected;
        // otherwise the call silently does nothing.
        if (AdasManager.getInstance().isSocketConnect()) {
            AdasManager.getInstance().controlAutopilotCarHead();
        }
    }

    /**
     * 获取当前自动驾驶状态
     */
    public AdasAIDLAutopilotStateModel autopilotStateCall(){
        // Answered from state held by the event manager, not by querying AdasManager.
        return adasEventManager.autopilotStateCall();
    }
}
