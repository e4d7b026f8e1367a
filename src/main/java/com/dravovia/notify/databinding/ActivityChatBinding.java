/*
 * Gives the chat screen typed access to every view it drives in R.layout.activity_chat, from the
 * message list and text input to the navigation bar, the timer and consultation reminders and the
 * two voice input views. An instance comes from inflate, which builds the layout and binds it, or
 * from bind, which wraps a root that is already inflated. Each overload without a component
 * forwards to its deprecated twin with DataBindingUtil's default component, so every path reaches
 * ViewDataBinding with the same layout id.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;
import com.dravovia.notify.chatkit.messages.MessagesList;
import com.dravovia.notify.chatkit.messages.NewMessageInput;
import com.dravovia.notify.chatkit.messages.NewVoiceInputView;
import com.dravovia.notify.chatkit.messages.VoiceInputView;

/**
 * Typed handles for the views of R.layout.activity_chat. Every field is final and non-null, so
 * the layout must contain each of them.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout consultationRemind;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView groupArrow;

  @NonNull
  public final ImageView imGif;

  @NonNull
  public final NewMessageInput input;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final TextView leftRemind;

  @NonNull
  public final LinearLayout lyConsultationBarSet;

  @NonNull
  public final LinearLayout lyTimerRemind;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final TextView navLine;

  @NonNull
  public final RelativeLayout navRelay;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final VoiceInputView otherLv;

  @NonNull
  public final NewVoiceInputView otherLvnew;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final View vOnlineStatus;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout consultationRemind, FrameLayout frame, ImageView groupArrow, ImageView imGif,
      NewMessageInput input, ImageView ivAuto, TextView leftRemind,
      LinearLayout lyConsultationBarSet, LinearLayout lyTimerRemind, MessagesList messagesList,
      ImageButton navBack, TextView navLine, RelativeLayout navRelay, TextView navTitle,
      VoiceInputView otherLv, NewVoiceInputView otherLvnew, TextView tvTimer, View vOnlineStatus) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track listeners
    // for.
    super(_bindingComponent, _root, _localFieldCount);
    this.consultationRemind = consultationRemind;
    this.frame = frame;
    this.groupArrow = groupArrow;
    this.imGif = imGif;
    this.input = input;
    this.ivAuto = ivAuto;
    this.leftRemind = leftRemind;
    this.lyConsultationBarSet = lyConsultationBarSet;
    this.lyTimerRemind = lyTimerRemind;
    this.messagesList = messagesList;
    this.navBack = navBack;
    this.navLine = navLine;
    this.navRelay = navRelay;
    this.navTitle = navTitle;
    this.otherLv = otherLv;
    this.otherLvnew = otherLvnew;
    this.tvTimer = tvTimer;
    this.vOnlineStatus = vOnlineStatus;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters for the top view.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the binding that DataBindingUtil builds for activity_chat
    // come back as an ActivityChatBinding.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is built detached and the caller
    // must place getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // Use when activity_chat is already inflated; the view must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks DataBindingUtil for a binding of this view under R.layout.activity_chat; the cast
    // narrows the ViewDataBinding it returns.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
