/*
 * Callback for a dispatch-result upload, reporting success or an error message.
 */
package com.pridator.module.adas.model;

/**
 * @describe: 调度回调
 */
public interface IDispatch {
    void onSuccess();

    void onError(String msg);
}
