/*
 * Stand-in for the host app's socket message listener: the socket service parses each message of
 * the listener's type into target() and hands it to onMsgReceived.
 */
package com.pridator.service.connection;

public interface IMogoOnMessageListener<T> {

    Class<T> target();

    void onMsgReceived(T t);
}
