/*
 * Receives dispatch commands pushed on a socket channel, asks the driver to confirm them in a
 * dialog and uploads the answer through AdasServiceModel. onMsgReceived filters a command, stores
 * it in receiverBean and posts it to a Handler that shows the dialog. The dialog calls back affirm
 * or cancel. After a successful affirm upload, the stored command and the last car location kept
 * by onCarLocationChanged2 become JSON for the listener set by addIDispatchResult. initSocket must
 * run first, since it creates the dialog and registers the socket, location and ADAS event
 * listeners.
 */
package com.pridator.module.adas;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Message;

import com.pridator.map.MogoLatLng;
import com.pridator.map.location.MogoLocation;
import com.pridator.map.navi.IMogoCarLocationChangedListener2;
import com.pridator.module.adas.entity.AdasAutoPilotLocReceiverBean;
import com.pridator.module.adas.entity.DispatchData;
import com.pridator.module.adas.entity.DispatchResult;
import com.pridator.module.adas.entity.EndLatLon;
import com.pridator.module.adas.entity.StartLatLon;
import com.pridator.module.adas.model.AdasServiceModel;
import com.pridator.module.adas.model.IDispatch;
import com.pridator.module.adas.overlay.LineOverlayManager;
import com.pridator.module.adas.view.DispatchRemindDialog;
import com.pridator.module.common.MogoApisHandler;
import com.pridator.service.connection.IMogoOnMessageListener;
import com.pridator.utils.logger.Logger;
import com.pridator.utils.network.utils.GsonUtil;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 自动驾驶调度管理
 * </pre>
 */
