/*
 * Gives static entry points that inflate R.layout.layout_new_password or bind its existing root,
 * returning a binding with no view fields. Each overload without a component forwards to a
 * deprecated one, passing DataBindingUtil.getDefaultComponent(). The deprecated ones ask the data
 * binding runtime for the concrete binding of this layout id.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed handles for the views of R.layout.layout_new_password, a layout with no views of its own to
 * bind.
 */
public abstract class LayoutNewPasswordBinding extends ViewDataBinding {
  /**
   * Has no view parameters because the class has no view fields.
   */
  protected LayoutNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutNewPasswordBinding>inflateInternal(inflater, R.layout.layout_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<LayoutNewPasswordBinding>inflateInternal(inflater, R.layout.layout_new_password, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_new_password.
   */
  public static LayoutNewPasswordBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's binding for layout_new_password to this type.
    return (LayoutNewPasswordBinding)bind(component, view, R.layout.layout_new_password);
  }
}
