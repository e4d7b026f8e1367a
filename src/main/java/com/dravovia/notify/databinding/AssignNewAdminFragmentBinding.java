/*
 * Exposes the views of the assign_new_admin_fragment layout, among them a search field and a list,
 * with static helpers to inflate or bind that layout. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * inflateInternal with the layout id, and bind does the same for a view that already exists.
 * Fields are final and set only by the protected constructor.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class AssignNewAdminFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final TextView navLine;

  @NonNull
  public final TextView navTitle;

  /**
   * Holds a ListView, so it takes a ListAdapter.
   */
  @NonNull
  public final ListView recycleView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchView;

  /**
   * Parameter order decides which view lands in each field; the implementation passes its mapped
   * slots in exactly this order.
   */
  protected AssignNewAdminFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, ImageButton navBack, TextView navLine, TextView navTitle,
      ListView recycleView, ImageView searchIcon, EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.navBack = navBack;
    this.navLine = navLine;
    this.navTitle = navTitle;
    this.recycleView = recycleView;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
  }

  @NonNull
  public static AssignNewAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssignNewAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with root as parent; when attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<AssignNewAdminFragmentBinding>inflateInternal(inflater, R.layout.assign_new_admin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssignNewAdminFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AssignNewAdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout root's own layout params are not applied until the caller adds
    // the view.
    return ViewDataBinding.<AssignNewAdminFragmentBinding>inflateInternal(inflater, R.layout.assign_new_admin_fragment, null, false, component);
  }

  public static AssignNewAdminFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssignNewAdminFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (AssignNewAdminFragmentBinding)bind(component, view, R.layout.assign_new_admin_fragment);
  }
}
