/*
 * Holds an SN together with either an autopilot status bean or a site-list JSON string, depending
 * on the constructor. It builds JSON text by hand: getState from the bean and getRoute from the
 * site list.
 */
package com.pridator.module.adas.entity;

import com.zhidao.support.adas.high.bean.AutopilotStatus;

public class ReportedRoute {
    private String sn;
    private AutopilotStatus.ValuesBean bean;
    /**
     * Set only by the second constructor; with the status constructor it stays null.
     */
    private String siteList;

    public ReportedRoute(String sn, AutopilotStatus.ValuesBean bean) {
        this.sn = sn;
        this.bean = bean;
    }

    public ReportedRoute(String sn, String siteList) {
        this.sn = sn;
        this.siteList = siteList;
    }

    public String getSiteList() {
        return siteList;
    }

    /**
     * 获取拼接的状态信息
     *
     * @return
     */
    public String getState() {
        // Needs the status constructor; with the site-list constructor bean is null and the first
        // bean call throws NullPointerException.
        StringBuilder str = new StringBuilder();
        str.append("{\"sn\":\"").append(sn).append("\",");
        str.append("\"state\":").append(bean.getState()).append(",");
        str.append("\"speed\":").append(bean.getSpeed()).append(",");
        str.append("\"reason\":").append("\"").append(bean.getReason()).append("\",");
        str.append("\"camera\":").append(bean.getCamera()).append(",");
        str.append("\"radar\":").append(bean.getRadar()).append(",");
        str.append("\"rtk\":").append(bean.getRtk());
        str.append("}");
        return str.toString();
    }

    /**
     * 获取拼接的站点信息
     *
     * @return
     */
    public String getRoute() {
        StringBuilder str = new StringBuilder();
        str.append("{\"sn\":\"").append(sn).append("\",");
        // Inserted raw, so siteList must already be JSON text; for example, sn A1 and siteList []
        // give {"sn":"A1","siteList":[]}.
        str.append("\"siteList\":").append(siteList);
        str.append("}");
        return str.toString();
    }
}
