/*
 * Exposes R.layout.fragment_privacy_policy's header text and back button as final fields set once
 * by the subclass constructor. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout id. A missing component is filled with DataBindingUtil.getDefaultComponent(),
 * and a missing parent with null and attachToRoot false. bind wraps a tree already inflated from
 * this layout.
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

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.fragment_privacy_policy.
 */
public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * Only a handle: no text is set in this class.
   */
  @NonNull
  public final TextView headerMsg;

  @NonNull
  public final ImageButton navBack;

  protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerMsg, ImageButton navBack) {
    // FragmentPrivacyPolicyBindingImpl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerMsg = headerMsg;
    this.navBack = navBack;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the new tree under it.
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result; the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, component);
  }

  /**
   * The view must be the root of R.layout.fragment_privacy_policy.
   */
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing tree against this layout id and casts the result.
    return (FragmentPrivacyPolicyBinding)bind(component, view, R.layout.fragment_privacy_policy);
  }
}
