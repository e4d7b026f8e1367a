/*
 * Chat input bar that switches between a text mode, with an editable field and a send button, and
 * a voice mode, with a hold-to-record target. onClick handles the button clicks and changes which
 * children are visible and which has focus, while the text watcher swaps the voice and send
 * buttons as the field empties or fills. Submitted text goes to InputListener and attachment
 * clicks go to AttachmentsListener. onTouch sends press gestures on either voice target to
 * VoiceRecordListener. The recordStarted and recordPermitted flags carry state from a press to the
 * move, release or cancel events that follow it.
 */
package com.norrira.chat.data.module.chat.chatkit;

import android.content.Context;
import android.media.AudioManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrira.chat.R;

public class IMMessageInput extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Receives the press gesture on a voice target; canStartRecord is asked once per press, and
     * its answer decides whether any later callback of that press is made.
     */
    public interface VoiceRecordListener {
        boolean canStartRecord();

        void onRecordFinish(MotionEvent event);

        void onRecordMove(MotionEvent event);

        void onRecordCancel(MotionEvent event);
    }

    /**
     * When true, entering voice mode through the voice mode button shows the large voice target
     * instead of the small send-voice label; nothing else in this class reads it.
     */
    public boolean bigVoiceMode = false;
    /**
     * Set on every down event; a release finishes the recording only while this is still true.
     */
    public boolean recordStarted = false;
    /**
     * Holds the answer of canStartRecord for the current press; while false, the move, release and
     * cancel events of that press produce no callback at all.
     */
    public boolean recordPermitted = false;

    protected ImageButton voiceModalBtn;
    protected ImageButton keyModalBtn;
    protected ImageButton attachmentBtn;
    protected TextView voiceSendText;
    public EditText input;
    protected ImageButton sendBtn;
    public ImageView voiceBig;
    /**
     * Kept from initViews so the keyboard helpers can reach the input method service.
     */
    private Context context;
    private AttachmentsListener attachmentsListener;
    private VoiceRecordListener voiceRecordListener;
    private InputListener inputListener;

    /**
     * Code-only constructor; goes straight to initViews.
     */
    public IMMessageInput(Context context) {
        super(context);
        initViews(context);
    }

    public IMMessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public IMMessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Hides the soft keyboard through the input field's window token; returns quietly when the
     * field, the context or the input method service is missing.
     */
    private void hideKeyboard(Context context) {
        if (input == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * The attributes are not read, so XML only affects what RelativeLayout itself handles; this
     * just inflates the children.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        initViews(context);
    }

    private void notifyAttachmentsListener() {
        if (attachmentsListener != null) {
            attachmentsListener.onAttachmentsClick();
        }
    }

    /**
     * Inflates the layout into this view, caches every child and wires the listeners; every other
     * method relies on these child fields, so this must run from each constructor.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.im_message_input, this);
        this.context = context;

        voiceModalBtn = findViewById(R.id.voice_modal_btn);
        keyModalBtn = findViewById(R.id.key_modal_btn);
        attachmentBtn = findViewById(R.id.attachment_btn);
        voiceSendText = findViewById(R.id.voice_send);
        input = findViewById(R.id.message_input);
        sendBtn = findViewById(R.id.message_send_btn);
        voiceBig = findViewById(R.id.voice_big);

        sendBtn.setOnClickListener(this);
        voiceModalBtn.setOnClickListener(this);
        keyModalBtn.setOnClickListener(this);
        attachmentBtn.setOnClickListener(this);

        // The multi-line flag lets the field hold line breaks instead of a single line of text.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setSingleLine(false);
        input.setText("");

        voiceSendText.setOnTouchListener(this);
        voiceBig.setOnTouchListener(this);

        // Tapping the field forces text mode even when voice mode was showing, then focuses it and
        // asks for the keyboard.
        input.setOnClickListener(view -> {
            voiceModalBtn.setVisibility(VISIBLE);
            input.setVisibility(VISIBLE);
            voiceSendText.setVisibility(GONE);
            keyModalBtn.setVisibility(GONE);

            // An empty field shows the voice and attachment buttons and hides send; any text, e.g.
            // "hi", shows send and attachment and hides the voice button.
            if (TextUtils.isEmpty(input.getText().toString())) {
                voiceModalBtn.setVisibility(VISIBLE);
                attachmentBtn.setVisibility(VISIBLE);
                sendBtn.setVisibility(GONE);
            } else {
                voiceModalBtn.setVisibility(GONE);
                attachmentBtn.setVisibility(VISIBLE);
                sendBtn.setVisibility(VISIBLE);
            }

            input.requestFocus();
            showKeyboard(context);
        });

        // Keeps the buttons in step with both typed and programmatic changes, including
        // setText("") after a successful submit: a length above zero shows send and hides voice,
        // zero does the reverse, and attachment stays visible either way.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    voiceModalBtn.setVisibility(GONE);
                    sendBtn.setVisibility(VISIBLE);
                } else {
                    voiceModalBtn.setVisibility(VISIBLE);
                    sendBtn.setVisibility(GONE);
                }
                attachmentBtn.setVisibility(VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

    }

    /**
     * Asks the application's AudioManager whether music is active; a true result turns a release
     * into a cancel instead of a finish.
     */
    private boolean isMusicPlaying(Context context) {
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        boolean isMusicActive = am.isMusicActive();
        return isMusicActive;
    }

    /**
     * Requests the keyboard for the field with SHOW_FORCED; like hideKeyboard it returns quietly
     * when the field, context or service is missing.
     */
    private void showKeyboard(Context context) {
        if (input == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Puts the bar into voice mode with the large voice target whatever bigVoiceMode holds, drops
     * focus and hides the keyboard; the field's text is left in place.
     */
    public void resetInput() {
        voiceBig.setVisibility(VISIBLE);
        voiceSendText.setVisibility(GONE);
        keyModalBtn.setVisibility(VISIBLE);
        voiceModalBtn.setVisibility(GONE);
        input.setVisibility(GONE);

        attachmentBtn.setVisibility(VISIBLE);
        sendBtn.setVisibility(GONE);

        input.clearFocus();
        hideKeyboard(context);
    }

    /**
     * Only affects later clicks on the voice mode button; views already on screen keep their
     * visibility.
     */
    public void setBigVoiceMode(boolean bigVoiceMode) {
        this.bigVoiceMode = bigVoiceMode;
    }

    public EditText getInputEditText() {
        return input;
    }

    /**
     * Cases that break fall through to hideKeyboard at the end; cases that return skip it, so
     * switching to the keyboard or sending leaves the keyboard as it was.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters voice mode: shows one of the two voice targets according to bigVoiceMode,
            // hides the field and send button, and drops focus.
            case R.id.voice_modal_btn:
                if (bigVoiceMode) {
                    voiceBig.setVisibility(VISIBLE);
                } else {
                    voiceSendText.setVisibility(VISIBLE);
                }
                keyModalBtn.setVisibility(VISIBLE);
                voiceModalBtn.setVisibility(GONE);
                input.setVisibility(GONE);

                attachmentBtn.setVisibility(VISIBLE);
                sendBtn.setVisibility(GONE);

                input.clearFocus();
                break;
            // Enters text mode: hides both voice targets, shows and focuses the field, and shows
            // send only if the field already holds text.
            case R.id.key_modal_btn:
                voiceModalBtn.setVisibility(VISIBLE);
                input.setVisibility(VISIBLE);
                voiceSendText.setVisibility(GONE);
                voiceBig.setVisibility(GONE);
                keyModalBtn.setVisibility(GONE);
                input.requestFocus();


                if (!TextUtils.isEmpty(input.getText().toString())) {
                    attachmentBtn.setVisibility(VISIBLE);
                    sendBtn.setVisibility(VISIBLE);
                } else {
                    attachmentBtn.setVisibility(VISIBLE);
                    sendBtn.setVisibility(GONE);
                }

                return;
            // Notifies the listener and refocuses the field, then breaks so the keyboard is still
            // hidden afterwards.
            case R.id.attachment_btn:
                notifyAttachmentsListener();
                input.requestFocus();
                break;
            case R.id.message_send_btn:
                // Text is trimmed before submit, so "  hi  " arrives as "hi", and a field holding
                // only spaces shows send yet submits an empty string; the field clears only when a
                // listener exists and returns true, otherwise the text stays.
                if (inputListener != null && inputListener.onSubmit(input.getText().toString().trim())) {
                    input.setText("");
                    attachmentBtn.setVisibility(VISIBLE);
                    sendBtn.setVisibility(GONE);
                }
                return;
            default:
                return;
        }
        hideKeyboard(context);
    }

    /**
     * Both voice targets share one sequence: down stores the permission answer, move is forwarded,
     * up finishes or cancels, and cancel cancels, each only while permitted. Returning true
     * consumes the gesture so the later events of the press arrive here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.voice_send) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recordStarted = true;
                    // The answer stays in force until the next down event.
                    recordPermitted = voiceRecordListener.canStartRecord();
                    break;
                case MotionEvent.ACTION_UP:
                    if (recordPermitted) {
                        // A release while music is playing cancels instead of finishing, so a
                        // press that was permitted can still end as a cancel.
                        if (recordStarted && !isMusicPlaying(getContext())) {
                            voiceRecordListener.onRecordFinish(event);
                        } else {
                            voiceRecordListener.onRecordCancel(event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (recordPermitted) {
                        voiceRecordListener.onRecordMove(event);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (recordPermitted) {
                        voiceRecordListener.onRecordCancel(event);
                    }
                    break;
            }
            return true;
        } else if (v.getId() == R.id.voice_big) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recordStarted = true;
                    recordPermitted = voiceRecordListener.canStartRecord();
                    break;
                case MotionEvent.ACTION_UP:
                    if (recordPermitted) {
                        if (recordStarted && !isMusicPlaying(getContext())) {
                            voiceRecordListener.onRecordFinish(event);
                        } else {
                            voiceRecordListener.onRecordCancel(event);
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (recordPermitted) {
                        voiceRecordListener.onRecordMove(event);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (recordPermitted) {
                        voiceRecordListener.onRecordCancel(event);
                    }
                    break;
            }
            return true;
        }

        // Touches on any other view are not consumed.
        return false;
    }

    /**
     * Replaces any earlier listener; null turns the attachment callback off, since
     * notifyAttachmentsListener checks for it.
     */
    public void setAttachmentsListener(AttachmentsListener listener) {
        attachmentsListener = listener;
    }

    /**
     * Replaces any earlier listener; with none set, the send button leaves the text in the field.
     */
    public void setInputListener(InputListener listener) {
        inputListener = listener;
    }

    /**
     * Must be set before either voice target is pressed, because onTouch calls it without a null
     * check.
     */
    public void setVoiceClickListener(VoiceRecordListener listener) {
        voiceRecordListener = listener;
    }

    /**
     * Interface definition for a callback to be invoked when attachment button is clicked.
     */
    public interface AttachmentsListener {

        /**
         * Fires when attachment is clicked.
         */
        void onAttachmentsClick();
    }

    /**
     * Interface definition for a callback to be invoked when message is submited.
     */
    public interface InputListener {

        /**
         * Fires when message is submited.
         *
         * @param input input text of message.
         * @return {@code true}, if input text can and will be cleared, {@code false} otherwise.
         */
        boolean onSubmit(CharSequence input);
    }
}
