/*
 * Exposes the three views of the layout_choosenameadapter row, including its root LinearLayout, as
 * final fields and provides static inflate and bind factories. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.layout_choosenameadapter. The
 * subclass built by the library passes the located views to the constructor, which only stores
 * them.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed handles for the views of R.layout.layout_choosenameadapter, one row of the user list; the
 * root ll_bg carries the checked colour.
 */
public abstract class LayoutChoosenameadapterBinding extends ViewDataBinding {
  /**
   * Holds the row's root view, the same one getRoot() returns.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView tvTitle;

  protected LayoutChoosenameadapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBg, ImageView radioButton, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBg = llBg;
    this.radioButton = radioButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutChoosenameadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChoosenameadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutChoosenameadapterBinding>inflateInternal(inflater, R.layout.layout_choosenameadapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChoosenameadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChoosenameadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved until the caller adds the view to a
    // container.
    return ViewDataBinding.<LayoutChoosenameadapterBinding>inflateInternal(inflater, R.layout.layout_choosenameadapter, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_choosenameadapter.
   */
  public static LayoutChoosenameadapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChoosenameadapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a row that is already inflated rather than creating one.
    return (LayoutChoosenameadapterBinding)bind(component, view, R.layout.layout_choosenameadapter);
  }
}
