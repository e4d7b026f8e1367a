/*
 * Reads the MessagesList styleable attributes from a view's XML into one flat set of appearance
 * values. These cover incoming and outgoing bubbles, their text and time labels, image overlays,
 * avatars and date headers. Instances are built only through the static fromAttributes, which
 * first runs the BaseStyle constructor so the resource helpers have a context. It then fills every
 * field from one TypedArray. Whenever an attribute is absent it falls back to the theme accent
 * color, app color resources or dimension resources.
 */
package com.norrira.chat.data.module.chat.chatkit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norrira.chat.R;
import com.norrira.chat.data.module.chat.chatkit.style.BaseStyle;

public class MessagesListStyle extends BaseStyle {

    /**
     * Link colors inside message text; both fall back to the theme accent color.
     */
    private int incomingTextLinkColor, outcomingTextLinkColor;
    /**
     * Raw integer value of the textAutoLink attribute, 0 when the layout sets none.
     */
    private int textAutoLink;
    /**
     * Avatar size in pixels, defaulting to the message_avatar_width and message_avatar_height
     * dimension resources.
     */
    private int incomingAvatarWidth, incomingAvatarHeight;

    /**
     * Drawable resource ids for custom bubble backgrounds, -1 when the layout sets none; the color
     * fields below hold the default bubble colors.
     */
    private int incomingBubbleDrawable, outcomingBubbleDrawable;
    /**
     * Paddings in pixels; incoming and outgoing sides share the same message_padding_* defaults
     * unless each is overridden.
     */
    private int incomingBubblePaddingLeft, incomingBubblePaddingRight, incomingBubblePaddingTop, incomingBubblePaddingBottom;
    private int outcomingBubblePaddingLeft, outcomingBubblePaddingRight, outcomingBubblePaddingTop, outcomingBubblePaddingBottom;
    /**
     * Packed color ints for the normal, pressed and selected bubble states.
     */
    private int incomingBubbleColor, incomingBubblePressedColor, incomingBubbleSelectedColor;
    private int outcomingBubbleColor, outcomingBubblePressedColor, outcomingBubbleSelectedColor;

    /**
     * Drawable ids drawn over image messages, -1 when unset, with separate pressed and selected
     * colors below.
     */
    private int incomingImageOverlayDrawable, outcomingImageOverlayDrawable;
    private int incomingImageOverlayPressedColor, incomingImageOverlaySelectedColor;
    private int outcomingImageOverlayPressedColor, outcomingImageOverlaySelectedColor;

    /**
     * Pixel sizes from getDimensionPixelSize; text of both directions defaults to
     * message_text_size, and time and image-time labels to message_time_text_size.
     */
    private int incomingTextSize, incomingTimeTextSize, outcomingTextSize, outcomingTimeTextSize, dateHeaderTextSize,incomingImageTimeTextSize,outcomingImageTimeTextSize;
    /**
     * Integer text styles in Typeface terms, each defaulting to Typeface.NORMAL.
     */
    private int incomingTextStyle, incomingTimeTextStyle, outcomingTextStyle, outcomingTimeTextStyle, dateHeaderTextStyle,incomingImageTimeTextStyle,outcomingImageTimeTextStyle;
    private int incomingTextColor, incomingTimeTextColor, outcomingTextColor, outcomingTimeTextColor, dateHeaderTextColor,incomingImageTimeTextColor,outcomingImageTimeTextColor;

    /**
     * Padding around the date header in pixels.
     */
    private int dateHeaderPadding;
    /**
     * Null when the dateHeaderFormat attribute is absent, since this is the one value read without
     * a default.
     */
    private String dateHeaderFormat;

