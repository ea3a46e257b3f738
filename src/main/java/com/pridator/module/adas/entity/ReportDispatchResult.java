/*
 * Pairs the device SN with a dispatch result code; AdasServiceModel serializes it to JSON as the
 * data field of the dispatch-result upload.
 */
package com.pridator.module.adas.entity;

public class ReportDispatchResult {
    private String sn;
    /**
     * Expected to be one of AdasServiceModel's DISPATCH_RESULT codes 0, 1 or 2; nothing checks the
     * range.
     */
    private int dispatchResult;

    public ReportDispatchResult(String sn, int dispatchResult) {
        this.sn = sn;
        this.dispatchResult = dispatchResult;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getDispatchResult() {
        return dispatchResult;
    }

    public void setDispatchResult(int dispatchResult) {
        this.dispatchResult = dispatchResult;
    }

    @Override
    public String toString() {
        return "ReportDispatchResult{" +
                "sn='" + sn + '\'' +
                ", dispatchResult=" + dispatchResult +
                '}';
    }
}
