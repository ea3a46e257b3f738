/*
 * Stand-in for the ADAS unit SDK's car state bean.
 */
package com.zhidao.support.adas.high.bean;

public class CarStateInfo {
    private float speed;
    private int gear;
}
