/*
 * Chat input bar that switches between a text field with a send button and a voice mode, and
 * forwards user actions to optional listeners. Construction inflates the layout and wires the
 * click, text and focus handlers; the constructors that take attributes then apply
 * MessageInputStyle values on top. Each text change decides whether the send or the voice button
 * is shown. The send button hands the current text to InputListener, and the voice button either
 * swaps in the large voice view or calls VoiceClickListener. TypingListener hears about typing
 * stopping when focus is lost or after a send.
 */
package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.legacy.widget.Space;

import com.dravovia.notify.R;
import com.dravovia.notify.util.MMKVUtils;

import java.lang.reflect.Field;

/**
 * A standard input component that allows the user to send a
 * message.
 */
@SuppressWarnings("unused")
public class MessageInput extends RelativeLayout
        implements View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    public  EditText messageInput;
    protected ImageButton messageSendButton, modalKeyBtn;
    protected ImageView messageVoiceButton;


    protected ImageButton attachmentButton;

    protected ImageButton attachmentBtn;

    protected ImageButton messageSend;

    protected Space attachmentButtonSpace;
    protected Space voiceButtonSpace;
    protected Space sendButtonSpace;

    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private TypingListener typingListener;
    private VoiceClickListener voiceClickListener;


    /**
     * Previous focus state, so the stop-typing callback fires only on a focused-to-unfocused
     * change.
     */
    private boolean lastFocus;
    /**
     * Last text seen by onTextChanged; this is what onSubmit passes to the listener.
     */
    private CharSequence input;

    private Runnable typingTimerRunnable;
    private int delayTypingStatusMillis;
    private boolean isTyping;

    /**
     * True while the field is empty and the voice button is shown instead of send.
     */
    private boolean isVoice;

    private Context mContext;

    public boolean isGroup = false;
    public ImageView imgVoice;

    {
        // Created in an instance initializer, which runs before any constructor body, so the
        // runnable exists before a send click can post it. It reports a stop only if isTyping is
        // set, then clears that flag so repeated runs call onStopTyping at most once.
        typingTimerRunnable = new Runnable() {
            @Override
            public void run() {
                if (isTyping) {
                    isTyping = false;
                    if (typingListener != null)
                        typingListener.onStopTyping();
                }
            }
        };
    }

    /**
     * This constructor skips style parsing, so the inflated layout keeps its own defaults for
     * hint, colours and padding.
     */
    public MessageInput(Context context) {
        super(context);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Same view swap as the group branch of the voice click, but it neither clears focus nor hides
     * the soft keyboard.
     */
    public void showBigVoice() {
        imgVoice.setVisibility(VISIBLE);
        messageInput.setVisibility(GONE);
        modalKeyBtn.setVisibility(VISIBLE);
        messageVoiceButton.setVisibility(GONE);

    }

    /**
     * Sets input listener.
     *
     * @param inputListener input callback
     */
    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Sets attachments listener.
     *
     * @param attachmentsListener attachments listener
     */
    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }

    /**
     * Sets voice listener.
     *
     * @param voiceClickListener voice listener
     */
    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }




    /**
     * @return EditText input from message input view
     */
    public EditText getInputEditText() {
        return messageInput;
    }

    /**
     * @return ImageButton send button from message input view
     */
    public ImageButton getButton() {
        return messageSendButton;
    }

    /**
     * Must run before any style is applied, because it creates the view references that
     * init(context, attrs) writes to.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_message_input, this);
        modalKeyBtn = findViewById(R.id.key_modal_btn);
        messageInput = (EditText) findViewById(R.id.messageInput);
        messageSendButton = (ImageButton) findViewById(R.id.messageSendButton);
        messageVoiceButton = (ImageView) findViewById(R.id.messageVoiceButton);
        attachmentButton = (ImageButton) findViewById(R.id.attachmentButton);
        imgVoice = findViewById(R.id.voice_big);
        messageSendButton.setOnClickListener(this);
        messageVoiceButton.setOnClickListener(this);
        attachmentButton.setOnClickListener(this);
        modalKeyBtn.setOnClickListener(this);
        messageInput.addTextChangedListener(this);
        messageInput.setText("");
        messageInput.setOnFocusChangeListener(this);



    }





    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.messageSendButton) {
            // The field is cleared only when a listener exists and accepts the text; a rejected
            // submit keeps the text for editing.
            if (onSubmit()) {
                messageInput.setText("");
            }
            // Removing any pending run and posting a single new one makes the stop-typing check
            // run once on the next pass of the UI message queue.
            removeCallbacks(typingTimerRunnable);
            post(typingTimerRunnable);
        } else if (id == R.id.messageVoiceButton) {
            // When the stored ISGROUP value is "true", voice mode is entered inside this view by
            // hiding the text field and voice button and showing the large voice view and keyboard
            // button; any other value is delegated to VoiceClickListener.
            if(MMKVUtils.getStringvalue("ISGROUP").equals("true")){
                messageInput.clearFocus();
                messageVoiceButton.setVisibility(View.GONE);
                messageInput.setVisibility(View.GONE);
                imgVoice.setVisibility(View.VISIBLE);
                modalKeyBtn.setVisibility(View.VISIBLE);
                hideSoftKeyboard(getContext());
            } else {
                onShowVoiceInputView();
            }
        } else if (id == R.id.attachmentButton) {
            onAddAttachments();
        } else if (id == R.id.key_modal_btn) {
            // Reverses the voice-mode swap and gives the text field focus again.
            messageVoiceButton.setVisibility(View.VISIBLE);
            messageInput.setVisibility(View.VISIBLE);
            imgVoice.setVisibility(View.GONE);
            modalKeyBtn.setVisibility(View.GONE);
            messageInput.requestFocus();
        }
    }



    /**
     * Returns without effect when the field or context is missing or no input method service is
     * available; otherwise it hides the keyboard through the field's window token with flags 0.
     */
    private void hideSoftKeyboard(Context activity) {
        if (messageInput == null || activity == null) {
            return;
        }

        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager == null) return;
        mInputMethodManager.hideSoftInputFromWindow(messageInput.getWindowToken(), 0); //强制隐藏键盘
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        input = s;
        // For example, typing "a" gives length 1, so send appears and voice hides; deleting it
        // back to length 0 shows the voice button again.
        if(s.length() > 0) {
            messageSendButton.setVisibility(VISIBLE);
            messageVoiceButton.setVisibility(View.GONE);
            isVoice = false;
        } else {
            messageSendButton.setVisibility(View.GONE);
            messageVoiceButton.setVisibility(View.VISIBLE);
            isVoice = true;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The callback is skipped when no listener is set, and a repeated loss of focus does not
        // fire it again because lastFocus is already false.
        if (lastFocus && !hasFocus && typingListener != null) typingListener.onStopTyping();
        lastFocus = hasFocus;
    }



    private boolean onSubmit() {
        // Returns false when no listener is set, so the send click then leaves the text in place.
        return inputListener != null && inputListener.onSubmit(input);
    }

    private void onAddAttachments() {
        if (attachmentsListener != null) attachmentsListener.onAddAttachments();
    }

    private void onShowVoiceInputView() {
        if(voiceClickListener != null) {
            voiceClickListener.showVoiceInputView();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated first so that every style value below has a view to go to.
        init(context);
        mContext = context;
        MessageInputStyle style = MessageInputStyle.parse(context, attrs);

        messageInput.setMaxLines(style.getInputMaxLines());
        messageInput.setHint(style.getInputHint());
        messageInput.setText(style.getInputText());
        messageInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getInputTextSize());
        messageInput.setTextColor(style.getInputTextColor());
        messageInput.setHintTextColor(style.getInputHintColor());
        ViewCompat.setBackground(messageInput, style.getInputBackground());
        setCursor(style.getInputCursorDrawable());

        // Default padding is applied only when all four sides are zero; setting any one side, such
        // as left 8px, keeps the existing padding on all sides.
        if (this.getPaddingLeft() == 0 && this.getPaddingRight() == 0 && this.getPaddingTop() == 0 && this.getPaddingBottom() == 0) {
            this.setPadding(
                    style.getInputDefaultPaddingLeft(), style.getInputDefaultPaddingTop(),
                    style.getInputDefaultPaddingRight(), style.getInputDefaultPaddingBottom());
        }
        delayTypingStatusMillis = style.getDelayTypingStatus();
        // Makes the field focusable again on every touch, since focus may have been cleared while
        // in voice mode.
        messageInput.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                messageInput.setFocusable(true);
                messageInput.setFocusableInTouchMode(true);
                // Returning false leaves the event to the EditText, so cursor placement and
                // showing the keyboard still work.
                return false;
            }
        });



    }



    // Replaces the cursor drawable through reflection on TextView internals; failures are ignored.
    private void setCursor(Drawable drawable) {
        if (drawable == null) return;
        try {
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);

            Field editor = TextView.class.getDeclaredField("mEditor");
            editor.setAccessible(true);
            Object editorObject = editor.get(messageInput);

            // The cursor drawable belongs to the editor object held inside TextView, so it is
            // looked up on that object's runtime class.
            Field cursorDrawable = editorObject.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawable.setAccessible(true);
            // Both entries use the same drawable, so every cursor slot is drawn alike.
            cursorDrawable.set(editorObject, new Drawable[]{drawable, drawable});
        } catch (Exception ignored) {
        }
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }


    /**
     * Interface definition for a callback to be invoked when user performs specific action.
     **/
    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }

    /**
     * Interface definition for a callback to be invoked when user perform message submit.
     */
    public interface InputListener {
        /**
         * @return if input text is valid, you have to return {@code true} and input will clear the content,
         * otherwise return false.
         */
        boolean onSubmit(CharSequence input);
    }

    /**
     * Interface definition for a callback to be invoked when user perform add attachments action.
     */
    public interface AttachmentsListener {

        /**
         * Fires when user wants to add attachments to message.
         */
        void onAddAttachments();
    }

    /**
     * Interface definition for a callback to be invoked when user perform voice click action.
     */

    public interface VoiceClickListener {
        /**
         * Called from the voice button only when the stored ISGROUP value is not "true".
         */
        void showVoiceInputView();
    }
}
