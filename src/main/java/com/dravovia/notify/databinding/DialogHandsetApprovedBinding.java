/*
 * Holds typed references to the two buttons and three text views of the dialog_handset_approved
 * layout, plus static factories that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The object returned is the concrete subclass, which finds the views and
 * passes them to this constructor, where the fields are set once.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed handles for the views of R.layout.dialog_handset_approved, a dialog shown through
 * CustomDialog.
 */
public abstract class DialogHandsetApprovedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final TextView msgTV;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMsg;

  /**
   * The subclass calls this with views it has already found in the tree; _localFieldCount tells
   * the base class how many observable fields it watches, and the subclass passes zero.
   */
  protected DialogHandsetApprovedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNeg, Button btnPos, TextView msgTV, TextView title, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.msgTV = msgTV;
    this.title = title;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static DialogHandsetApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; with attachToRoot true the view
    // is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHandsetApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHandsetApprovedBinding>inflateInternal(inflater, R.layout.dialog_handset_approved, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * the caller must attach the returned root itself, for example as dialog content.
   */
  @NonNull
  public static DialogHandsetApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHandsetApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHandsetApprovedBinding>inflateInternal(inflater, R.layout.dialog_handset_approved, null, false, component);
  }

  /**
   * The view must be the root of R.layout.dialog_handset_approved.
   */
  public static DialogHandsetApprovedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHandsetApprovedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can look up the binding that matches this layout; the
    // result is then cast to this type.
    return (DialogHandsetApprovedBinding)bind(component, view, R.layout.dialog_handset_approved);
  }
}
