/*
 * Robolectric tests of GeoRestrictionChecker, whose country lookup uses the URL stored as
 * geo_ip_url. One test points that URL at a local HttpServer that answers cn. It checks that the
 * first call starts a request, that the country code becomes CN, and that both checks then return
 * false. The other test points the URL at a closed port and checks that the code stays UN. The
 * country code lives in the IpUtils singleton, so the tests wait for the background lookup before
 * reading it.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorrovia.yuandu.YdAppApplication;
import com.dorrovia.yuandu.gameutils.WorkGate;
import com.obbetix.base.iplogic.IpUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = YdAppApplication.class)
public class GeoRestrictionCheckerTest {

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds in all, and stops as soon as the code is no
     * longer UN.
     */
    private static void waitForLookup() throws InterruptedException {
        // checkGeo starts no second lookup while one runs; wait until it has ended.
        for (int i = 0; i < 100 && IpUtils.getInstance().getCountryCode().equals("UN"); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void asksTheLocalSettingsUrlAndBlocksChina() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CountDownLatch asked = new CountDownLatch(1);
        // The handler sends a fixed-length body and closes the exchange before counting the latch
        // down, so await returning true means a full reply went out.
        server.createContext("/geo", exchange -> {
            byte[] body = "cn".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            asked.countDown();
        });
        server.start();
        try {
            WorkGate.saveString2("geo_ip_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/geo");
            Context context = YdAppApplication.getContext();
            GeoRestrictionChecker checker = new GeoRestrictionChecker();
            // While the code is still UN the lenient check reports a blocked region. This call is
            // made before the request is awaited.
            assertTrue(checker.isBlockedRegion(context));
            assertTrue(asked.await(5, TimeUnit.SECONDS));
            waitForLookup();
            assertEquals("CN", IpUtils.getInstance().getCountryCode());
            assertFalse(checker.isBlockedRegion(context));
            assertFalse(checker.isRestricted(context));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void keepsUnknownWhenNothingAnswers() throws Exception {
        int port;
        // Binding a ServerSocket to port 0 and then closing it yields a port with nothing
        // listening, so the lookup cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        WorkGate.saveString2("geo_ip_url", "http://127.0.0.1:" + port + "/geo");
        Context context = YdAppApplication.getContext();
        GeoRestrictionChecker checker = new GeoRestrictionChecker();
        checker.isRestricted(context);
        // Nothing signals a failed lookup, so a fixed half-second wait gives it time to end before
        // the code is read.
        Thread.sleep(500);
        assertEquals("UN", IpUtils.getInstance().getCountryCode());
        // Unknown: the lenient check lets ads through, the strict one does not.
        assertTrue(checker.isBlockedRegion(context));
        assertFalse(checker.isRestricted(context));
    }
}
