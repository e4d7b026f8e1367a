/*
 * Checks three failure paths: a session-invalid envelope, an HTTP 500 on the channel list, and an
 * HTTP 500 on sending a message. ChatServer holds failure responses for 1500 ms, so each test
 * waits for the request first and then for the toast. The send test reuses ChatScreenTest's
 * helpers to open a chat with the other member and type a message.
 */
package com.norrira.chat.data.module;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.dravovia.notify.Await;
import com.norrira.chat.R;
import com.norrira.chat.data.module.chat.chatkit.IMMessagesList;
import com.norrira.chat.data.module.message.IMMessageListActivity;
import com.norrira.chat.init.IMOnResultListener;
import com.norrira.chat.init.NorriraIM;
import com.norrira.chat.util2.KvStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the chat screens do when the server refuses the session or fails. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest {
    @Rule
    public final ChatServer server = new ChatServer();

    @Test
    public void anInvalidSessionReplySignsTheUserOut() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener set a flag that the lambda below can
        // read, because captured locals must be effectively final.
        boolean[] started = new boolean[1];
        server.ok("POST /api/sdk/v1/init", "{}");
        // The SDK is initialised against the mocked init route, and the test waits for onSuccess
        // before it sets up the session check.
        NorriraIM.initSdk(null, app, "app-7", "token-1", false, new IMOnResultListener() {
            @Override
            public void onSuccess() {
                started[0] = true;
            }

            @Override
            public void onError(Exception e) {
            }
        });
        Await.until(() -> started[0]);
        KvStore.putUserString("norrira_userid", "u1");
        // reply sends this envelope as it is, without ok's code-0 wrapper; it has no data field,
        // and code 10008 is what the screen must treat as a signed-out session.
        String invalid = "{\"code\":10008,\"message\":\"The session is invalid\"}";
        server.reply("GET /api/user/v1/info", invalid).reply("GET /api/channel/v1/listLoggedIn", invalid);

        Robolectric.buildActivity(IMMessageListActivity.class).setup();

        server.await("GET /api/channel/v1/listLoggedIn");
        Await.until(() -> ShadowToast.showedToast(app.getString(R.string.user_authentication)));
        // Signing out leaves the stored user id null, not empty.
        assertNull(KvStore.getUserString("norrira_userid"));
    }

    @Test
    public void aServerErrorIsShownAsServerError() {
        // Only the channel list fails; user info still answers, so the toast can come only from
        // the 500.
        server.ok("GET /api/user/v1/info", ConversationListTest.ME).fail("GET /api/channel/v1/listLoggedIn", 500);

        Robolectric.buildActivity(IMMessageListActivity.class).setup();

        server.await("GET /api/channel/v1/listLoggedIn");
        Await.until(() -> ShadowToast.showedToast("server error"));
    }

    @Test
    public void aFailedSendTakesTheMessageBack() {
        // An empty history, so the only bubble on screen is the one typed below; sending fails
        // with 500.
        server.ok("GET /api/channel/v1/c1/messages", "{\"total\":0,\"message_list\":[]}")
                .fail("POST /api/channel/v1/c1/message", 500);
        View screen = ChatScreenTest.openChatWithAnn(server);
        IMMessagesList list = Screens.first(screen, IMMessagesList.class);

        ChatScreenTest.type(screen, "lost words");
        // The bubble shows before the server has answered the send.
        Await.until(() -> Screens.texts(list).contains("lost words"));

        server.await("POST /api/channel/v1/c1/message");
        Await.until(() -> ShadowToast.showedToast("Network connection failed,Please check your network."));
        // Once the send fails, the bubble is removed from the list again.
        Await.until(() -> !Screens.texts(list).contains("lost words"));
    }
}
