/*
 * Holds typed references to the nine views of the p_o_c_login_fragment layout: two EditTexts, a
 * Button, four TextViews, a LinearLayout and a RelativeLayout. Callers get an instance from the
 * static inflate or bind methods, and every one of them ends in a ViewDataBinding call that
 * carries R.layout.p_o_c_login_fragment. The subclass POCLoginFragmentBindingImpl then finds each
 * view in the inflated tree and hands them all to the protected constructor. The class keeps no
 * variables or logic of its own.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class POCLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextTextUserName;

  @NonNull
  public final TextView errorMsgTv;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView passwordLabelTv;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userNameLableTv;

  /**
   * Each view argument is stored unchanged in its final field. _localFieldCount goes to
   * ViewDataBinding, which sizes its observed-field tracking from it; the subclass passes 0.
   */
  protected POCLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText editTextTextPassword, EditText editTextTextUserName,
      TextView errorMsgTv, LinearLayout linearLayout, TextView passwordLabelTv,
      RelativeLayout rlError, TextView titleTv, TextView userNameLableTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextTextUserName = editTextTextUserName;
    this.errorMsgTv = errorMsgTv;
    this.linearLayout = linearLayout;
    this.passwordLabelTv = passwordLabelTv;
    this.rlError = rlError;
    this.titleTv = titleTv;
    this.userNameLableTv = userNameLableTv;
  }

  /**
   * Supplies the process-wide default DataBindingComponent. When attachToRoot is false, root only
   * provides layout parameters for the inflated view.
   */
  @NonNull
  public static POCLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is forwarded untouched to inflateInternal, which inflates this layout
   * and returns the binding built for it, cast to this type.
   */
  @Deprecated
  @NonNull
  public static POCLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<POCLoginFragmentBinding>inflateInternal(inflater, R.layout.p_o_c_login_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that attach the view themselves, and delegates with the
   * default component.
   */
  @NonNull
  public static POCLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static POCLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is unattached and gets no
    // parent layout parameters.
    return ViewDataBinding.<POCLoginFragmentBinding>inflateInternal(inflater, R.layout.p_o_c_login_fragment, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated instead of inflating a new one.
   */
  public static POCLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static POCLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, which is why the result is cast here; the layout
    // id chooses which binding class is built.
    return (POCLoginFragmentBinding)bind(component, view, R.layout.p_o_c_login_fragment);
  }
}
