/*
 * Gives typed access to the eight views of the dialog_autoplay layout: two Buttons, two
 * LinearLayouts, three TextViews and one ImageView. Static inflate and bind methods build or
 * attach a binding. Overloads without a component parameter supply DataBindingUtil's default
 * component and delegate to the component-taking overloads. Those overloads alone pass
 * R.layout.dialog_autoplay to inflateInternal or to the shared bind. A subclass supplies the
 * located views through the protected constructor, and each view is kept in a final field.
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

public abstract class DialogAutoplayBinding extends ViewDataBinding {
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
   * Parameters run btnNeg, btnPos, content, etSendTo, imgLine, lLayoutBg, title, txtMsg. Both
   * Buttons, both LinearLayouts and the three TextViews are interchangeable by type, so a wrong
   * order compiles silently.
   */
  protected DialogAutoplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added under root.
    // With false, root only supplies layout parameters.
    return ViewDataBinding.<DialogAutoplayBinding>inflateInternal(inflater, R.layout.dialog_autoplay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the returned root view detached, so the caller must
    // attach it.
    return ViewDataBinding.<DialogAutoplayBinding>inflateInternal(inflater, R.layout.dialog_autoplay, null, false, component);
  }

  public static DialogAutoplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAutoplayBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here. The cast only holds if the given view was inflated from
    // dialog_autoplay.
    return (DialogAutoplayBinding)bind(component, view, R.layout.dialog_autoplay);
  }
}
