package com.dravovia.notify.chatkit;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.chatkit.messages.MessageInput;
import com.dravovia.notify.chatkit.messages.MessagesListAdapter;
import com.dravovia.notify.chatkit.messages.OldMessageInput;
import com.dravovia.notify.databinding.ActivityChatBindingImpl;
import com.dravovia.notify.databinding.PdfDetailFragmentBindingImpl;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.model.Message;
import com.dravovia.notify.model.User;
import com.dravovia.notify.ui.common.view.PinchImageView;
import com.dravovia.notify.util.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatAppScratchTest {

    private Context ctx() {
        Application app = RuntimeEnvironment.getApplication();
        MMKVUtils.init(app);
        return new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    @Test
    public void layouts() {
        Context c = ctx();
        LayoutInflater li = LayoutInflater.from(c);
        View root = li.inflate(R.layout.activity_chat, null);
        ActivityChatBindingImpl b = new ActivityChatBindingImpl(null, root);
        assertNotNull(b.messagesList);
        assertNotNull(b.otherLvnew.show());
        assertNotNull(b.otherLvnew.showBig());
        View pdf = li.inflate(R.layout.pdf_detail_fragment, null);
        new PdfDetailFragmentBindingImpl(null, pdf);
        li.inflate(R.layout.activity_edit_image, null);
        li.inflate(R.layout.fragment_bottom_properties_dialog, null);
        View d = li.inflate(R.layout.dialog_send_consult_request, null);
        assertTrue(d.findViewById(R.id.animate_img).getBackground() instanceof AnimationDrawable);
        View v = li.inflate(R.layout.voice_dialog_view, null);
        ((ImageView) v.findViewById(R.id.voice_state)).setImageResource(R.drawable.message_autio);
        assertTrue(((ImageView) v.findViewById(R.id.voice_state)).getDrawable() instanceof AnimationDrawable);
        new MessageInput(c, Robolectric.buildAttributeSet().build());
        new OldMessageInput(c);
        PinchImageView p = new PinchImageView(c);
        p.setImageResource(R.mipmap.select_role_doctor);
        p.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        p.layout(0, 0, 300, 300);
    }

    @Test
    public void adapter() {
        Context c = ctx();
        User me = new User();
        me.userId = "me";
        new AppPreferences(c).saveUser(me);
        MessagesListAdapter<Message> a = new MessagesListAdapter<>(c);
        ChannelMemberEntity peer = new ChannelMemberEntity();
        peer.setUserId("peer");
        peer.setFirstName("Ann Lee");
        a.setMembers(new ArrayList<>(Arrays.asList(peer)));
        List<Message> ms = new ArrayList<>();
        String[] types = {"text", "photo", "voice", "pdf", "ehr_request", "diagnosis_new", "consultation_accept", "new_consultation_request", "ehr_status_msg", "create", "odd"};
        int i = 0;
        for (String t : types) {
            for (String s : new String[]{"peer", "me"}) {
                ms.add(new Message("id" + i, "c", s, "", "hello " + t, t, "f" + i, "2024-03-0" + (1 + i % 3) + "T10:00:00Z", ""));
                i++;
            }
        }
        a.setMessages(ms);
        FrameLayout parent = new FrameLayout(c);
        RecyclerView rv = new RecyclerView(c);
        for (int pos = 0; pos < a.getItemCount(); pos++) {
            int vt = a.getItemViewType(pos);
            RecyclerView.ViewHolder h = a.onCreateViewHolder(rv, vt);
            a.onBindViewHolder(h, pos);
        }
        assertEquals(ms.size(), a.getMessagesCount());
        System.out.println("items=" + a.getItemCount());
    }
}
