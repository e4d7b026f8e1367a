/*
 * Chat input bar that switches between a text mode (field, send button, attachment button) and a
 * voice mode (a press-and-hold control), and forwards user actions to listeners set by the host.
 * init inflates new_message_input and wires click listeners for the mode toggles and sending, plus
 * one touch handler shared by both voice controls. Which voice control appears depends on
 * isGroupChat: group chats get the large imgVoice, others get voiceBtn. Text changes swap the
 * voice-mode toggle for the send button. Touches drive the VoiceClickListener through start, move,
 * send or cancel, and the release and cancel paths also dismiss the recording dialog that
 * showAudioDialog shows.
 */
package com.dravovia.notify.chatkit.messages;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravovia.notify.R;
import com.dravovia.notify.util.MMKVUtils;

public class NewMessageInput extends RelativeLayout implements View.OnClickListener,View.OnTouchListener {


    /**
     * Built lazily by the first showAudioDialog call and reused afterwards; null until then.
     */
    private AlertDialog mAudioDialog;
    /**
     * Last state applied by changeAudioDialogCancel, so a repeated call with the same value
     * returns at once.
     */
    private boolean mCancelSend;
    /**
     * Both dialog views are looked up inside voice_dialog_view and stay null until the first
     * showAudioDialog.
     */
    private TextView mAudioNotify;
    private ImageView mVoiceState;
    private Context mContext;

    /**
     * Set to true when either voice control is pressed; read on release to decide between send and
     * cancel.
     */
    public boolean isSendingVoice = false;
    public ImageView imgVoice;
    protected TextView voiceBtn;
    protected ImageButton attachmentBtn;
    public EditText inputText;
    protected ImageButton messageSend;
    protected ImageButton modalVoiceBtn;
    protected ImageButton modalKeyBtn;
    private AttachmentsListener attachmentsListener;
    private VoiceClickListener voiceClickListener;
    private  InputListener inputListener;

    /**
     * Only the exact stored string "true" under "ISGROUP" counts as a group chat; any other stored
     * value gives false.
     */
    public boolean isGroupChat() {
        if (MMKVUtils.getStringvalue("ISGROUP").equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public NewMessageInput(Context context) {
        super(context);
        init(context);
    }

    /**
     * Layout-inflation constructor; attrs reach the superclass, but init ignores them.
     */
    public NewMessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NewMessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Puts the bar into the group-chat voice mode whatever isGroupChat returns, with the same
     * visibility as the group branch of voice_modal_btn in onClick.
     */
    public void caregivershow() {

        imgVoice.setVisibility(View.VISIBLE);
        modalKeyBtn.setVisibility(View.VISIBLE);
        modalVoiceBtn.setVisibility(View.GONE);
        inputText.setVisibility(View.GONE);
        attachmentBtn.setVisibility(View.VISIBLE);
        messageSend.setVisibility(View.GONE);
        inputText.clearFocus();
        hideSoftKeyboard(mContext);
    }

    /**
     * Must run before anything else touches the child views, since every field below stays null
     * until these lookups run.
     */
    private void init(Context context) {
        // attachToRoot is true, so the inflated children belong to this layout and findViewById on
        // this finds them.
        LayoutInflater.from(context).inflate(R.layout.new_message_input, this, true);
        mContext = context;
        modalVoiceBtn = (ImageButton) findViewById(R.id.voice_modal_btn);
        modalKeyBtn = (ImageButton) findViewById(R.id.key_modal_btn);
        attachmentBtn = (ImageButton) findViewById(R.id.attachment_btn);
        voiceBtn = (TextView) findViewById(R.id.voice_send);
        inputText = (EditText) findViewById(R.id.message_input);
        messageSend = (ImageButton) findViewById(R.id.message_send_btn);
        imgVoice = (ImageView) findViewById(R.id.voice_big);
        messageSend.setOnClickListener(this);
        modalVoiceBtn.setOnClickListener(this);
        modalKeyBtn.setOnClickListener(this);
        attachmentBtn.setOnClickListener(this);
        inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputText.setSingleLine(false);
        inputText.setText("");
        // Both voice controls share onTouch, which tells them apart by view id.
        voiceBtn.setOnTouchListener(this);
        imgVoice.setOnTouchListener(this);
        // Tapping the field returns to text mode, as key_modal_btn does, and then picks the voice
        // toggle or the send button from the current text.
        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                modalVoiceBtn.setVisibility(View.VISIBLE);
                inputText.setVisibility(View.VISIBLE);
                voiceBtn.setVisibility(View.GONE);
                modalKeyBtn.setVisibility(View.GONE);

                if (TextUtils.isEmpty(inputText.getText().toString())) {
                    modalVoiceBtn.setVisibility(View.VISIBLE);
                    attachmentBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.GONE);
                } else {
                    modalVoiceBtn.setVisibility(View.GONE);
                    attachmentBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.VISIBLE);
                }
                // Focus comes first because showSoftInput below targets inputText.
                inputText.requestFocus();
                showSoftKeyboard(mContext);

            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // Example: typing "a" gives length 1, so send shows and the voice toggle hides;
                // deleting it gives length 0 and reverses that. The attachment button stays
                // visible either way.
                if (s.length() > 0) {
                    modalVoiceBtn.setVisibility(View.GONE);
                    messageSend.setVisibility(View.VISIBLE);
                    attachmentBtn.setVisibility(View.VISIBLE);
                } else {

                    modalVoiceBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.GONE);
                    attachmentBtn.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }


