/*
 * Stand-in for the ADAS unit SDK's rect bean: a detection box on the camera picture.
 */
package com.zhidao.support.adas.high.bean;

public class RectInfo {
    private int left;
    private int top;
    private int right;
    private int bottom;
}
