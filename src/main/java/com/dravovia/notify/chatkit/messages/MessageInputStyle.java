/*
 * Reads a MessageInput's styling once from its XML attributes and holds the result for the view to
 * query. parse pulls each attributed value from a TypedArray, falling back to constants or
 * resources where an attribute is absent, and then recycles the array. It then reads the four
 * default paddings straight from dimension resources, so XML cannot set them. The getters only
 * return what parse stored.
 */
package com.dravovia.notify.chatkit.messages;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.dravovia.notify.R;

/**
 * The look of a MessageInput, read from its XML attributes (declare-styleable MessageInput) with
 * defaults for those not set.
 */
class MessageInputStyle {

    /**
     * Used when inputMaxLines is not set in XML.
     */
    private static final int DEFAULT_MAX_LINES = 5;
    /**
     * Fallback for delayTypingStatus when the attribute is absent.
     */
    private static final int DEFAULT_DELAY_TYPING_STATUS = 1500;

    private int inputMaxLines;
    private String inputHint;
    private String inputText;
    private int inputTextSize;
    private int inputTextColor;
    private int inputHintColor;
    private Drawable inputBackground;
    private Drawable inputCursorDrawable;
    private int inputDefaultPaddingLeft;
    private int inputDefaultPaddingRight;
    private int inputDefaultPaddingTop;
    private int inputDefaultPaddingBottom;
    private int delayTypingStatus;

    static MessageInputStyle parse(Context context, AttributeSet attrs) {
        MessageInputStyle style = new MessageInputStyle();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageInput);

        style.inputMaxLines = typedArray.getInt(R.styleable.MessageInput_inputMaxLines, DEFAULT_MAX_LINES);
        // getString returns null for an attribute that is not set, so inputHint and inputText may
        // be null.
        style.inputHint = typedArray.getString(R.styleable.MessageInput_inputHint);
        style.inputText = typedArray.getString(R.styleable.MessageInput_inputText);
        // getDimensionPixelSize converts the attribute's dimension to whole pixels. The fallback
        // comes from the dimens resource, also in pixels.
        style.inputTextSize = typedArray.getDimensionPixelSize(R.styleable.MessageInput_inputTextSize,
                context.getResources().getDimensionPixelSize(R.dimen.conversation_input_text_size));
        style.inputTextColor = typedArray.getColor(R.styleable.MessageInput_inputTextColor,
                ContextCompat.getColor(context, R.color.conversation_input_text));
        style.inputHintColor = typedArray.getColor(R.styleable.MessageInput_inputHintColor,
                ContextCompat.getColor(context, R.color.conversation_input_hint));
        // Both drawables stay null when their attributes are absent, because there is no default
        // drawable.
        style.inputBackground = typedArray.getDrawable(R.styleable.MessageInput_inputBackground);
        style.inputCursorDrawable = typedArray.getDrawable(R.styleable.MessageInput_inputCursorDrawable);
        style.delayTypingStatus = typedArray.getInt(R.styleable.MessageInput_delayTypingStatus, DEFAULT_DELAY_TYPING_STATUS);

        // This must follow the last typedArray read, since a recycled array may be handed out
        // again.
        typedArray.recycle();

        // These are read after recycling because they come from resources, not from the array.
        style.inputDefaultPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.conversation_input_padding_left);
        style.inputDefaultPaddingRight = context.getResources().getDimensionPixelSize(R.dimen.conversation_input_padding_right);
        style.inputDefaultPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.conversation_input_padding_top);
        style.inputDefaultPaddingBottom = context.getResources().getDimensionPixelSize(R.dimen.conversation_input_padding_bottom);
        return style;
    }

    int getInputMaxLines() {
        return inputMaxLines;
    }

    /**
     * Null when inputHint was not set in XML.
     */
    String getInputHint() {
        return inputHint;
    }

    String getInputText() {
        return inputText;
    }

    int getInputTextSize() {
        return inputTextSize;
    }

    int getInputTextColor() {
        return inputTextColor;
    }

    int getInputHintColor() {
        return inputHintColor;
    }

    /**
     * Null when inputBackground was not set in XML.
     */
    Drawable getInputBackground() {
        return inputBackground;
    }

    Drawable getInputCursorDrawable() {
        return inputCursorDrawable;
    }

    int getInputDefaultPaddingLeft() {
        return inputDefaultPaddingLeft;
    }

    int getInputDefaultPaddingRight() {
        return inputDefaultPaddingRight;
    }

    int getInputDefaultPaddingTop() {
        return inputDefaultPaddingTop;
    }

    int getInputDefaultPaddingBottom() {
        return inputDefaultPaddingBottom;
    }

    int getDelayTypingStatus() {
        return delayTypingStatus;
    }
}
