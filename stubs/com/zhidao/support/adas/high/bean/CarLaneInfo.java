/*
 * Stand-in for the ADAS unit SDK's CarLaneInfo bean; the module only logs it.
 */
package com.zhidao.support.adas.high.bean;

public class CarLaneInfo {
}
