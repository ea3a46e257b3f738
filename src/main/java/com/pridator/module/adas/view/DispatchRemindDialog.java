/*
 * A floating dialog shows a location text and a ten-second countdown. showDialog opens it and
 * starts a handler loop that lowers the count each second. When the count reaches zero, the dialog
 * calls the listener's cancel(false) and dismisses. The confirm and cancel buttons call affirm or
 * cancel(true) instead, and each dismissal stops the loop and resets the count.
 */
package com.pridator.module.adas.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridator.module.adas.R;
import com.pridator.module.common.dialog.BaseFloatDialog;
import com.pridator.utils.logger.Logger;

public class DispatchRemindDialog extends BaseFloatDialog {

    private static final String TAG = "DispatchRemindDialog";
    private static final int MSG_TYPE_TIMER = 0;
    /**
     * Because this field is static, every instance of the dialog shares the remaining count, and
     * only dismissDialog restores it to 10.
     */
    private static int TIMER = 10;
    // 每秒倒计时一次，归零后自动关闭
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Trace: the first message arrives at once and shows 9. At one second per message the
            // count reaches 0 after about nine seconds, and the next message closes the dialog,
            // about ten seconds after it opened.
            if (msg.what == MSG_TYPE_TIMER) {
                if (TIMER > 0) {
                    TIMER--;
                    Logger.d(TAG, "timer : " + TIMER);
                    tvTimer.setText(String.valueOf(TIMER));
                    handler.sendEmptyMessageDelayed(MSG_TYPE_TIMER, 1000);
                } else {
                    hideDialog();
                }
            }
        }
    };
    private final TextView tvTimer;
    private final TextView tvLoc;
    private IDispatchRemindClickListener mListener;

    public DispatchRemindDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_adas_dispatch_remind);
        setCanceledOnTouchOutside(false); //true表示点击dialog之外区域取消dialog
        tvTimer = findViewById(R.id.module_adas_dispatch_remind_timer);
        tvLoc = findViewById(R.id.module_adas_dispatch_remind_loc);
        Button btnAffirm = findViewById(R.id.module_adas_dispatch_remind_affirm);
        Button btnCancel = findViewById(R.id.module_adas_dispatch_remind_cancel);
        tvTimer.setText(String.valueOf(TIMER));

        // The buttons act only once a listener is set; without one, a tap neither notifies nor
        // dismisses.
        btnAffirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.affirm();
                dismissDialog();
            }
        });

        btnCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.cancel(true);
                dismissDialog();
            }
        });

    }

    public void showDialog(String locContent) {
        show();
        handler.sendEmptyMessage(MSG_TYPE_TIMER);
        tvLoc.setText(locContent);
    }

    private void hideDialog() {
        if (mListener != null) {
            mListener.cancel(false);
        }
        dismissDialog();
    }

    private void dismissDialog(){
        // Removing pending messages stops the countdown, so a dismissed dialog is not hidden a
        // second time and its listener gets no timeout notice.
        handler.removeMessages(MSG_TYPE_TIMER);
        TIMER = 10;
        dismiss();
    }

    public void addIDispatchRemindListener(IDispatchRemindClickListener listener) {
        // A null listener is ignored, and any earlier listener stays in place.
        if (listener == null) {
            Logger.d(TAG, "addIDispatchRemindListener listener is null");
            return;
        }
        mListener = listener;
    }

    public interface IDispatchRemindClickListener {
        void affirm();

        void cancel(boolean byUser);
    }

}
