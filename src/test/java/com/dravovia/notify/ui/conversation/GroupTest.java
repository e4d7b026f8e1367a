/*
 * Opens the rename, invite, remove-member and assign-admin fragments of group "g1" over a
 * dashboard for user 7, and checks the JSON body each one sends and the names each one lists. The
 * setup serves three channel members, one of them user 7. The invite page's candidates come from
 * its "oldmembers" argument, with current members removed. The remove and assign pages list
 * members loaded from the channel route. The search tests attach a DataSetObserver to the page's
 * list adapter, record the thread of every change notice, and require each one to come from the
 * main looper's thread. Separate tests check that a refused request leaves the page open with the
 * server's message, and that a refused member load still closes the loading dialog.
 */
package com.dravovia.notify.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dravovia.notify.Await;
import com.dravovia.notify.R;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.ui.dashboard.HomeActivity;
import com.dravovia.notify.ui.group.AssignNewAdminFragment;
import com.dravovia.notify.ui.group.ChangeGroupNameFragment;
import com.dravovia.notify.ui.group.InviteMemberFragment;
import com.dravovia.notify.ui.group.RemoveMemberFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The group pages the group settings open over the dashboard, each with the arguments it passes. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private static final String CHANNEL = "GET /chatapi/user/7/channel/g1";

    @Rule
    public final NotifyServer server = new NotifyServer();
    private HomeActivity home;

    @Before
    public void start() {
        server.ok(CHANNEL, "{\"channel_members\":[" + member("7", "Me") + "," + member("9", "Ann Lee") + ","
                + member("11", "Bo Chen") + "]}");
        home = Home.start();
    }

    private static String member(String id, String name) {
        return "{\"user_id\":\"" + id + "\",\"name\":\"" + name + "\",\"avatar_path\":\"\"}";
    }

    /**
     * Builds a contact for the invite and assign pages' arguments; the empty head matches the
     * empty avatar_path of the served members.
     */
    private static ChannelMemberEntity contact(String id, String name) {
        ChannelMemberEntity contact = new ChannelMemberEntity();
        contact.setUserId(id);
        contact.setFirstName(name);
        contact.setHead("");
        return contact;
    }

    /**
     * Every list page takes the channel id plus one serializable list. Only the key differs:
     * "oldmembers" for invite and "users" for remove and assign.
     */
    private static Bundle args(String key, ArrayList<ChannelMemberEntity> list) {
        Bundle args = new Bundle();
        args.putString("channelId", "g1");
        args.putSerializable(key, list);
        return args;
    }

    /**
     * Waits for the route's request and parses its body as a JSON object. readUtf8 consumes the
     * recorded body, so if one route is read twice, the second read is empty.
     */
    private JsonObject body(String route) {
        return JsonParser.parseString(server.await(route).getBody().readUtf8()).getAsJsonObject();
    }

    private void awaitClosed(Fragment page) {
        // A page that has finished its work leaves the fragment manager, and isAdded turning false
        // is taken as the sign that it has closed.
        Await.until(() -> !page.isAdded());
    }

    @Test
    public void renamingTheGroupSendsTheTrimmedName() {
        server.ok("POST /chatapi/user/7/channel/g1/update", "{}");
        Bundle args = new Bundle();
        args.putString("channelId", "g1");
        args.putString("name", "Ward 3");
        ChangeGroupNameFragment page = Home.open(home, new ChangeGroupNameFragment(), args);
        EditText name = page.getView().findViewById(R.id.et_name);
        assertEquals("Ward 3", name.getText().toString());

        // The surrounding spaces check the trimming: "  Night shift " must arrive as "Night
        // shift".
        name.setText("  Night shift ");
        page.getView().findViewById(R.id.btn_done).performClick();

        assertEquals("Night shift", body("POST /chatapi/user/7/channel/g1/update").get("display_name").getAsString());
        awaitClosed(page);
    }

    @Test
    public void invitingOffersOnlyContactsOutsideTheGroup() {
        // The joinmembers reply is an empty array rather than an object; the test only reads the
        // request and the toast.
        server.ok("POST /chatapi/user/7/channel/g1/joinmembers", "[]");
        ArrayList<ChannelMemberEntity> contacts = new ArrayList<>();
        contacts.add(contact("9", "Ann Lee"));
        contacts.add(contact("12", "Cy Park"));
        contacts.add(contact("13", "Di Wu"));
        // Contact 9 is already a member in the setup reply, so only contacts 12 and 13 should be
        // offered.
        Bundle args = args("oldmembers", contacts);
        args.putString("from", "groupSetting");
        InviteMemberFragment page = Home.open(home, new InviteMemberFragment(), args);
        Await.until(() -> Home.texts(page.getView()).contains("Cy Park"));
        assertFalse(Home.texts(page.getView()).contains("Ann Lee"));
        // A lowercase query must still match contact 12's capitalised name while hiding contact
        // 13, so the search ignores case.
        page.getView().<EditText>findViewById(R.id.search_view).setText("cy");
        Await.until(() -> !Home.texts(page.getView()).contains("Di Wu"));
        assertTrue(Home.texts(page.getView()).contains("Cy Park"));

        // Home.tap climbs from the matching text to the nearest ancestor that has a click
        // listener, which is taken to be the row.
        Home.tap(page.getView(), "Cy Park");
        page.getView().findViewById(R.id.btn_done).performClick();

        // members is compared as raw JSON text, so the id has to be sent as the string "12", not
        // as a number.
        assertEquals("[\"12\"]", body("POST /chatapi/user/7/channel/g1/joinmembers").get("members").toString());
        Await.until(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void removingSendsTheTickedMembersButNeverOffersOneself() {
        server.ok("POST /chatapi/user/7/channel/g1/removemembers", "{}");
        RemoveMemberFragment page = Home.open(home, new RemoveMemberFragment(), args("users", new ArrayList<>()));
        Await.until(() -> Home.texts(page.getView()).contains("Bo Chen"));
        // "Me" is user 7's own name in the served list, and the remove page must leave it out.
        assertFalse(Home.texts(page.getView()).contains("Me"));

        Home.tap(page.getView(), "Bo Chen");
        page.getView().findViewById(R.id.btn_done).performClick();

        // Only the tapped member 11 is sent, as a one-element array of strings.
        assertEquals("[\"11\"]", body("POST /chatapi/user/7/channel/g1/removemembers").get("members").toString());
        awaitClosed(page);
    }

    @Test
    public void assigningAnAdminSendsThePickedMember() {
        server.ok("POST /chatapi/user/7/channel/g1/manage", "{}");
        ArrayList<ChannelMemberEntity> receivers = new ArrayList<>();
        receivers.add(contact("9", "Ann Lee"));
        receivers.add(contact("11", "Bo Chen"));
        AssignNewAdminFragment page = Home.open(home, new AssignNewAdminFragment(), args("users", receivers));
        Await.until(() -> Home.texts(page.getView()).contains("Ann Lee"));
        // The observer is attached after the first load, so it records only the change notices the
        // search causes.
        List<Thread> changes = listChanges(page);
        page.getView().<EditText>findViewById(R.id.search_view).setText("Ann");
        Await.until(() -> !Home.texts(page.getView()).contains("Bo Chen"));
        assertTrue(Home.texts(page.getView()).contains("Ann Lee"));
        // Every change the search filter announced must have been delivered on the main thread.
        assertOnMainThread(changes);

        Home.tap(page.getView(), "Ann Lee");
        page.getView().findViewById(R.id.btn_done).performClick();

        // manage_user_id is a single string id, unlike the member arrays sent by invite and
        // remove.
        assertEquals("9", body("POST /chatapi/user/7/channel/g1/manage").get("manage_user_id").getAsString());
        awaitClosed(page);
    }

    @Test
    public void aRefusedRenameKeepsThePageAndSaysWhy() {
        // The 400 refusal carries a message, which the page must show as a toast while it stays
        // added.
        server.refuse("POST /chatapi/user/7/channel/g1/update", 400, "Only admins can rename");
        Bundle args = new Bundle();
        args.putString("channelId", "g1");
        args.putString("name", "Ward 3");
        ChangeGroupNameFragment page = Home.open(home, new ChangeGroupNameFragment(), args);

        // The name is left as "Ward 3", so the outcome depends on the refusal and not on the
        // input.
        page.getView().findViewById(R.id.btn_done).performClick();

        Await.until(() -> "Only admins can rename".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isAdded());
    }

    @Test
    public void searchingNarrowsTheMembersToPickFrom() {
        RemoveMemberFragment page = Home.open(home, new RemoveMemberFragment(), args("users", new ArrayList<>()));
        Await.until(() -> Home.texts(page.getView()).contains("Bo Chen"));
        List<Thread> changes = listChanges(page);

        page.getView().<EditText>findViewById(R.id.search_view).setText("Bo");

        Await.until(() -> !Home.texts(page.getView()).contains("Ann Lee"));
        assertTrue(Home.texts(page.getView()).contains("Bo Chen"));
        assertOnMainThread(changes);
    }

    @Test
    public void aMemberWithABlankNameDoesNotHideTheOthers() {
        // Replaces the setup's reply for the same route before any page loads; member 12's name is
        // a single space.
        server.ok(CHANNEL, "{\"channel_members\":[" + member("7", "Me") + "," + member("12", " ") + ","
                + member("11", "Bo Chen") + "]}");
        RemoveMemberFragment remove = Home.open(home, new RemoveMemberFragment(), args("users", new ArrayList<>()));
        Await.until(() -> Home.texts(remove.getView()).contains("Bo Chen"));
        AssignNewAdminFragment assign = Home.open(home, new AssignNewAdminFragment(), args("users", new ArrayList<>()));
        Await.until(() -> Home.texts(assign.getView()).contains("Bo Chen"));
        // The args helper takes an ArrayList, so the immutable List.of result is copied into one.
        ArrayList<ChannelMemberEntity> contacts = new ArrayList<>(List.of(contact("14", " "), contact("13", "Di Wu")));
        Bundle args = args("oldmembers", contacts);
        args.putString("from", "groupSetting");
        InviteMemberFragment invite = Home.open(home, new InviteMemberFragment(), args);
        // Each of the three pages must still list the other named member despite the blank one;
        // the test passes when none of the waits times out.
        Await.until(() -> Home.texts(invite.getView()).contains("Di Wu"));
    }

    @Test
    public void aRefusedMemberLoadClosesTheLoadingDialogAndKeepsTheSearchUsable() {
        // A 500 on the channel route; the page must still close its loading dialog.
        server.refuse(CHANNEL, 500, "down");
        RemoveMemberFragment page = Home.open(home, new RemoveMemberFragment(), args("users", new ArrayList<>()));
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        page.getView().<EditText>findViewById(R.id.search_view).setText("B");
        // Draining the looper after typing runs whatever filtering the search starts, so any
        // exception it throws fails the test.
        Await.drain();
    }

    private static void assertOnMainThread(List<Thread> changes) {
        // An empty record would pass allMatch trivially, so at least one change notice is
        // required.
        assertFalse(changes.isEmpty());
        // The recorded list is used as the failure message, so a failure shows which threads sent
        // the notices.
        assertTrue(changes.toString(), changes.stream().allMatch(thread -> thread == Looper.getMainLooper().getThread()));
    }

    /** The threads on which the page's list hears of changes from now on. */
    private static List<Thread> listChanges(Fragment page) {
        // A copy-on-write list, because notices can arrive on any thread while the test reads the
        // list.
        List<Thread> threads = new CopyOnWriteArrayList<>();
        // The view with id recycle_view is a ListView here, and its adapter takes the observer.
        ListView list = page.getView().findViewById(R.id.recycle_view);
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                threads.add(Thread.currentThread());
            }
        });
        return threads;
    }
}
