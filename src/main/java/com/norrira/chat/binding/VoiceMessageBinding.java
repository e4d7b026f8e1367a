/*
 * Abstract base for a voice message row binding. It exposes a LinearLayout, the bubble text, the
 * recorder animation view, the loading bar, the avatar and the duration text as public final
 * fields. It has no bindable variables; the concrete subclass keeps the two text sizes in step
 * with shared font values.
 */
package com.norrira.chat.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class VoiceMessageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView bubbleText;
    @NonNull
    public final View recorderAnim;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView durationText;

    /**
     * Views are stored as passed, after the subclass has cast them from its mapped bindings array.
     */
    protected VoiceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          LinearLayout rootLayout, TextView bubbleText, View recorderAnim, ProgressBar loadingBar, CircleImageView avatar, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bubbleText = bubbleText;
        this.recorderAnim = recorderAnim;
        this.loadingBar = loadingBar;
        this.avatar = avatar;
        this.durationText = durationText;
    }
}
