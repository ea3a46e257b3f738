/*
 * Plays the unit through unitSide, the listener the module set on the unit, and records through
 * recorder what host listeners are told. The tests cover warnings, rectangles and car state
 * forwarded as JSON; the autopilot status being cached, told and uploaded; arrivals told only with
 * an end point; and route queries. They also cover commands reaching the unit, with cancelPilot
 * sending nothing once the unit is disconnected.
 */
package com.pridator.module.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridator.host.ReportingServer;
import com.zhidao.support.adas.high.OnAdasListener;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;
import com.zhidao.support.adas.high.bean.AutopilotWayArrive;
import com.zhidao.support.adas.high.bean.CarStateInfo;
import com.zhidao.support.adas.high.bean.RectInfo;
import com.zhidao.support.adas.high.bean.WarnMessageInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

/** The unit's events reach the host's listeners and the server; calls reach the unit. */
public class AdasUnitEventsTest extends HostTestBase {
    private OnAdasListener unitSide;

    @Before
    public void listen() {
        // JUnit makes a new instance per test, so each test starts with an empty events list.
        provider.addAdasEventListener(recorder);
        unitSide = unit.getOnAdasListener();
    }

    @Test
    public void warningRectAndCarStateReachListenersAsJson() {
        String warning = "{\"dynamicInfo\":[{\"carId\":\"大众Touran\",\"id\":123,\"latitude\":13.25245,\"longitude\":105.23543,"
                + "\"track\":[{\"latitude\":\"23.1234543\",\"longitude\":\"113.5645234\"}],\"type\":3}],"
                + "\"staticInfo\":[{\"city\":\"北京\",\"index\":1,\"latitude\":123.4,\"length\":45,\"longitude\":123.5,"
                + "\"roadName\":2307,\"type\":\"群体事件\",\"title\":\"333\",\"subTitle\":\"33\",\"addrName\":\"333\"}]}";
        String rect = "{\"left\":1,\"top\":2,\"right\":30,\"bottom\":40}";
        String carState = "{\"speed\":12.5,\"gear\":3}";
        unitSide.onWarnMessage(GSON.fromJson(warning, WarnMessageInfo.class));
        unitSide.onRectData(GSON.fromJson(rect, RectInfo.class));
        unitSide.onCarStateData(GSON.fromJson(carState, CarStateInfo.class));
        // Warnings are wrapped in an ADASAutopilotMesReport action; rectangles and car state pass
        // through unchanged.
        assertEquals(Arrays.asList(
                "cameraEyeDetectResult {\"action\":\"ADASAutopilotMesReport\",\"values\":" + warning + "}",
                "cameraEyeDetectResult " + rect,
                "ownerCarStateInfo " + carState), events);
    }

    @Test
    public void autopilotStatusCachedToldAndUploaded() throws InterruptedException {
        unitSide.autopilotStatus(new AutopilotStatus());
        assertEquals(Collections.emptyList(), events);
        // A status without values is told to nobody, yet autopilotStateCall still reports its zero
        // speed and state.
        assertEquals("{\"speed\":0.0,\"state\":0}", GSON.toJson(provider.autopilotStateCall()));

        String values = "{\"state\":2,\"speed\":30.5,\"reason\":\"避让\",\"camera\":1,\"radar\":1,\"rtk\":0,\"pilotmode\":0}";
        unitSide.autopilotStatus(GSON.fromJson("{\"values\":" + values + "}", AutopilotStatus.class));
        assertEquals(Arrays.asList("notifyAutopilotState {\"values\":" + values + "}"), events);
        // autopilotStateCall keeps speed, state and reason; camera, radar, rtk and pilotmode are
        // not in it.
        assertEquals("{\"speed\":30.5,\"state\":2,\"reason\":\"避让\"}", GSON.toJson(provider.autopilotStateCall()));
        // A form post: sn as its own field, and data holding the SN with the raw values as bean.
        String form = awaitBody("/dataService/autoDriver/receiveAutopilotState");
        assertTrue(form, form.contains("sn=" + SN));
        assertTrue(form, form.contains("data={\"sn\":\"" + SN + "\",\"bean\":" + values + "}"));
    }

    @Test
    public void arrivalWithEndPointReportedThenTold() throws InterruptedException {
        unitSide.autopilotArrive(GSON.fromJson("{\"result\":{\"carType\":\"bus\"}}", AutopilotWayArrive.class));
        // Without endLatLon the arrival is told to no listener.
        assertEquals(Collections.emptyList(), events);

        unitSide.autopilotArrive(GSON.fromJson("{\"result\":{\"carType\":\"bus\",\"endLatLon\":{\"lat\":26.8,\"lon\":112.5}}}", AutopilotWayArrive.class));
        // Listeners get carType with the end point flattened into lat and lon.
        assertEquals(Arrays.asList("autopilotArrive {\"carType\":\"bus\",\"lat\":26.8,\"lon\":112.5}"), events);
        // The report body puts lon before lat.
        assertEquals("{\"sn\":\"" + SN + "\",\"lon\":112.5,\"lat\":26.8}", awaitBody("/yycp-carDataService/autonomousDrive/reportSite"));
    }

    @Test
    public void routeQueryAnsweredWithModelsOnly() {
        provider.queryAutopilotRoute();
        assertEquals("queryAutopilotRoute", lastReceived());
        // With no route on the unit, the query is sent but nothing comes back to listeners.
        assertEquals(Collections.emptyList(), events);

        String route = "{\"models\":[{\"lat\":26.8,\"lon\":112.5},{\"lat\":26.9,\"lon\":112.6}]}";
        unit.setRoute(GSON.fromJson(route, AutopilotRoute.class));
        provider.queryAutopilotRoute();
        assertEquals(Arrays.asList("autopilotRoute " + route), events);
    }

    @Test
    public void wsMessageAndCancelPilotReachUnit() throws InterruptedException {
        provider.sendWsMessage("{\"action\":\"test\"}");
        assertEquals("aiCloudToAdasData {\"action\":\"test\"}", lastReceived());

        unit.connect();
        // cancelPilot is checked once the socket reports connected.
        assertTrue(ReportingServer.runUntil(unit::isSocketConnect, 5000));
        provider.cancelPilot();
        assertEquals("controlAutopilotCarHead", lastReceived());

        unit.disconnect();
        // Counted after disconnect, so only the cancelPilot below could add to it.
        int sent = unit.getReceived().size();
        provider.cancelPilot();
        assertEquals(sent, unit.getReceived().size());
    }
}
