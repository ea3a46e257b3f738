/*
 * Gives each test the started provider, the unit, a shared Gson and a recorder listener that tests
 * add when they check host events. awaitBody reads what the module posted to the loopback server,
 * and lastReceived reads the latest command the unit was sent.
 */
package com.pridator.module.adas;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pridator.host.ReportingServer;
import com.pridator.utils.network.utils.GsonUtil;
import com.zhidao.autopilotservice.model.AdasAIDLAutopilotArriveModel;
import com.zhidao.support.adas.high.AdasManager;
import com.zhidao.support.adas.high.bean.AutopilotRoute;
import com.zhidao.support.adas.high.bean.AutopilotStatus;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the module as its host does: the reporting server stand-in, the device's serial, then
 * navigation to "/adas/api". The module's singletons live for the JVM, one a test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {
    /**
     * MoGoAiCloudClientConfig returns Build.SERIAL as the SN, so every expected body embeds this
     * value.
     */
    static final String SN = "ADAS-SN-1";
    /**
     * GsonUtil's Gson builds the unit beans and serializes what listeners get, so number forms
     * like 0.0 in expected strings follow it.
     */
    static final Gson GSON = GsonUtil.getGson();
    final AdasManager unit = AdasManager.getInstance();
    AdasProvider provider;

    /** What a host's event listener gets, one "method json" a call. */
    final List<String> events = new ArrayList<>();
    /**
     * Not registered by default; a test adds it to the provider before it checks events.
     */
    final IAdasDataListener recorder = new IAdasDataListener() {
        @Override
        public void cameraEyeDetectResult(String data) {
            events.add("cameraEyeDetectResult " + data);
        }

        @Override
        public void ownerCarStateInfo(String attributes) {
            events.add("ownerCarStateInfo " + attributes);
        }

        @Override
        public void autopilotArrive(AdasAIDLAutopilotArriveModel autopilotArriveModel) {
            events.add("autopilotArrive " + GSON.toJson(autopilotArriveModel));
        }

        @Override
        public void autopilotRoute(AutopilotRoute autopilotRoute) {
            events.add("autopilotRoute " + GSON.toJson(autopilotRoute));
        }

        @Override
        public void notifyAutopilotState(AutopilotStatus autopilotStatus) {
            events.add("notifyAutopilotState " + GSON.toJson(autopilotStatus));
        }
    };

    @Before
    public void startHost() throws IOException {
        // Set before navigation so the SN sent at start is this one.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", SN);
        ReportingServer.start();
        provider = (AdasProvider) ARouter.getInstance().build("/adas/api").navigation();
    }

    /** The module's POST to path, waited for; its form fields decoded. */
    static String awaitBody(String path) throws InterruptedException {
        // Waits up to 15 s; a request once returned is not returned again, so repeated calls wait
        // for new posts.
        RecordedRequest request = ReportingServer.await(path, 15000);
        if (request == null) {
            throw new AssertionError("no request to " + path);
        }
        // URL-decoding turns form fields into plain text; a JSON body passes unchanged unless it
        // holds % or +.
        return URLDecoder.decode(request.getBody().readUtf8(), StandardCharsets.UTF_8);
    }

    String lastReceived() {
        // Throws if the unit has received nothing yet.
        return unit.getReceived().get(unit.getReceived().size() - 1);
    }
}
