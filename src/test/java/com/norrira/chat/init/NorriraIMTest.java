/*
 * Points the HTTP client at a MockWebServer, calls NorriraIM.initSdk with a listener, and checks
 * the request sent and the outcome reported. The listener only writes to two fields, and
 * awaitResult waits until either is set. The outcomes checked are a success reply, a refusal whose
 * code and message reach the listener as an IMErrorException, and an unreachable server, which
 * gives error code 1000. The last test checks that autoPlayAudio fetches the file from the host
 * named by a system property. start and stop give each test a fresh server.
 */
package com.norrira.chat.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravovia.notify.Await;
import com.norrira.chat.data.api.HttpApiClient;
import com.norrira.chat.data.api.IMErrorException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The host starts the chat module with NorriraIM.initSdk, which registers the app with the chat server. */
@RunWith(RobolectricTestRunner.class)
public class NorriraIMTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * A Boolean rather than a boolean, so null shows onSuccess was never called.
     */
    private Boolean succeeded;
    private Exception error;

    private final IMOnResultListener listener = new IMOnResultListener() {
        @Override
        public void onSuccess() {
            succeeded = true;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    };

    @Before
    public void start() throws Exception {
        server.start();
        // The base URL ends with "/", and initSdk's path is expected under it.
        HttpApiClient.setBaseUrl(server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private void awaitResult() {
        Await.until(() -> succeeded != null || error != null);
    }

    @Test
    public void initSdkRegistersTheAppWithTheHostToken() throws Exception {
        // A code of 0 is the reply counted as success here.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"message\":\"success\",\"data\":{}}"));
        Application app = RuntimeEnvironment.getApplication();
        NorriraIM.initSdk(null, app, "app-7", "token-1", false, listener);

        // takeRequest returns null after five seconds, so the assertions below would fail rather
        // than hang.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/sdk/v1/init", request.getPath());
        assertEquals("Bearer token-1", request.getHeader("Authorization"));
        // Only checks that the app id appears somewhere in the body, not under which field.
        assertTrue(request.getBody().readUtf8().contains("app-7"));
        awaitResult();
        assertEquals(Boolean.TRUE, succeeded);
    }

    @Test
    public void initSdkReportsTheServersRefusal() throws Exception {
        // A nonzero code with a message and no data is expected to reach onError with the same
        // code and message.
        server.enqueue(new MockResponse().setBody("{\"code\":1003,\"message\":\"unknown app\"}"));
        NorriraIM.initSdk(null, RuntimeEnvironment.getApplication(), "nope", "token-1", false, listener);
        awaitResult();
        assertNull(succeeded);
        assertEquals(1003, ((IMErrorException) error).getErrorCode());
        assertEquals("unknown app", error.getMessage());
    }

    @Test
    public void initSdkReportsAnUnreachableServerAsANetworkError() throws Exception {
        // Shutting the server down before the call makes the connection fail, and the error is
        // expected with code 1000.
        server.shutdown();
        NorriraIM.initSdk(null, RuntimeEnvironment.getApplication(), "app-7", "token-1", false, listener);
        awaitResult();
        assertEquals(1000, ((IMErrorException) error).getErrorCode());
    }

    @Test
    public void autoPlayAudioFetchesTheVoiceFromTheFileHostTheSettingNames() throws Exception {
        // The property names the file host, and the file name is appended: "/sdkchat/" and
        // "setting-1.amr" give the path "/sdkchat/setting-1.amr".
        System.setProperty("norrira.chat.files", server.url("/sdkchat/").toString());
        try {
            // The request path is what is asserted, so any body works for the reply.
            server.enqueue(new MockResponse().setBody("#!AMR\n"));
            NorriraIM.autoPlayAudio(RuntimeEnvironment.getApplication(), "setting-1.amr");
            assertEquals("/sdkchat/setting-1.amr", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        } finally {
            // Cleared in finally so that the file host does not carry over to other tests, even
            // when an assertion fails.
            System.clearProperty("norrira.chat.files");
        }
    }
}
