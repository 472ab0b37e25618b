package com.selteza.app.ui.handpumpmonitoring;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import waterservice.WaterService;

public abstract class ServiceTest {
    HttpServer service;

    @Before
    public void startService() throws Exception {
        service = WaterService.start(0, "stubs/water-service/data.txt");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.getAddress().getPort()));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopService() {
        service.stop(0);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
