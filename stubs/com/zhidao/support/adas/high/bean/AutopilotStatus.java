/*
 * Stand-in for the ADAS unit SDK's autopilot status bean.
 */
package com.zhidao.support.adas.high.bean;

public class AutopilotStatus {
    private ValuesBean values;

    public ValuesBean getValues() {
        return values;
    }

    public void setValues(ValuesBean values) {
        this.values = values;
    }

    public static class ValuesBean {
        private int state;
        private float speed;
        private String reason;
        private int camera;
        private int radar;
        private int rtk;
        private int pilotmode;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getCamera() {
            return camera;
        }

        public int getRadar() {
            return radar;
        }

        public int getRtk() {
            return rtk;
        }

        public int getPilotmode() {
            return pilotmode;
        }
    }
}
