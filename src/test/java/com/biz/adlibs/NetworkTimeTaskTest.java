/*
 * Robolectric test that NetworkTimeTask takes its URL from the stored network_time_url setting.
 * After a reply from a local HttpServer, the task leaves a first server time and a valid
 * ServerTime within 5 seconds of the device clock.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrovia.yuandu.YdAppApplication;
import com.dorrovia.yuandu.gameutils.WorkGate;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = YdAppApplication.class)
public class NetworkTimeTaskTest {

    @Test
    public void syncsTheServerTimeFromTheLocalSetting() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler answers 200 with a length of -1, which sends no body.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            WorkGate.saveString2("network_time_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // -1 means no server time has been cached yet.
            assertEquals(-1L, AppPrefs.getCachedServerTime());
            // get blocks for up to 10 seconds until the task finishes, so the checks below see its
            // result.
            new NetworkTimeTask(YdAppApplication.getContext()).execute().get(10, TimeUnit.SECONDS);
            assertTrue(AppPrefs.getInstance().getFirstServerTime() > 0);
            assertTrue(ServerTime.isValid());
            // The allowed difference is 5000 ms either way from System.currentTimeMillis.
            assertEquals(System.currentTimeMillis(), ServerTime.now(), 5000);
        } finally {
            server.stop(0);
        }
    }
}
