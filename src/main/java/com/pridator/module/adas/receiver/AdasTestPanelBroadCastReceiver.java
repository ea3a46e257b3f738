/*
 * Routes a test-panel broadcast to one test scene. It reads an integer scene type from the intent
 * and calls the matching test method on the autopilot manager, the polyline test helper or the
 * routed provider.
 */
package com.pridator.module.adas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridator.module.adas.AdasAutoPilotManager;
import com.pridator.module.adas.AdasProvider;
import com.pridator.utils.logger.Logger;

/**
 * @Description 测试面板广播接收器
 */
public class AdasTestPanelBroadCastReceiver extends BroadcastReceiver {

    private static final String TAG = "AdasTestPanelBroadCastReceiver";

    private Context mContext;
    public static final String BROADCAST_TEST_PANEL_CONTROL_TYPE_EXTRA_KEY = "sceneType";

    public AdasTestPanelBroadCastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            mContext = context;
            //按键上的配置
            int textPanelOpenType = intent.getIntExtra(BROADCAST_TEST_PANEL_CONTROL_TYPE_EXTRA_KEY, 0);
            //0 测试
            //1 自动驾驶状态通知
            //2 预设置点路线上传
            //3 自动驾驶调用反馈
            //4 自动驾驶调用
            //5 绘制测试路线
            //6 设置基础信息

            Logger.d(TAG, "textPanelOpenType:" + textPanelOpenType);
            // An exception raised while a scene runs is caught below and only printed, so it does
            // not propagate out of the receiver.
            dispatchSceneTest(textPanelOpenType);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Scene types outside 0 to 6 match no branch and do nothing.
     */
    private void dispatchSceneTest(int sceneType) {
        Logger.d(TAG, "sceneType=" + sceneType);
        if (sceneType == 0) {
            AdasAutoPilotManager.getInstance().test();
        } else if (sceneType == 1) {
            AdasAutoPilotManager.getInstance().testNotifyAutopilotState();
        } else if (sceneType == 2) {
            AdasAutoPilotManager.getInstance().testUploadAutopilotRoute();
        } else if (sceneType == 3) {
            AdasAutoPilotManager.getInstance().testDispatchResultUpload();
        } else if (sceneType == 4) {
            AdasAutoPilotManager.getInstance().testDispatchAutopilot();
        } else if (sceneType == 5) {
            TestAdasFuncManager.getInstance().testAddPolyLine();
        } else if (sceneType == 6) {
            // Scene 6 looks up the provider through ARouter by interface type on each broadcast
            // rather than keeping a reference to it.
            AdasProvider serviceProvider = ARouter.getInstance().navigation(AdasProvider.class);
            serviceProvider.setBasicInfo();
        }
    }
}
