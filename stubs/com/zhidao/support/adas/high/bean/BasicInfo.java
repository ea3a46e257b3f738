/*
 * Stand-in for the ADAS unit SDK's basic info bean.
 */
package com.zhidao.support.adas.high.bean;

public class BasicInfo {
    private String sn;

    public void setSn(String sn) {
        this.sn = sn;
    }
}
