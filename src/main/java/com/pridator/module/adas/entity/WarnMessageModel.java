/*
 * Wraps a warning report as an action string plus a WarnMessageInfo payload, with plain getters
 * and setters only. The sample in the field comment shows the expected shape: values holds a
 * dynamicInfo list of moving objects, each with an id, type, position and a track of
 * latitude/longitude points, and a staticInfo list of road events with city, index, position,
 * length, type and titles.
 */
package com.pridator.module.adas.entity;

import com.zhidao.support.adas.high.bean.WarnMessageInfo;

public class WarnMessageModel {

    /**
     * action : ADASAutopilotMesReport
     * values : {"dynamicInfo":[{"carId":"大众Touran","id":123,"latitude":13.25245,"longitude":105.23543,"track":[{"latitude":"23.1234543","longitude":"113.5645234"},{"latitude":"23.1234544","longitude":"113.5645235"},{"latitude":"23.1234545","longitude":"113.5645236"},{"latitude":"23.1234545","longitude":"113.5645236"},{"latitude":"23.1234546","longitude":"113.5645236"},{"latitude":"23.1234547","longitude":"113.5645237"}],"type":3},{"carId":"皮卡i1235","id":234,"latitude":13.25245,"longitude":105.23543,"track":[{"latitude":"23.1234543","longitude":"113.5645234"},{"latitude":"23.1234544","longitude":"113.5645235"},{"latitude":"23.1234545","longitude":"113.5645236"},{"latitude":"23.1234545","longitude":"113.5645236"},{"latitude":"23.1234546","longitude":"113.5645236"},{"latitude":"23.1234547","longitude":"113.5645237"}],"type":3}],"staticInfo":[{"city":"北京","index":1,"latitude":123.4,"length":45,"longitude":123.5,"roadName":2307,"type":"群体事件","title":"333","subTitle":"33","addrName":"333"}]}
     */

    private String action;
    /**
     * Typed as WarnMessageInfo, so the nested dynamicInfo and staticInfo arrays map onto that
     * class rather than staying raw text.
     */
    private WarnMessageInfo values;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public WarnMessageInfo getValues() {
        return values;
    }

    public void setValues(WarnMessageInfo values) {
        this.values = values;
    }
}
