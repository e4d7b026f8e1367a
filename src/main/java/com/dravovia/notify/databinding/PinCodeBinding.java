/*
 * Holds typed references to four views of the pin_code layout: a Button, an EditText, an ImageView
 * and a RelativeLayout. The static inflate and bind methods all pass R.layout.pin_code to
 * ViewDataBinding. The protected constructor is called by a concrete subclass that supplies the
 * views it found, and this class adds no behavior beyond storing them.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class PinCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlError;

  /**
   * Each argument goes straight into its final field. _localFieldCount sizes ViewDataBinding's
   * observed-field tracking.
   */
  protected PinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etServer, ImageView ivBack, RelativeLayout rlError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etServer = etServer;
    this.ivBack = ivBack;
    this.rlError = rlError;
  }

  /**
   * Delegates with the default DataBindingComponent; when attachToRoot is false, root only
   * provides layout parameters.
   */
  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pin_code and returns the binding created for it.
    return ViewDataBinding.<PinCodeBinding>inflateInternal(inflater, R.layout.pin_code, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<PinCodeBinding>inflateInternal(inflater, R.layout.pin_code, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating one.
   */
  public static PinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's base-typed result.
    return (PinCodeBinding)bind(component, view, R.layout.pin_code);
  }
}
