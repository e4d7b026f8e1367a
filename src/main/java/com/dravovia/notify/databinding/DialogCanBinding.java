/*
 * Exposes the eight views of the dialog_can layout as final fields: two Buttons, two
 * LinearLayouts, three TextViews and an ImageView. Static factories inflate the layout or bind a
 * view that already exists. Overloads that lack a component parameter fetch DataBindingUtil's
 * default component and forward to the ones that take it. Only those forwarded-to overloads name
 * R.layout.dialog_can, passing it to inflateInternal or to the shared bind. A subclass hands the
 * located views to the protected constructor.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class DialogCanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView etSendTo;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMsg;

  /**
   * The order is btnNeg, btnPos, content, etSendTo, imgLine, lLayoutBg, title, txtMsg. Same-typed
   * parameters can be swapped without a compile error, so a subclass must keep this exact order.
   */
  protected DialogCanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNeg, Button btnPos, LinearLayout content, TextView etSendTo, ImageView imgLine,
      LinearLayout lLayoutBg, TextView title, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.content = content;
    this.etSendTo = etSendTo;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.title = title;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static DialogCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload. These two calls hold the only
    // references to R.layout.dialog_can.
    return ViewDataBinding.<DialogCanBinding>inflateInternal(inflater, R.layout.dialog_can, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller receives a detached root view.
    return ViewDataBinding.<DialogCanBinding>inflateInternal(inflater, R.layout.dialog_can, null, false, component);
  }

  public static DialogCanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCanBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds existing views rather than inflating. The cast holds only for a view inflated
    // from dialog_can.
    return (DialogCanBinding)bind(component, view, R.layout.dialog_can);
  }
}
