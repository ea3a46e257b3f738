/*
 * Stand-in for the autopilot service's AdasAIDLOwnerCarStateModel, a plain model; the module only names it.
 */
package com.zhidao.autopilotservice.model;

public class AdasAIDLOwnerCarStateModel {
}