    /**
     * Hides the keyboard using inputText's window token; does nothing when the field, the context
     * or the input service is null.
     */
    private void hideSoftKeyboard(Context context) {

        if (inputText != null && context != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (manager == null)
                return;
            manager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
        }
    }


    /**
     * Same null guards as hideSoftKeyboard; SHOW_FORCED asks the system to open the keyboard for
     * inputText.
     */
    private void showSoftKeyboard(Context context) {

        if (inputText != null && context != null) {
            InputMethodManager manager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (manager == null)
                return;
            manager.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);

        }
    }

    private void init(Context context, AttributeSet attrs) {
        init(context);
    }

    /**
     * Click handler for the four buttons registered in init, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attachment_btn:
                // The listener is told first; then the field takes focus while the keyboard is
                // hidden so the attachment picker is not covered.
                onAddAttachments();
                inputText.requestFocus();
                hideSoftKeyboard(mContext);
                break;
            case R.id.voice_modal_btn:

                // Both branches leave the keyboard toggle and attachment button visible and hide
                // the field and send button; they differ only in which voice control they reveal.
                if (isGroupChat()) {
                    imgVoice.setVisibility(View.VISIBLE);
                    modalKeyBtn.setVisibility(View.VISIBLE);
                    modalVoiceBtn.setVisibility(View.GONE);
                    inputText.setVisibility(View.GONE);
                    attachmentBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.GONE);
                    inputText.clearFocus();
                    hideSoftKeyboard(mContext);

                } else {

                    voiceBtn.setVisibility(View.VISIBLE);
                    modalKeyBtn.setVisibility(View.VISIBLE);
                    modalVoiceBtn.setVisibility(View.GONE);
                    inputText.setVisibility(View.GONE);
                    attachmentBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.GONE);
                    inputText.clearFocus();
                    hideSoftKeyboard(mContext);
                }

                break;

            // Hides both voice controls, because either one may be showing depending on
            // isGroupChat().
            case R.id.key_modal_btn:
                modalVoiceBtn.setVisibility(View.VISIBLE);
                inputText.setVisibility(View.VISIBLE);
                voiceBtn.setVisibility(View.GONE);
                imgVoice.setVisibility(View.GONE);
                modalKeyBtn.setVisibility(View.GONE);
                inputText.requestFocus();
                if (TextUtils.isEmpty(inputText.getText().toString())) {
                    attachmentBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.GONE);
                } else {
                    attachmentBtn.setVisibility(View.VISIBLE);
                    messageSend.setVisibility(View.VISIBLE);
                }

                break;

            // Trimmed text goes to onSubmit, so "  hi " arrives as "hi". The field is cleared only
            // when the listener returns true, which lets the host reject a message and keep it.
            // Clearing also fires onTextChanged with length 0, which brings the voice toggle back.
            case R.id.message_send_btn:
                if (inputListener != null) {
                    if (inputListener.onSubmit(inputText.getText().toString().trim())) {
                        inputText.setText("");
                        attachmentBtn.setVisibility(View.VISIBLE);
                        messageSend.setVisibility(View.GONE);
                    }
                }
                break;

        }
    }


    /**
     * Forwards to showVoiceInputView when a voice listener is set; otherwise does nothing.
     */
    private void onShowVoiceInputView() {
        if (voiceClickListener != null) {
            voiceClickListener.showVoiceInputView();
        }
    }

    public EditText getInputEditText() {
        return inputText;
    }

    /**
     * True when AudioManager reports music playing; the context argument is not used, the
     * application context is.
     */
    private boolean isPlay(Context context) {
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        boolean bPlaying = false;
        if (audioManager.isMusicActive()) {
            bPlaying = true;
        }
        return bPlaying;
    }


    /**
     * onClick checks inputListener for null, so an unset listener makes the send button do
     * nothing.
     */
    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }


    /**
     * onTouch calls voiceClickListener without a null check, so it must be set before either voice
     * control is touched.
     */
    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    /**
     * Both branches handle a gesture the same way. Returning true consumes ACTION_DOWN, which is
     * what makes the later MOVE and UP events of the gesture arrive here; touches on other views
     * return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.voice_send) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //开始录制语音
                    isSendingVoice= true;
                    voiceClickListener.startRecordVoice();
                    break;
                // The dialog is dismissed before the listener call. Example: if music is playing
                // at release, isPlay is true and the recording is cancelled instead of sent.
                case MotionEvent.ACTION_UP:
                    // Send on release unless other audio is playing
                    hideAudioDialog();
                    if (isSendingVoice && !isPlay(getContext()))
                        voiceClickListener.sendVoiceRecord(event);
                    else
                        voiceClickListener.cancelRecordVoice(event);
                    break;
                // A gesture taken over by a parent or the system ends here and is always
                // cancelled, never sent.
                case MotionEvent.ACTION_CANCEL:
                    hideAudioDialog();
                    voiceClickListener.cancelRecordVoice(event);
                    break;
                // Each move is forwarded as it comes so the listener can track the finger, for
                // instance to detect a slide to cancel.
                case MotionEvent.ACTION_MOVE:
                    voiceClickListener.voiceactionMove(event);
                    break;
                default:
                    break;
            }
            return true;
        }else if (v.getId() == R.id.voice_big) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //开始录制语音
                    isSendingVoice= true;
                    voiceClickListener.startRecordVoice();
                    break;
                case MotionEvent.ACTION_UP:
                    // Send on release unless other audio is playing
                    hideAudioDialog();
                    if (isSendingVoice && !isPlay(getContext()))
                        voiceClickListener.sendVoiceRecord(event);
                    else
                        voiceClickListener.cancelRecordVoice(event);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    hideAudioDialog();
                    voiceClickListener.cancelRecordVoice(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    voiceClickListener.voiceactionMove(event);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for the send button; returning true clears the field.
     */
    public interface InputListener {


        boolean onSubmit(CharSequence input);

    }


    /**
     * Does nothing when no attachments listener is set.
     */
    private void onAddAttachments() {
        if (attachmentsListener != null)
            attachmentsListener.onAddAttachments();
    }

    /**
     * The first call builds and shows the dialog before replacing its window content, so the
     * lookups below find views in voice_dialog_view; later calls only re-show the existing dialog.
     */
    public void showAudioDialog() {
        if (mAudioDialog == null) {

            mAudioDialog = new AlertDialog.Builder(mContext).create();
            mAudioDialog.show();

            mAudioDialog.getWindow().setContentView(R.layout.voice_dialog_view);
            mAudioDialog.getWindow().setGravity(Gravity.CENTER);
            mAudioNotify = mAudioDialog.findViewById(R.id.audio_nofity);
            mVoiceState = mAudioDialog.findViewById(R.id.voice_state);

        } else {

            if (!mAudioDialog.isShowing()) {

                mAudioDialog.show();
            }

        }


        // Size and background are reapplied on every call, not only when the dialog is built.
        setDialogWindowAttr(mAudioDialog, mContext);

        // The image is reset and its animation restarted on every show; the cast requires
        // message_autio to be an animation drawable.
        mVoiceState.setImageResource(R.drawable.message_autio);
        AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceState.getDrawable();
        animationDrawable.start();

    }

    /**
     * Dismiss keeps the instance so showAudioDialog can reuse it.
     */
    private void hideAudioDialog() {
        if (mAudioDialog != null && mAudioDialog.isShowing()) {
            mAudioDialog.dismiss();

        }

    }


    /**
     * Wrap-content sizing fits the window to the layout, and the transparent background leaves
     * only the layout drawn; ctx is not used.
     */
    private void setDialogWindowAttr(Dialog dlg, Context ctx) {

        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();


        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;   // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dlg.getWindow().setAttributes(lp);


        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * The early return keeps the animation from restarting on every call with the same value. true
     * shows the cancel icon in red text; false restores the animated icon in white. mCancelSend is
     * updated even when the dialog is not showing.
     */
    private void changeAudioDialogCancel(boolean bCancel) {
        if (mCancelSend == bCancel) {
            return;
        }

        if (mAudioDialog != null && mAudioDialog.isShowing()) {
            if (mAudioNotify != null) {
                if (bCancel) {
                    mVoiceState.setImageResource(R.drawable.voice_cancel);
                    mAudioNotify.setTextColor(Color.RED);
                    mAudioNotify.setText("Release your finger to sending");

                } else {
                    mAudioNotify.setTextColor(Color.WHITE);
                    mAudioNotify.setText("Slide up to cancel sending");
                    mVoiceState.setImageResource(R.drawable.message_autio);

                    AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceState.getDrawable();
                    animationDrawable.start();
                }

            }

        }
        mCancelSend = bCancel;

    }

    /**
     * sendVoiceRecord and cancelRecordVoice receive the ACTION_UP or ACTION_CANCEL event that ended the gesture.
     */
    public interface VoiceClickListener {
        /**
         * Only invoked through onShowVoiceInputView.
         */
        void showVoiceInputView();

        void startRecordVoice();

        void sendVoiceRecord(MotionEvent ev);

        void cancelRecordVoice(MotionEvent ev);

        /**
         * Receives every ACTION_MOVE of the gesture on a voice control.
         */
        void voiceactionMove(MotionEvent ev);
    }

    /**
     * Callback for the attachment button, invoked through onAddAttachments.
     */
    public interface AttachmentsListener {

        void onAddAttachments();
    }


}
