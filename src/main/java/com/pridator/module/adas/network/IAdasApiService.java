/*
 * Declares the Retrofit calls the autopilot module uses to report to backend services, each
 * returning an RxJava Observable of the shared BaseData response. The first three send
 * form-encoded fields taken from a map, and the last two send a prebuilt JSON RequestBody. Because
 * every path starts with a slash, Retrofit resolves it against the host of the base URL and drops
 * any path in that base URL.
 */
package com.pridator.module.adas.network;

import com.pridator.commons.data.BaseData;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface IAdasApiService {

    /**
     *  上传车机设置的预设点
     */
    @FormUrlEncoded
    @POST("/dataService/autoDriver/receiveCarPreSetPath")
    Observable<BaseData> uploadAutopilotRoute(@FieldMap Map<String, Object> param);

    /**
     * 车机接收到远程传递过来的自动驾驶状态通知
     */
    @FormUrlEncoded
    @POST("/dataService/autoDriver/receiveAutopilotState")
    Observable<BaseData> uploadAutopilotState(@FieldMap Map<String, Object> param);

    /**
     * 车机端接收远程其他人调用车机自动驾驶接口反馈信息回调(也就是远程接入车机自动驾驶接口结果反馈)
     */
    @FormUrlEncoded
    @POST("/dataService/autoDriver/receiverDestSiteResult")
    Observable<BaseData> uploadDispatchResult(@FieldMap Map<String, Object> param);


    /**
     * 上报自动驾驶状态
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("/yycp-carDataService/autonomousDrive/updateAutonomousDriveStatus")
    Observable<BaseData> updateAutonomousDriveStatus( @Body RequestBody params);

    /**
     * 上报车辆到达的站点
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("/yycp-carDataService/autonomousDrive/reportSite")
    Observable<BaseData> updateReportSite( @Body RequestBody params);


}
