/*
 * Exposes the seven views of the dialog_alert_reason layout as final fields: three TextViews and
 * four LinearLayouts. Static factories either inflate the layout or bind a view that already
 * exists. The overloads without a component parameter fetch DataBindingUtil's default component
 * and forward to the overloads that take one. Only those overloads name
 * R.layout.dialog_alert_reason, passing it to inflateInternal or to the shared bind. The protected
 * constructor receives the located views from a subclass and assigns them once.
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

public abstract class DialogAlertReasonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView healthTV;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final TextView nonHealthTV;

  @NonNull
  public final LinearLayout oldOptionsLL;

  @NonNull
  public final LinearLayout optionContainer;

  /**
   * The parameter order is cancelTV, content, healthTV, lLayoutBg, nonHealthTV, oldOptionsLL,
   * optionContainer. Several parameters share a type, so a subclass that passes them in a
   * different order still compiles but binds the fields to the wrong views.
   */
  protected DialogAlertReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTV, LinearLayout content, TextView healthTV, LinearLayout lLayoutBg,
      TextView nonHealthTV, LinearLayout oldOptionsLL, LinearLayout optionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTV = cancelTV;
    this.content = content;
    this.healthTV = healthTV;
    this.lLayoutBg = lLayoutBg;
    this.nonHealthTV = nonHealthTV;
    this.oldOptionsLL = oldOptionsLL;
    this.optionContainer = optionContainer;
  }

  @NonNull
  public static DialogAlertReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This call and the one in the two-argument overload are the only places the layout id
    // appears, so pointing the binding at another layout means changing both.
    return ViewDataBinding.<DialogAlertReasonBinding>inflateInternal(inflater, R.layout.dialog_alert_reason, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlertReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAlertReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and carries
    // no layout parameters from a parent.
    return ViewDataBinding.<DialogAlertReasonBinding>inflateInternal(inflater, R.layout.dialog_alert_reason, null, false, component);
  }

  public static DialogAlertReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAlertReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must have been inflated from dialog_alert_reason; otherwise the cast on the
    // shared bind's result does not hold.
    return (DialogAlertReasonBinding)bind(component, view, R.layout.dialog_alert_reason);
  }
}