public class AdasAutoPilotManager
        implements IMogoOnMessageListener<AdasAutoPilotLocReceiverBean>, IAdasDataListener, DispatchRemindDialog.IDispatchRemindClickListener, IMogoCarLocationChangedListener2 {

    private static final String TAG = "AdasAutoPilotManager";
    // socket 监听通道
    private static final int MSG_SOCKET_TYPE = 501000;

    // 消息类型：显示弹窗提醒
    private static final int MSG_TYPE_SHOW_DIALOG = 0;

    // 接收的调度命令
    private AdasAutoPilotLocReceiverBean receiverBean;

    //当前获取的位置
    private MogoLocation mogoLocation;

    //路径列表
    private List<MogoLatLng> latLngList;
    private boolean drawLine;

    private LineOverlayManager lineOverlayManager;

    /**
     * Volatile, so a thread that sees a non-null instance in the unlocked check also sees it fully
     * built.
     */
    private static volatile AdasAutoPilotManager instance;
    /**
     * Zero-length array used only as the lock monitor for getInstance.
     */
    private static final byte[] obj = new byte[0];

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each building one.
     */
    public static AdasAutoPilotManager getInstance() {
        if (instance == null) {
            synchronized (obj) {
                if (instance == null) {
                    instance = new AdasAutoPilotManager();
                }
            }
        }
        return instance;
    }


    private AdasAutoPilotManager() {

    }

    // ui 处理
    private final Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that first calls getInstance.
        // Commands arriving on the socket callback are therefore shown on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 接收到云端调度命令，显示确认弹框
            if (msg.what == MSG_TYPE_SHOW_DIALOG) {
                AdasAutoPilotLocReceiverBean msgData = (AdasAutoPilotLocReceiverBean) msg.obj;
                dispatchRemindDialog.showDialog(msgData.getPoiAddress());
            }
        }
    };

    private Context mContext;
    private DispatchRemindDialog dispatchRemindDialog;

    /**
     * Each call registers this instance again and builds a new dialog. The overlay manager is
     * built only on the first call because of the null check. AdasEventManager ignores a repeated
     * add, since it checks contains first.
     */
    public void initSocket(Context context) {
        this.mContext = context;
        MogoApisHandler.getInstance().getApis()
                .getSocketManagerApi(context)
                .registerOnMessageListener(MSG_SOCKET_TYPE, this);
        MogoApisHandler.getInstance().getApis().getRegisterCenterApi()
                .registerCarLocationChangedListener(AdasConstant.MODULE_TAG, this);
        AdasEventManager.getInstance().addEventListener(this);
        dispatchRemindDialog = new DispatchRemindDialog(context);
        dispatchRemindDialog.addIDispatchRemindListener(this);
        if (lineOverlayManager == null) {
            lineOverlayManager = new LineOverlayManager(mContext);
            // The overlay listener only clears drawLine.
            lineOverlayManager.setIAdasLineOverlayListener(() -> {
                drawLine = false;
            });
        }
    }

    /**
     * Receives the JSON built in affirm after the server accepted the confirmation.
     */
    public interface IDispatchResultListener {
        void dispatchAffirm(String msg);
    }

    private IDispatchResultListener dispatchResultListener;

    /**
     * Only one listener is kept. A later call replaces it, and passing null stops the callback.
     */
    public void addIDispatchResult(IDispatchResultListener listener) {
        dispatchResultListener = listener;
    }

    /**
     * Declares the type that payloads on MSG_SOCKET_TYPE are delivered as.
     */
    @Override
    public Class<AdasAutoPilotLocReceiverBean> target() {
        return AdasAutoPilotLocReceiverBean.class;
    }

    @Override
    public void onMsgReceived(AdasAutoPilotLocReceiverBean adasAutoPilotLocReceiverBean) {
        if (adasAutoPilotLocReceiverBean == null) return;
        if (adasAutoPilotLocReceiverBean.getLat() == 0 || adasAutoPilotLocReceiverBean.getLon() == 0) {
            return;
        }

        if (adasAutoPilotLocReceiverBean.getPoiAddress() == null) {
            return;
        }
        // The pilot mode comes from the values AdasEventManager cached from its last status
        // callback. Before any status arrives they are null and the command passes.
        if (AdasEventManager.getInstance().getAutopilotValuesStatus() != null && AdasEventManager.getInstance().getAutopilotValuesStatus().getPilotmode() == 1) {
            Logger.d(TAG, "onMsgReceived 接收到服务端调度信息，但现在已经在自动驾驶状态，下发重复 略过");
            return;
        }

        // Stored before posting, so affirm later reads the same command the dialog showed.
        receiverBean = adasAutoPilotLocReceiverBean;
        Message message = new Message();
        message.what = MSG_TYPE_SHOW_DIALOG;
        message.obj = adasAutoPilotLocReceiverBean;
        handler.sendMessage(message);
    }

    /**
     * 接收到adas推送的自驾状态
     *
     * @param autopilotStatus
     */
    @Override
    public void notifyAutopilotState(AutopilotStatus autopilotStatus) {
        // 向服务端上报自驾状态
        AdasServiceModel.getInstance().uploadAutopilotStatus(autopilotStatus);
    }

    /**
     * Routes forwarded by AdasEventManager are ignored here.
     */
    @Override
    public void autopilotRoute(AutopilotRoute autopilotRoute) {
    }

    /**
     * Uploads the affirm result. On failure nothing is built or sent to the listener.
     */
    @Override
    public void affirm() {
        AdasServiceModel.getInstance().dispatchResultUpload(AdasServiceModel.DISPATCH_RESULT_AFFIRM, new IDispatch() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "");
                if (dispatchResultListener != null) {
                    // The start point is the last car location (left out while none has come yet)
                    // and the end point is the stored command. Both are read only when the upload
                    // succeeds.
                    DispatchResult dispatchResult = new DispatchResult(mogoLocation == null ? null : new StartLatLon(mogoLocation.getLatitude(), mogoLocation.getLongitude()), new EndLatLon(receiverBean.getLat(), receiverBean.getLon()));
                    // The payload is named "aiCloudToStartAutopilot" and serialized with GsonUtil.
                    DispatchData dispatchData = new DispatchData("aiCloudToStartAutopilot", dispatchResult);
                    dispatchResultListener.dispatchAffirm(GsonUtil.jsonFromObject(dispatchData));
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * manualTrigger chooses the manual-cancel code when true and the timer-cancel code when false.
     * Neither outcome triggers further work.
     */
    @Override
    public void cancel(boolean manualTrigger) {
        AdasServiceModel.getInstance().dispatchResultUpload(manualTrigger ? AdasServiceModel.DISPATCH_RESULT_MANUAL_CANCEL : AdasServiceModel.DISPATCH_RESULT_TIMER_CANCEL, new IDispatch() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * A new MogoLocation is filled and only then assigned. affirm therefore reads either the old
     * or the new snapshot as a whole, never a half-updated one.
     */
    @Override
    public void onCarLocationChanged2(Location location) {
        MogoLocation mogoLocation = new MogoLocation();
        mogoLocation.setTime(location.getTime());
        mogoLocation.setAccuracy(location.getAccuracy());
        mogoLocation.setSpeed(location.getSpeed());
        mogoLocation.setLongitude(location.getLongitude());
        mogoLocation.setLatitude(location.getLatitude());
        mogoLocation.setAltitude(location.getAltitude());
        mogoLocation.setBearing(location.getBearing());
        mogoLocation.setProvider(location.getProvider());

        this.mogoLocation = mogoLocation;
    }

    /**
     * Lat/lng-only updates are ignored; only onCarLocationChanged2 feeds mogoLocation.
     */
    @Override
    public void onCarLocationChanged(MogoLatLng mogoLatLng) {
    }

    /**
     * 模拟测试触发自动驾驶
     */
    public void test() {
        // Builds a fixed command that bypasses every onMsgReceived filter and the handler. It
        // shows the dialog on the calling thread and needs initSocket to have created the dialog.
        Logger.d(TAG, "test to trigger mock autopilot");
        AdasAutoPilotLocReceiverBean adasAutoPilotLocReceiverBean = new AdasAutoPilotLocReceiverBean("1", 26.825571122, 112.5762410415, "测试数据", System.currentTimeMillis());
        receiverBean = adasAutoPilotLocReceiverBean;
        dispatchRemindDialog.showDialog(adasAutoPilotLocReceiverBean.getPoiAddress());
    }

    /**
     * Uploads a made-up status directly, without going through AdasEventManager or its cache.
     */
    public void testNotifyAutopilotState() {
        AutopilotStatus autopilotStatus = new AutopilotStatus();
        AutopilotStatus.ValuesBean valuesBean = new AutopilotStatus.ValuesBean();
        valuesBean.setReason("123");
        valuesBean.setSpeed(123);
        valuesBean.setState(0);
        autopilotStatus.setValues(valuesBean);
        AdasServiceModel.getInstance().uploadAutopilotStatus(autopilotStatus);
    }

    /**
     * Uploads a one-point route.
     */
    public void testUploadAutopilotRoute() {
        List<AutopilotRoute.RouteModels> list = new ArrayList<>();
        AutopilotRoute.RouteModels routeModels = new AutopilotRoute.RouteModels();
        routeModels.setLat(12.12);
        routeModels.setLon(13.14);
        list.add(routeModels);
        AdasServiceModel.getInstance().uploadAutopilotRoute(list);
    }

    /**
     * Uploads an affirm result with no follow-up, so no dispatch JSON reaches the listener.
     */
    public void testDispatchResultUpload() {
        AdasServiceModel.getInstance().dispatchResultUpload(AdasServiceModel.DISPATCH_RESULT_AFFIRM, new IDispatch() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 测试自动驾驶触发
     */
    public void testDispatchAutopilot() {
        // Builds the same payload shape as affirm with fixed points and only logs it.
        DispatchResult dispatchResult = new DispatchResult(new StartLatLon(12.12, 13.13), new EndLatLon(12.12, 13.13));
        DispatchData dispatchData = new DispatchData("aiCloudToStartAutopilot", dispatchResult);
        String json = GsonUtil.jsonFromObject(dispatchData);
        Logger.d(TAG, "testDispatchAutopilot json : " + json);
    }
}
