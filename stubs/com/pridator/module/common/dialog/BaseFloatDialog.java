/*
 * Stand-in for the host app's floating dialog: a plain Dialog.
 */
package com.pridator.module.common.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseFloatDialog extends Dialog {

    public BaseFloatDialog(Context context) {
        super(context);
    }
}
