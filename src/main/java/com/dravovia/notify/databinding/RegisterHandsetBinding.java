/*
 * Holds typed references to eight views of the register_handset layout: four EditTexts, a Button,
 * an ImageView, a RelativeLayout and a TextView. Callers obtain it through the static inflate or
 * bind methods, all of which pass R.layout.register_handset to ViewDataBinding.
 * RegisterHandsetBindingImpl finds the views in the inflated tree and hands them to the protected
 * constructor. The root ScrollView has no field here; the subclass keeps it.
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

public abstract class RegisterHandsetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etDisplay;

  @NonNull
  public final EditText etHandset;

  @NonNull
  public final EditText etImei;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvError;

  /**
   * Stores each view in its final field. The subclass must pass its casts in this parameter order,
   * and _localFieldCount goes to ViewDataBinding.
   */
  protected RegisterHandsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etDisplay, EditText etHandset, EditText etImei, EditText etPin,
      ImageView ivServer, RelativeLayout rlError, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etDisplay = etDisplay;
    this.etHandset = etHandset;
    this.etImei = etImei;
    this.etPin = etPin;
    this.ivServer = ivServer;
    this.rlError = rlError;
    this.tvError = tvError;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RegisterHandsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component to inflateInternal, which inflates R.layout.register_handset and
   * returns the binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static RegisterHandsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterHandsetBinding>inflateInternal(inflater, R.layout.register_handset, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static RegisterHandsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterHandsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached.
    return ViewDataBinding.<RegisterHandsetBinding>inflateInternal(inflater, R.layout.register_handset, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated.
   */
  public static RegisterHandsetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterHandsetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the layout id selects the
    // binding class.
    return (RegisterHandsetBinding)bind(component, view, R.layout.register_handset);
  }
}
