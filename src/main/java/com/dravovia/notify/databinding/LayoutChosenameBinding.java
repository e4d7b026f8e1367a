/*
 * Exposes eight views of layout_chosename as final fields, with static inflate and bind factories:
 * three buttons, an image, a search field, a swipe-refresh container, a list and a text view.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_chosename. The library builds the concrete subclass, whose constructor passes
 * the located views here to be stored.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravovia.notify.R;

/**
 * Typed handles for the views of R.layout.layout_chosename, the user list of the login flow.
 */
public abstract class LayoutChosenameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final Button pccLoginBtn;

  @NonNull
  public final Button pocLoginBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters follow field-name order. pccLoginBtn and pocLoginBtn are adjacent Buttons, so a
   * caller that swaps them still compiles and binds each field to the other button.
   */
  protected LayoutChosenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ImageView ivServer, Button pccLoginBtn, Button pocLoginBtn,
      RecyclerView recyclerView, EditText searchView, SwipeRefreshLayout swRefresh,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.ivServer = ivServer;
    this.pccLoginBtn = pccLoginBtn;
    this.pocLoginBtn = pocLoginBtn;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swRefresh = swRefresh;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static LayoutChosenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChosenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutChosenameBinding>inflateInternal(inflater, R.layout.layout_chosename, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChosenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChosenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved until the caller adds the view to a
    // container.
    return ViewDataBinding.<LayoutChosenameBinding>inflateInternal(inflater, R.layout.layout_chosename, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_chosename.
   */
  public static LayoutChosenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChosenameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated layout_chosename tree rather than creating a new one.
    return (LayoutChosenameBinding)bind(component, view, R.layout.layout_chosename);
  }
}
