/*
 * Gives typed access to four views of R.layout.layout_zone: the ImageView ivClose, the
 * SwipeRefreshLayout swRefresh, a RecyclerView and the TextView tvSave. Callers get an instance
 * either by inflating the layout through an inflate overload or by wrapping an already inflated
 * root with bind. Both paths pass the layout id to ViewDataBinding and cast what it returns to
 * this type. Overloads without a component forward to the ones with one, passing DataBindingUtil's
 * default component, and LayoutZoneBindingImpl fills the fields through the protected constructor.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed holder for the views of R.layout.layout_zone.
 */
public abstract class LayoutZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvSave;

  /**
   * Each field is final and set only here, so a view reference never changes for the life of the
   * binding. The parameters follow field-name order, not the slot order used in
   * LayoutZoneBindingImpl.
   */
  protected LayoutZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView recyclerView, SwipeRefreshLayout swRefresh, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.swRefresh = swRefresh;
    this.tvSave = tvSave;
  }

  @NonNull
  public static LayoutZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies the
    // layout parameters for the layout's root view.
    return ViewDataBinding.<LayoutZoneBinding>inflateInternal(inflater, R.layout.layout_zone, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters and stays detached, so the caller
    // must add it to a container.
    return ViewDataBinding.<LayoutZoneBinding>inflateInternal(inflater, R.layout.layout_zone, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_zone.
   */
  public static LayoutZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutZoneBinding)bind(component, view, R.layout.layout_zone);
  }
}
