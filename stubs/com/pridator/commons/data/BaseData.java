/*
 * Stand-in for the host app's common server answer: {"code":0,"msg":"..."}.
 */
package com.pridator.commons.data;

public class BaseData {
    private int code;
    private String msg;
}
