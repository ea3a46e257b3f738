/*
 * Callbacks fired when the ADAS service connects and disconnects.
 */
package com.pridator.module.adas;

public interface AdasStatusListener {
    void onServiceConnected();

    void onServiceDisconnected();
}
