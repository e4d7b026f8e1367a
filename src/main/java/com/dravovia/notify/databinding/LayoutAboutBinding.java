/*
 * Binds the layout_about layout, exposing its two identified views and a HomeViewModel variable.
 * The model lives in the @Bindable field mViewModel and is readable through getViewModel, while
 * setViewModel is left abstract for the concrete binding to implement. Static inflate and bind
 * overloads forward, with DataBindingUtil.getDefaultComponent(), to versions taking an explicit
 * component. Those call ViewDataBinding with R.layout.layout_about.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;
import com.dravovia.notify.ui.HomeViewModel;

public abstract class LayoutAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView etPassword;

  @NonNull
  public final ImageButton navBack;

  /**
   * Starts null as a Java field default. getViewModel returns it as stored, so callers must handle
   * null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected LayoutAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etPassword, ImageButton navBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.navBack = navBack;
  }

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null; the concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAboutBinding>inflateInternal(inflater, R.layout.layout_about, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a container are not
    // applied.
    return ViewDataBinding.<LayoutAboutBinding>inflateInternal(inflater, R.layout.layout_about, null, false, component);
  }

  public static LayoutAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_about and casts the result.
    return (LayoutAboutBinding)bind(component, view, R.layout.layout_about);
  }
}
