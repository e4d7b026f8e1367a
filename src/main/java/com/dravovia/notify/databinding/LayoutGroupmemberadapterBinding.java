/*
 * Exposes the two views of a group member row, a CircleImageView and a TextView, as final fields
 * and provides static inflate and bind factories for R.layout.layout_groupmemberadapter. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind. The constructor only
 * stores the views the subclass located.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for one row of the group member list (R.layout.layout_groupmemberadapter): avatar
 * and name.
 */
public abstract class LayoutGroupmemberadapterBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected LayoutGroupmemberadapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
  }

  @NonNull
  public static LayoutGroupmemberadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupmemberadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutGroupmemberadapterBinding>inflateInternal(inflater, R.layout.layout_groupmemberadapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupmemberadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupmemberadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved until the caller adds the view to a
    // container.
    return ViewDataBinding.<LayoutGroupmemberadapterBinding>inflateInternal(inflater, R.layout.layout_groupmemberadapter, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_groupmemberadapter.
   */
  public static LayoutGroupmemberadapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupmemberadapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing row tree instead of inflating a new one.
    return (LayoutGroupmemberadapterBinding)bind(component, view, R.layout.layout_groupmemberadapter);
  }
}
