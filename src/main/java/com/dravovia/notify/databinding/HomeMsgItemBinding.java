/*
 * Gives typed access to the views of the home_msg_item layout and provides the static factories
 * that create that binding or attach it to a view. Each inflate or bind overload without a
 * component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). Those twins hand the layout id to the ViewDataBinding
 * helpers that build the concrete subclass. Callers then read the public view fields directly; the
 * class holds no state of its own beyond them.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final Button hideMsg;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final CircleImageView msgIcon;

  @NonNull
  public final TextView msgTime;

  @NonNull
  public final TextView msgTitle;

  @NonNull
  public final View onlineView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView unRead;

  /**
   * Stores the views the concrete binding has already looked up and cast. The order of these
   * parameters, not the order of views in the layout, decides which array entry lands in which
   * field.
   */
  protected HomeMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button hideMsg, RelativeLayout item, TextView msgContent, CircleImageView msgIcon,
      TextView msgTime, TextView msgTitle, View onlineView, LinearLayout right,
      TextView unRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideMsg = hideMsg;
    this.item = item;
    this.msgContent = msgContent;
    this.msgIcon = msgIcon;
    this.msgTime = msgTime;
    this.msgTitle = msgTitle;
    this.onlineView = onlineView;
    this.right = right;
    this.unRead = unRead;
  }

  @NonNull
  public static HomeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_msg_item and returns its binding. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<HomeMsgItemBinding>inflateInternal(inflater, R.layout.home_msg_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated row is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<HomeMsgItemBinding>inflateInternal(inflater, R.layout.home_msg_item, null, false, component);
  }

  public static HomeMsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeMsgItemBinding)bind(component, view, R.layout.home_msg_item);
  }
}
