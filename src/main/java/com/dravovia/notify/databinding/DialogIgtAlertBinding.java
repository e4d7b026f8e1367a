/*
 * Holds typed references to three text views and two linear layouts of the dialog_igt_alert
 * layout, plus static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The concrete subclass finds the five views in the tree and passes them to
 * the protected constructor, which sets every final field exactly once; callers then fill or read
 * these views directly.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.dialog_igt_alert: the server fall reasons go in
 * optionContainer, the fixed choices sit in oldOptionsLL.
 */
public abstract class DialogIgtAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView confWithInjuryTV;

  @NonNull
  public final TextView confWithoutInjuryTV;

  @NonNull
  public final TextView noFallTV;

  @NonNull
  public final LinearLayout oldOptionsLL;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * The subclass supplies views it has already cast; _localFieldCount tells the base class how
   * many observable fields to track, and the subclass passes zero.
   */
  protected DialogIgtAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confWithInjuryTV, TextView confWithoutInjuryTV, TextView noFallTV,
      LinearLayout oldOptionsLL, LinearLayout optionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confWithInjuryTV = confWithInjuryTV;
    this.confWithoutInjuryTV = confWithoutInjuryTV;
    this.noFallTV = noFallTV;
    this.oldOptionsLL = oldOptionsLL;
    this.optionContainer = optionContainer;
  }

  @NonNull
  public static DialogIgtAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false the caller adds the
    // view to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIgtAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogIgtAlertBinding>inflateInternal(inflater, R.layout.dialog_igt_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIgtAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved and the caller must
    // place the returned root, such as into a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogIgtAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogIgtAlertBinding>inflateInternal(inflater, R.layout.dialog_igt_alert, null, false, component);
  }

  /**
   * The view must be the root of R.layout.dialog_igt_alert.
   */
  public static DialogIgtAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIgtAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for this layout; the result is then cast.
    return (DialogIgtAlertBinding)bind(component, view, R.layout.dialog_igt_alert);
  }
}
