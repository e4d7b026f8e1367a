/*
 * Gives the host activity a typed handle on R.layout.activity_user through a single field. inflate
 * builds the layout and bind wraps a root that already exists. Each overload without a component
 * forwards with DataBindingUtil's default component, and the deprecated ones reach ViewDataBinding
 * with this layout id.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed handles for the views of R.layout.activity_user, the login host: the root FrameLayout is
 * the container the login fragments replace.
 */
public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout userContainer;

  /**
   * Stores the container unchecked; since it is the root itself, the subclass passes the same view
   * here as it does for _root.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout userContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userContainer = userContainer;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the built tree is added to root; otherwise root only supplies layout
    // parameters for the top view.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the tree is built detached, ready for
    // setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  /**
   * The view must be the root of R.layout.activity_user.
   */
  public static ActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
