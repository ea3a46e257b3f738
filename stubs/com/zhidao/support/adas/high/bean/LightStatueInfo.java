/*
 * Stand-in for the ADAS unit SDK's LightStatueInfo bean; the module only logs it.
 */
package com.zhidao.support.adas.high.bean;

public class LightStatueInfo {
}
