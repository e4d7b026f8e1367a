/*
 * Holds typed references to the title, message text and two buttons of the dialog_lgper layout,
 * plus static factories that produce them. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and all bind overloads end in
 * ViewDataBinding.bind. The concrete subclass locates the four views and hands them to the
 * protected constructor, which sets each final field once.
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
 * Typed handles for the views of R.layout.dialog_lgper, a dialog shown through CustomDialog.
 */
public abstract class DialogLgperBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMsg;

  /**
   * Receives views the subclass has already located; _localFieldCount is the count of observable
   * fields for the base class to watch, zero here.
   */
  protected DialogLgperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNeg, Button btnPos, TextView title, TextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.title = title;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static DialogLgperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with a null root nothing is attached whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLgperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLgperBinding>inflateInternal(inflater, R.layout.dialog_lgper, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLgperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays unattached and the caller adds it, for
    // example as dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLgperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLgperBinding>inflateInternal(inflater, R.layout.dialog_lgper, null, false, component);
  }

  /**
   * The view must be the root of R.layout.dialog_lgper.
   */
  public static DialogLgperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLgperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick this layout's binding before the result is cast.
    return (DialogLgperBinding)bind(component, view, R.layout.dialog_lgper);
  }
}
