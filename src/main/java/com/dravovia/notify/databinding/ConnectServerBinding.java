/*
 * Holds the views of the connect_server layout, among them the server EditText and an error
 * RelativeLayout, and offers static helpers to obtain them. Every inflate overload ends in
 * inflateInternal with R.layout.connect_server, and bind wraps a view of that layout that is
 * already inflated. Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class ConnectServerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etServer;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only subclasses construct this; each field is set once from the argument in the same position.
   */
  protected ConnectServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etServer, RelativeLayout rlError, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etServer = etServer;
    this.rlError = rlError;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ConnectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses between adding the tree to root and only
    // borrowing root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectServerBinding>inflateInternal(inflater, R.layout.connect_server, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConnectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return ViewDataBinding.<ConnectServerBinding>inflateInternal(inflater, R.layout.connect_server, null, false, component);
  }

  public static ConnectServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectServerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a connect_server layout for the cast to hold.
    return (ConnectServerBinding)bind(component, view, R.layout.connect_server);
  }
}
