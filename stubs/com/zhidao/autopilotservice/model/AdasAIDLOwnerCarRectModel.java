/*
 * Stand-in for the autopilot service's AdasAIDLOwnerCarRectModel, a plain model; the module only names it.
 */
package com.zhidao.autopilotservice.model;

public class AdasAIDLOwnerCarRectModel {
}
