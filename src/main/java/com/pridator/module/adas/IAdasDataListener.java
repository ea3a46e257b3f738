/*
 * Callback interface for ADAS data and events. Every method has an empty default body, so an
 * implementer overrides only the events it cares about and ignores the rest; unhandled events are
 * dropped without error.
 */
package com.pridator.module.adas;

import com.zhidao.autopilotservice.model.AdasAIDLAutopilotArriveModel;
import com.zhidao.autopilotservice.model.AdasAIDLOwnerCarRectModel;
import com.zhidao.autopilotservice.model.AdasAIDLOwnerCarStateModel;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;

import java.util.List;

/**
 * adas数据回调监听
 */
public interface IAdasDataListener {

    default void sendMsg(String data) {
    }

    default void cameraEyeDetectResult(String data) {
    }

    default void selectCarModelUrl(String modelUrl) {
    }

    default void requestGetCarModelListInfo() {
    }

    default void clickSettingBack() {
    }

    default void showToast(String data) {
    }

    /**
     * 当自动驾驶到达起始点要执行的方法
     */
    default void autopilotArrive(AdasAIDLAutopilotArriveModel autopilotArriveModel) {
    }

    /**
     * 当获取自动驾驶站点
     */
    default void autopilotRoute(AutopilotRoute autopilotRoute) {
    }

    default void ownerCarStateInfo(String attributes) {
    }

    /**
     * The last three callbacks receive typed models, unlike the earlier string-based callbacks,
     * which pass raw text or a URL.
     */
    default void notifyOwnerCarState(AdasAIDLOwnerCarStateModel ownerCarStateModel){}

    default void notifyAutopilotState(AutopilotStatus autopilotStatus){}

    default void notifyOwnerCarRect(List<AdasAIDLOwnerCarRectModel> ownerCarStateRectList){}

}
