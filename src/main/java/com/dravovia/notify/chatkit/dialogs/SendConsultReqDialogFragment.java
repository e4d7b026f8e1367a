/*
 * Shows a full-screen waiting dialog for a consultation or video request, placing the sender and
 * up to two other channel members into avatar and name slots while a frame animation loops. The
 * member list, sender id, request type and video flag come from the arguments bundle, which
 * onCreateView reads before it builds the views, so arguments must be set before the dialog is
 * shown. When type is "send" only the cancel button shows; for any other type accept is shown too
 * and cancel acts as reject. Each button dismisses the dialog and then calls the listener attached
 * through the chained setters.
 */
package com.dravovia.notify.chatkit.dialogs;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravovia.notify.R;
import com.dravovia.notify.base.AppPreferences;
import com.dravovia.notify.db.entity.ChannelMemberEntity;
import com.dravovia.notify.util.AppUtil;
import com.dravovia.notify.util.GlideCacheUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SendConsultReqDialogFragment extends DialogFragment {
    private View mView;
    AppPreferences mPrefer;
    private TextView mInviteText;
    private CircleImageView cancelImg, acceptImg;
    private CircleImageView avatar1, avatar2, avatar3;
    private TextView patientName, doctor1Name, doctor2Name;
    private LinearLayout doctor1Layout, doctor2Layout;
    private ImageView animateImg;
    private AnimationDrawable animationDrawable;
    /**
     * Channel members taken from the "users" argument; the entry whose user id equals senderId
     * fills the sender slot and the others fill the doctor slots.
     */
    private List<ChannelMemberEntity> memberModels;
    private String channelId, senderId;
    /**
     * Request direction: "send" means this user sent the request and may only cancel it, while any
     * other value lets them accept or reject.
     */
    private String type;
    private boolean isVideo = false;
    /**
     * The three listeners are read only when a button is clicked, so they can be attached after
     * construction as long as that happens before the user taps.
     */
    private CancelListener cancelListener;
    private RejectListener rejectListener;
    private AcceptListener acceptListener;

    public interface CancelListener {
        void onCancelRequest();
    }

    public interface RejectListener {
        void onRejectRequest();
    }

    public interface AcceptListener {
        void onAcceptRequest();
    }

    public SendConsultReqDialogFragment() {

    }

    /**
     * Each setter replaces any earlier listener and returns this so calls can be chained.
     */
    public SendConsultReqDialogFragment setCancelRequestListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public SendConsultReqDialogFragment setRejectRequestListener(RejectListener listener) {
        this.rejectListener = listener;
        return this;
    }

    public SendConsultReqDialogFragment setAcceptRequestListener(AcceptListener listener) {
        this.acceptListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen theme with no title bar makes the dialog cover the whole activity.
        setStyle(
                STYLE_NO_TITLE,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("tag = " + getTag());
        mView = inflater.inflate(R.layout.dialog_send_consult_request, null);
        mPrefer = new AppPreferences(getActivity());
        // Arguments are read before initView because it depends on memberModels, senderId and
        // type; isVideo falls back to false when the key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            memberModels = (List<ChannelMemberEntity>) bundle.getSerializable("users");
            channelId = bundle.getString("channelId");
            senderId = bundle.getString("senderId");
            type = bundle.getString("type");
            isVideo = bundle.getBoolean("isVideo", false);
        }

        initView();
        initAnimation();
        return mView;
    }

    private void initAnimation() {
        animateImg = (ImageView) mView.findViewById(R.id.animate_img);
        // The background of animate_img must be an AnimationDrawable for this cast;
        // setOneShot(false) makes it loop, and stopping a running one first restarts it from the
        // first frame.
        animationDrawable = (AnimationDrawable) animateImg.getBackground();
        animationDrawable.setOneShot(false);
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();

    }

    private void initView() {
        mInviteText = (TextView) mView.findViewById(R.id.invite_text);
        avatar1 = (CircleImageView) mView.findViewById(R.id.sender_img);
        avatar2 = (CircleImageView) mView.findViewById(R.id.receiver1_img);
        avatar3 = (CircleImageView) mView.findViewById(R.id.receiver2_img);
        cancelImg = (CircleImageView) mView.findViewById(R.id.cancel_invite);
        acceptImg = (CircleImageView) mView.findViewById(R.id.accept_invite);

        doctor1Layout = (LinearLayout) mView.findViewById(R.id.doctor1_layout);
        doctor2Layout = (LinearLayout) mView.findViewById(R.id.doctor2_layout);

        doctor1Name = (TextView) mView.findViewById(R.id.doctor1_name);
        doctor2Name = (TextView) mView.findViewById(R.id.doctor2_name);
        patientName = (TextView) mView.findViewById(R.id.patient_name);

        // Video requests use one waiting message for every role; other requests use the patient
        // wording when the signed-in user's role is 0 and the doctor wording otherwise.
        if (isVideo) {
            mInviteText.setText(getString(R.string.waiting_accept_video));
        } else {
            if (mPrefer.getUser().role == 0) {
                mInviteText.setText(getActivity().getString(R.string.pat_waiting_for_consultation));
            } else {
                mInviteText.setText(getActivity().getString(R.string.doc_waiting_for_consultation));
            }
        }
        // index ends up holding the sender's position, so the two doctor slots can take the other
        // two of the first three entries.
        int index = 0;
        if (memberModels.size() > 2) {
            doctor2Layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < memberModels.size(); i++) {
                ChannelMemberEntity member = memberModels.get(i);
                if (member.getUserId().equals(senderId)) {
                    bindAvatar(member, avatar1);
                    patientName.setText(AppUtil.getUserName(getActivity(), member));
                    index = i;
                }
            }
            // Doctor slots get the first three positions minus the sender's, in list order: a
            // sender at 1 gives members 0 and 2, and a sender at 2 or later gives members 0 and 1.
            if (index == 0) {
                ChannelMemberEntity member1 = memberModels.get(1);
                bindAvatar(member1, avatar2);
                doctor1Name.setText(AppUtil.getUserName(getActivity(), member1));
                ChannelMemberEntity member2 = memberModels.get(2);
                bindAvatar(member2, avatar3);
                doctor2Name.setText(AppUtil.getUserName(getActivity(), member2));
            } else if (index == 1) {
                ChannelMemberEntity member1 = memberModels.get(0);
                bindAvatar(member1, avatar2);
                doctor1Name.setText(AppUtil.getUserName(getActivity(), member1));
                ChannelMemberEntity member2 = memberModels.get(2);
                bindAvatar(member2, avatar3);
                doctor2Name.setText(AppUtil.getUserName(getActivity(), member2));
            } else {
                ChannelMemberEntity member1 = memberModels.get(0);
                bindAvatar(member1, avatar2);
                doctor1Name.setText(AppUtil.getUserName(getActivity(), member1));
                ChannelMemberEntity member2 = memberModels.get(1);
                bindAvatar(member2, avatar3);
                doctor2Name.setText(AppUtil.getUserName(getActivity(), member2));
            }

        } else {
            // With two or fewer members the second doctor slot is hidden and each non-sender is
            // bound to the first slot, so with two members one sender and one receiver are shown.
            doctor2Layout.setVisibility(View.GONE);
            for (ChannelMemberEntity member : memberModels) {
                if (member.getUserId().equals(senderId)) {
                    bindAvatar(member, avatar1);
                    patientName.setText(AppUtil.getUserName(getActivity(), member));
                } else {
                    bindAvatar(member, avatar2);
                    doctor1Name.setText(AppUtil.getUserName(getActivity(), member));
                }
            }
        }

        // Whoever sent the request gets no accept action; receivers see both accept and cancel.
        if (type.equals("send")) {
            acceptImg.setVisibility(View.GONE);
        } else {
            acceptImg.setVisibility(View.VISIBLE);
        }

        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; cancel is reported as a
                // withdrawal for "send" and as a rejection for any other type.
                if (type.equals("send")) {
                    dismissDialog();
                    cancelListener.onCancelRequest();
                } else {
                    dismissDialog();
                    rejectListener.onRejectRequest();
                }
            }
        });
        acceptImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                acceptListener.onAcceptRequest();
            }
        });
    }

    /**
     * Loads the member's head image through GlideCacheUtil, passing the patient mipmap for role 0
     * and the doctor mipmap for any other role.
     */
    private void bindAvatar(ChannelMemberEntity member, CircleImageView view) {
        if (member.getRole() == 0) {
            GlideCacheUtil.loadPic(getActivity(), member.getHead(), R.mipmap.select_role_patient, view);
        } else {
            GlideCacheUtil.loadPic(getActivity(), member.getHead(), R.mipmap.select_role_doctor, view);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Dismisses only while an activity is attached and not finishing, and allows state loss so a
     * dismissal after state was saved does not throw.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing())
            super.dismissAllowingStateLoss();
    }
}
