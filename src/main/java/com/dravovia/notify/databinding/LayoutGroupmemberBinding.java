/*
 * Exposes the three views of layout_groupmember (a back button, a list and a size label) as final
 * fields and provides static inflate and bind factories. Overloads without a component argument
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_groupmember. The constructor only
 * stores the views that the subclass located.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.layout_groupmember.
 */
public abstract class LayoutGroupmemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSize;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes unchanged to
   * ViewDataBinding.
   */
  protected LayoutGroupmemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton navBack, RecyclerView recyclerView, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBack = navBack;
    this.recyclerView = recyclerView;
    this.tvSize = tvSize;
  }

  @NonNull
  public static LayoutGroupmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutGroupmemberBinding>inflateInternal(inflater, R.layout.layout_groupmember, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupmemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved until the caller adds the view to a
    // container.
    return ViewDataBinding.<LayoutGroupmemberBinding>inflateInternal(inflater, R.layout.layout_groupmember, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_groupmember.
   */
  public static LayoutGroupmemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupmemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing layout_groupmember tree instead of inflating a new one.
    return (LayoutGroupmemberBinding)bind(component, view, R.layout.layout_groupmember);
  }
}
