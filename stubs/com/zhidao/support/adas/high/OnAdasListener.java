/*
 * Stand-in for the ADAS unit SDK's event listener.
 */
package com.zhidao.support.adas.high;

import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;
import com.zhidao.support.adas.high.bean.AutopilotWayArrive;
import com.zhidao.support.adas.high.bean.CarLaneInfo;
import com.zhidao.support.adas.high.bean.CarStateInfo;
import com.zhidao.support.adas.high.bean.LightStatueInfo;
import com.zhidao.support.adas.high.bean.ObstaclesInfo;
import com.zhidao.support.adas.high.bean.RectInfo;
import com.zhidao.support.adas.high.bean.WarnMessageInfo;

public interface OnAdasListener {

    void onWarnMessage(WarnMessageInfo warnMessageInfo);

    void onVideoSize(int width, int height);

    void onRectData(RectInfo rectInfo);

    void onCarStateData(CarStateInfo carStateInfo);

    void onLightStateData(LightStatueInfo lightStatueInfo);

    void onObstaclesInfo(ObstaclesInfo obstaclesInfo);

    void onCarLaneInfo(CarLaneInfo carLaneInfo);

    void autopilotStatus(AutopilotStatus autopilotStatus);

    void autopilotArrive(AutopilotWayArrive autopilotWayArrive);

    void onAutopilotRoute(AutopilotRoute autopilotRoute);

    void onAutopilotSNRequest();
}
