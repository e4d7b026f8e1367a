/*
 * Chat input bar that switches between a text mode (a multi-line field beside either a send button
 * or an attachment button) and a voice mode (a button held down to record). Clicks go through
 * onClick and touches on the hold button go through onTouch; both only change the visibility of
 * the same shared child views, then report to the host through three listener interfaces. Send and
 * attachment swap places, and which one shows depends on whether the text is empty. The attachment
 * and voice listeners must be set before the user taps an attachment or presses the hold button,
 * because those paths call them directly.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravovia.notify.R;

/**
 * The view inflates its own layout and acts as the single click and touch listener for its
 * children, telling them apart by view id.
 */
public class OldMessageInput extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private VoiceClickListener voiceClickListener;

    protected ImageButton modalVoiceBtn;
    protected ImageButton modalKeyBtn;
    protected ImageButton attachmentBtn;
    protected TextView voiceBtn;
    private EditText inputText;
    protected ImageButton messageSend;

    /**
     * Built on the first press of the hold button, then reused and re-shown on later presses.
     */
    private AlertDialog mAudioDialog;
    /**
     * Also lets changeAudioDialogCancel skip redrawing when the cancel state has not changed.
     */
    private boolean mCancelSend; //用来标记是否正在取消发送
    private TextView mAudioNotify;
    private ImageView mVoiceState;//录音的状态
    /**
     * Read on release to decide whether sendVoiceRecord or cancelRecordVoice fires.
     */
    private boolean isSendingVoice = false;

    private LinearLayout attachmentPageLay;
    private LinearLayout cameraLay;
    private LinearLayout pdfLay;
    private LinearLayout diagnosisLay;

    public OldMessageInput(Context context) {
        super(context);
        init(context);
    }

    public OldMessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OldMessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {
        // Attaching the layout to this view must come first, because every findViewById below
        // searches the children it adds.
        inflate(context, R.layout.old_message_input, this);
        mContext = context;
        //voice
        modalVoiceBtn = findViewById(R.id.voice_modal_btn);
        modalKeyBtn = findViewById(R.id.key_modal_btn);
        attachmentBtn = findViewById(R.id.attachment_btn);
        voiceBtn = findViewById(R.id.voice_send);

        inputText = findViewById(R.id.message_input);
        messageSend = findViewById(R.id.message_send_btn);

        //attachment
        attachmentPageLay = findViewById(R.id.attachment_page_layout);
        // The attachment panel starts hidden, and only the attachment button opens it.
        attachmentPageLay.setVisibility(View.GONE);

        cameraLay = findViewById(R.id.camera_btn);
        pdfLay = findViewById(R.id.pdf_btn);
        diagnosisLay = findViewById(R.id.diagnosis_btn);

        //init on click
        cameraLay.setOnClickListener(this);
        pdfLay.setOnClickListener(this);
        diagnosisLay.setOnClickListener(this);
        messageSend.setOnClickListener(this);
        modalVoiceBtn.setOnClickListener(this);
        modalKeyBtn.setOnClickListener(this);
        attachmentBtn.setOnClickListener(this);

        inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        inputText.setSingleLine(false);
        // The field is cleared before the text watcher is attached below, so this does not toggle
        // the send and attachment buttons.
        inputText.setText("");

        voiceBtn.setOnTouchListener(this);

        // Does the same as the key_modal_btn branch of onClick, so tapping the field also returns
        // to text mode, closes the attachment panel and picks send or attach by the current
        // content.
        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                modalVoiceBtn.setVisibility(View.VISIBLE);
                inputText.setVisibility(View.VISIBLE);
                voiceBtn.setVisibility(View.GONE);
                modalKeyBtn.setVisibility(View.GONE);
                attachmentPageLay.setVisibility(GONE);

                if (TextUtils.isEmpty(inputText.getText().toString())) {
                    attachmentBtn.setVisibility(VISIBLE);
                    messageSend.setVisibility(GONE);
                } else {
                    attachmentBtn.setVisibility(GONE);
                    messageSend.setVisibility(VISIBLE);
                }

                inputText.requestFocus();
                showSoftKeyboard(mContext);
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit picks the button again: typing "a" shows send, and deleting back to
                // zero length shows the attachment button. This checks the raw length, so
                // whitespace-only text still shows send even though submit trims it.
                if (s.length() > 0) {
                    messageSend.setVisibility(VISIBLE);
                    attachmentBtn.setVisibility(GONE);
                } else {
                    messageSend.setVisibility(GONE);
                    attachmentBtn.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Returns silently if the field, context or input service is missing. It uses the field's
     * window token, so it closes the keyboard whichever view in that window has it.
     */
    private void hideSoftKeyboard(Context context) {
        if(inputText == null ||  context  == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if(inputMethodManager == null)
            return;

        inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
    }

    private void showSoftKeyboard(Context context) {
        if(inputText == null ||  context  == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if(inputMethodManager == null)
            return;

        // Callers give inputText focus just before this call, so the forced keyboard is tied to
        // the field.
        inputMethodManager.showSoftInput(inputText, InputMethodManager.SHOW_FORCED);
    }

    private void init(Context context, AttributeSet attrs) {
        init(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Voice mode hides the text field but keeps its text. Attachment is forced visible and
            // send hidden because the field can't be seen.
            case R.id.voice_modal_btn:
                voiceBtn.setVisibility(View.VISIBLE);
                modalKeyBtn.setVisibility(View.VISIBLE);
                modalVoiceBtn.setVisibility(View.GONE);
                inputText.setVisibility(View.GONE);
                attachmentPageLay.setVisibility(GONE);
                attachmentBtn.setVisibility(VISIBLE);
                messageSend.setVisibility(GONE);
                inputText.clearFocus();

                hideSoftKeyboard(mContext);
                break;
            // Text mode restores the field and chooses send or attach from the text, e.g. a saved
            // draft "hi" brings back the send button.
            case R.id.key_modal_btn:
                modalVoiceBtn.setVisibility(View.VISIBLE);
                inputText.setVisibility(View.VISIBLE);
                voiceBtn.setVisibility(View.GONE);
                modalKeyBtn.setVisibility(View.GONE);
                attachmentPageLay.setVisibility(GONE);

                if (TextUtils.isEmpty(inputText.getText().toString())) {
                    attachmentBtn.setVisibility(VISIBLE);
                    messageSend.setVisibility(GONE);
                } else {
                    attachmentBtn.setVisibility(GONE);
                    messageSend.setVisibility(VISIBLE);
                }

                inputText.requestFocus();
                showSoftKeyboard(mContext);
                break;
            // Toggles the panel each tap. Focus stays on the field while the keyboard is
            // dismissed.
            case R.id.attachment_btn:
                if(attachmentPageLay.getVisibility() == GONE) {
                    attachmentPageLay.setVisibility(VISIBLE);
                } else {
                    attachmentPageLay.setVisibility(GONE);
                }
                inputText.requestFocus();
                hideSoftKeyboard(mContext);
                break;
            // Sends the trimmed text. The field is cleared only when onSubmit returns true, so a
            // rejected message stays for editing. With no listener set, the tap does nothing.
            case R.id.message_send_btn:
                if (inputListener != null) {
                    if (inputListener.onSubmit(inputText.getText().toString().trim())) {
                        inputText.setText("");
                        attachmentBtn.setVisibility(VISIBLE);
                        messageSend.setVisibility(GONE);
                    }
                }
                break;
            // Each attachment choice closes the panel before notifying the listener.
            case R.id.camera_btn:
                attachmentPageLay.setVisibility(GONE);
                attachmentsListener.attachmentCamera();
                break;
            case R.id.pdf_btn:
                attachmentPageLay.setVisibility(GONE);
                attachmentsListener.attachmentPdf();
                break;
            case R.id.diagnosis_btn:
                attachmentPageLay.setVisibility(GONE);
                attachmentsListener.attachmentDiagnosis();
                break;
            default:
                break;
        }
    }

    public EditText getInputEditText() {
        return inputText;
    }

    public void setDoctor(boolean isDoctor) {
        if (isDoctor) {
            diagnosisLay.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still takes up space in the layout, unlike GONE, so the other attachment
            // items keep their positions for non-doctors.
            diagnosisLay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True while any audio is playing through the application's audio service. It uses the view's
     * own context rather than the argument.
     */
    private boolean isPlay(Context context) {
        AudioManager am = (AudioManager)this.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am.isMusicActive()) {
            return true;
        } else {
            return false;
        }
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener listener) {
        this.attachmentsListener = listener;
    }

    public void setVoiceClickListener(VoiceClickListener listener) {
        this.voiceClickListener = listener;
    }

    public interface InputListener {
        /**
         * Returning true tells the input that the message was accepted, and the field is then
         * cleared.
         */
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void attachmentCamera();
        void attachmentPdf();
        void attachmentDiagnosis();
    }

    public interface VoiceClickListener {
        /**
         * Called in this order: start on press, then one of send or cancel when the gesture ends.
         */
        void startRecordVoice();
        void cancelRecordVoice();
        void sendVoiceRecord();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the hold button is handled. Returning true consumes the gesture so the later MOVE,
        // UP and CANCEL events come back here; other views get false.
        if (v.getId() == R.id.voice_send) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press opens the volume dialog, arms sending and starts recording.
                    showAudioDialog();
                    isSendingVoice = true;

                    voiceClickListener.startRecordVoice();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getY is relative to the button top, so a drag more than 100 px above or below
                    // the button switches to cancel. For example, y = -150 means cancel; y = 40
                    // means send. Moving back re-arms sending.
                    if ((int)event.getY() < -100 || (int)event.getY() > v.getHeight() + 100) {
                        changeAudioDialogCancel(true);
                        isSendingVoice = false;
                    } else {
                        changeAudioDialogCancel(false);
                        isSendingVoice = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Release sends only if the finger ended within the band and no other audio is
                    // playing. For example, music active at release cancels the recording.
                    hideAudioDialog();

                    if(isSendingVoice && !isPlay(getContext())) {
                        voiceClickListener.sendVoiceRecord();
                    } else {
                        voiceClickListener.cancelRecordVoice();
                    }

                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A gesture cancelled by the system always discards the recording.
                    hideAudioDialog();
                    isSendingVoice = false;
                    voiceClickListener.cancelRecordVoice();
                    break;
            }

            return true;
        }
        return false;
    }

    //音量大小的Dialog
    public void showAudioDialog() {
        // The first call builds the dialog, sets the custom layout after show(), and caches the
        // two child views from it in fields.
        if (mAudioDialog == null) {
            mAudioDialog = new AlertDialog.Builder(mContext).create();
            mAudioDialog.show();
            mAudioDialog.getWindow().setContentView(R.layout.voice_dialog_view);
            mAudioDialog.getWindow().setGravity(Gravity.CENTER);
            mAudioNotify = mAudioDialog.findViewById(R.id.audio_nofity);
            mVoiceState = mAudioDialog.findViewById(R.id.voice_state);
        } else if (!mAudioDialog.isShowing()) {
            mAudioDialog.show();
        }
        // Window size and the transparent background are applied again on every show.
        setDialogWindowAttr(mAudioDialog, mContext);
        // Resets the image to the animated drawable on each press, since the previous gesture may
        // have left the cancel image. The cast relies on this resource being an AnimationDrawable.
        mVoiceState.setImageResource(R.drawable.message_autio);
        AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceState.getDrawable();
        animationDrawable.start();
    }

    private void hideAudioDialog() {
        if (mAudioDialog != null && mAudioDialog.isShowing()) {
            mAudioDialog.dismiss();
        }
    }

    private void setDialogWindowAttr(Dialog dlg, Context ctx) {
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dlg.getWindow().setAttributes(lp);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    //改变正在录音的Dialog的显示信息 true取消发送，false正常发送
    private void changeAudioDialogCancel(boolean isCancel) {
        // MOVE events arrive constantly, so returning when the state is unchanged stops the
        // animation from restarting on every event.
        if(mCancelSend == isCancel) {
            return;
        }

        // If the dialog is not showing, only the flag below is updated.
        if (mAudioDialog != null && mAudioDialog.isShowing()) {
            if (mAudioNotify != null) {
                if (isCancel) {
                    mVoiceState.setImageResource(R.drawable.voice_cancel);
                    mAudioNotify.setTextColor(Color.RED);
                } else {
                    mAudioNotify.setTextColor(Color.WHITE);
                    mVoiceState.setImageResource(R.drawable.message_autio);
                    AnimationDrawable animationDrawable = (AnimationDrawable) mVoiceState.getDrawable();
                    animationDrawable.start();
                }
            }
        }

        mCancelSend = isCancel;
    }
}