    /**
     * Private, so fromAttributes is the only way to obtain an instance.
     */
    private MessagesListStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each read pairs a MessagesList styleable index with a default, and the TypedArray is
     * recycled once every field is set. Any new attribute must therefore be read before that call.
     */
    static MessagesListStyle fromAttributes(Context context, AttributeSet attrs) {
        MessagesListStyle style = new MessagesListStyle(context, attrs);
        // Only attributes declared in the MessagesList styleable are resolved; the
        // R.styleable.MessagesList_* constants below are indexes into this array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MessagesList);

        style.textAutoLink = a.getInt(R.styleable.MessagesList_textAutoLink, 0);

        style.incomingTextLinkColor = a.getColor(R.styleable.MessagesList_incomingTextLinkColor, style.getAccentColor());
        style.outcomingTextLinkColor = a.getColor(R.styleable.MessagesList_outcomingTextLinkColor, style.getAccentColor());

        // Dimension attributes are converted to whole pixels, and the fallbacks come from
        // dimension resources through BaseStyle.
        style.incomingAvatarWidth = a.getDimensionPixelSize(R.styleable.MessagesList_incomingAvatarWidth, style.getDimensionPixelSize(R.dimen.message_avatar_width));
        style.incomingAvatarHeight = a.getDimensionPixelSize(R.styleable.MessagesList_incomingAvatarHeight, style.getDimensionPixelSize(R.dimen.message_avatar_height));

        // -1 marks an absent drawable, so a caller can tell a custom bubble from the colored
        // default.
        style.incomingBubbleDrawable = a.getResourceId(R.styleable.MessagesList_incomingBubbleDrawable, -1);
        // The default incoming bubble is R.color.white when normal and pressed, and
        // green_color_picker when selected.
        style.incomingBubbleColor = a.getColor(R.styleable.MessagesList_incomingDefaultBubbleColor, style.getColor(R.color.white));
        style.incomingBubblePressedColor = a.getColor(R.styleable.MessagesList_incomingDefaultBubblePressedColor, style.getColor(R.color.white));
        style.incomingBubbleSelectedColor = a.getColor(R.styleable.MessagesList_incomingDefaultBubbleSelectedColor, style.getColor(R.color.green_color_picker));

        style.incomingImageOverlayDrawable = a.getResourceId(R.styleable.MessagesList_incomingImageOverlayDrawable, -1);
        // The default overlay colors come from the albumTransparent resource when pressed and the
        // circleView resource when selected.
        style.incomingImageOverlayPressedColor = a.getColor(R.styleable.MessagesList_incomingDefaultImageOverlayPressedColor, style.getColor(R.color.albumTransparent));
        style.incomingImageOverlaySelectedColor = a.getColor(R.styleable.MessagesList_incomingDefaultImageOverlaySelectedColor, style.getColor(R.color.circleView));

        style.incomingBubblePaddingLeft = a.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingLeft, style.getDimensionPixelSize(R.dimen.message_padding_left));
        style.incomingBubblePaddingRight = a.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingRight, style.getDimensionPixelSize(R.dimen.message_padding_right));
        style.incomingBubblePaddingTop = a.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingTop, style.getDimensionPixelSize(R.dimen.message_padding_top));
        style.incomingBubblePaddingBottom = a.getDimensionPixelSize(R.styleable.MessagesList_incomingBubblePaddingBottom, style.getDimensionPixelSize(R.dimen.message_padding_bottom));

        // Incoming message text defaults to black; its time label and image time label default to
        // gray_7f.
        style.incomingTextColor = a.getColor(R.styleable.MessagesList_incomingTextColor, style.getColor(R.color.black));
        style.incomingTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_incomingTextSize, style.getDimensionPixelSize(R.dimen.message_text_size));
        style.incomingTextStyle = a.getInt(R.styleable.MessagesList_incomingTextStyle, Typeface.NORMAL);
        style.incomingTimeTextColor = a.getColor(R.styleable.MessagesList_incomingTimeTextColor, style.getColor(R.color.gray_7f));
        style.incomingTimeTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_incomingTimeTextSize, style.getDimensionPixelSize(R.dimen.message_time_text_size));
        style.incomingTimeTextStyle = a.getInt(R.styleable.MessagesList_incomingTimeTextStyle, Typeface.NORMAL);
        // Image time labels have attributes of their own but share the regular time label
        // defaults.
        style.incomingImageTimeTextColor = a.getColor(R.styleable.MessagesList_incomingImageTimeTextColor, style.getColor(R.color.gray_7f));
        style.incomingImageTimeTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_incomingImageTimeTextSize, style.getDimensionPixelSize(R.dimen.message_time_text_size));
        style.incomingImageTimeTextStyle = a.getInt(R.styleable.MessagesList_incomingImageTimeTextStyle, Typeface.NORMAL);

        // The default outgoing bubble uses green_color_picker in all three states.
        style.outcomingBubbleDrawable = a.getResourceId(R.styleable.MessagesList_outcomingBubbleDrawable, -1);
        style.outcomingBubbleColor = a.getColor(R.styleable.MessagesList_outcomingDefaultBubbleColor, style.getColor(R.color.green_color_picker));
        style.outcomingBubblePressedColor = a.getColor(R.styleable.MessagesList_outcomingDefaultBubblePressedColor, style.getColor(R.color.green_color_picker));
        style.outcomingBubbleSelectedColor = a.getColor(R.styleable.MessagesList_outcomingDefaultBubbleSelectedColor, style.getColor(R.color.green_color_picker));

        style.outcomingImageOverlayDrawable = a.getResourceId(R.styleable.MessagesList_outcomingImageOverlayDrawable, -1);
        // The selected outgoing overlay defaults to green_color_picker rather than circleView as
        // on the incoming side.
        style.outcomingImageOverlayPressedColor = a.getColor(R.styleable.MessagesList_outcomingDefaultImageOverlayPressedColor, style.getColor(R.color.albumTransparent));
        style.outcomingImageOverlaySelectedColor = a.getColor(R.styleable.MessagesList_outcomingDefaultImageOverlaySelectedColor, style.getColor(R.color.green_color_picker));

        style.outcomingBubblePaddingLeft = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingLeft, style.getDimensionPixelSize(R.dimen.message_padding_left));
        style.outcomingBubblePaddingRight = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingRight, style.getDimensionPixelSize(R.dimen.message_padding_right));
        style.outcomingBubblePaddingTop = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingTop, style.getDimensionPixelSize(R.dimen.message_padding_top));
        style.outcomingBubblePaddingBottom = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingBubblePaddingBottom, style.getDimensionPixelSize(R.dimen.message_padding_bottom));

        // Outgoing text and time default to white, while outgoing image time labels fall back to
        // gray_7f like the incoming ones.
        style.outcomingTextColor = a.getColor(R.styleable.MessagesList_outcomingTextColor, style.getColor(R.color.white));
        style.outcomingTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingTextSize, style.getDimensionPixelSize(R.dimen.message_text_size));
        style.outcomingTextStyle = a.getInt(R.styleable.MessagesList_outcomingTextStyle, Typeface.NORMAL);
        style.outcomingTimeTextColor = a.getColor(R.styleable.MessagesList_outcomingTimeTextColor, style.getColor(R.color.white));
        style.outcomingTimeTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingTimeTextSize, style.getDimensionPixelSize(R.dimen.message_time_text_size));
        style.outcomingTimeTextStyle = a.getInt(R.styleable.MessagesList_outcomingTimeTextStyle, Typeface.NORMAL);
        style.outcomingImageTimeTextColor = a.getColor(R.styleable.MessagesList_outcomingImageTimeTextColor, style.getColor(R.color.gray_7f));
        style.outcomingImageTimeTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_outcomingImageTimeTextSize, style.getDimensionPixelSize(R.dimen.message_time_text_size));
        style.outcomingImageTimeTextStyle = a.getInt(R.styleable.MessagesList_outcomingImageTimeTextStyle, Typeface.NORMAL);

        // Date header values: padding and text size come from message_date_header_* resources, and
        // color from gray_7f.
        style.dateHeaderPadding = a.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderPadding, style.getDimensionPixelSize(R.dimen.message_date_header_padding));
        style.dateHeaderFormat = a.getString(R.styleable.MessagesList_dateHeaderFormat);
        style.dateHeaderTextColor = a.getColor(R.styleable.MessagesList_dateHeaderTextColor, style.getColor(R.color.gray_7f));
        style.dateHeaderTextSize = a.getDimensionPixelSize(R.styleable.MessagesList_dateHeaderTextSize, style.getDimensionPixelSize(R.dimen.message_date_header_text_size));
        style.dateHeaderTextStyle = a.getInt(R.styleable.MessagesList_dateHeaderTextStyle, Typeface.NORMAL);

        // Returns the TypedArray for reuse; reading from it afterwards is not allowed.
        a.recycle();
        return style;
    }


}
