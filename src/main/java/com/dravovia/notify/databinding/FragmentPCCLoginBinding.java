/*
 * Exposes the button, code field, server image, error panel and error text of
 * R.layout.fragment_p_c_c_login as final fields set once by the subclass constructor. All inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id. They supply
 * DataBindingUtil.getDefaultComponent() when no component is given, and a null parent with
 * attachToRoot false when no parent is given. bind wraps an already inflated tree.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed handles for the views of R.layout.fragment_p_c_c_login, the PCC access-code login.
 */
public abstract class FragmentPCCLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * The EditText for the typed code; this class only holds it and reads nothing from it.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvError;

  protected FragmentPCCLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etCode, ImageView ivServer, RelativeLayout rlError,
      TextView tvError) {
    // FragmentPCCLoginBindingImpl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.ivServer = ivServer;
    this.rlError = rlError;
    this.tvError = tvError;
  }

  @NonNull
  public static FragmentPCCLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPCCLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the inflated tree under it.
    return ViewDataBinding.<FragmentPCCLoginBinding>inflateInternal(inflater, R.layout.fragment_p_c_c_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPCCLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPCCLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller places getRoot().
    return ViewDataBinding.<FragmentPCCLoginBinding>inflateInternal(inflater, R.layout.fragment_p_c_c_login, null, false, component);
  }

  /**
   * The view must be the root of R.layout.fragment_p_c_c_login.
   */
  public static FragmentPCCLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPCCLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing tree against this layout id and casts the result to this type.
    return (FragmentPCCLoginBinding)bind(component, view, R.layout.fragment_p_c_c_login);
  }
}
