/*
 * Exposes the five views of home_fragment as final typed fields and provides static inflate and
 * bind factories that return them. Each overload without a component argument looks up
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload alone calls ViewDataBinding.inflateInternal or bind with R.layout.home_fragment. The
 * library then builds the concrete subclass, whose constructor hands the located views to the
 * constructor here.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.home_fragment, the contact list of one group (channels or
 * caregivers).
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow field-name order, not slot order. _localFieldCount is the number of
   * observable fields the subclass tracks and goes unchanged to ViewDataBinding.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView msgRecyclerView, ImageButton navBack, EditText searchView,
      SwipeRefreshLayout swRefresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgRecyclerView = msgRecyclerView;
    this.navBack = navBack;
    this.searchView = searchView;
    this.swRefresh = swRefresh;
    this.title = title;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout params are not resolved until the caller adds
    // the returned root view to a container.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * The view must be the root of R.layout.home_fragment.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding on a view tree that already exists instead of inflating a new one.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
