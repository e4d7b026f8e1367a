/*
 * Gives typed access to the ImageView ivChose and the TextView tvTitle of
 * R.layout.layout_zoneadapter. An instance comes either from inflating the layout through an
 * inflate overload or from bind on a root that is already inflated. Both routes pass the layout id
 * to ViewDataBinding and cast its result to this type. Overloads without a component use
 * DataBindingUtil's default component.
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

import com.dravovia.notify.R;

/**
 * Typed holder for one zone row, R.layout.layout_zoneadapter.
 */
public abstract class LayoutZoneadapterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both fields are final and assigned only here. LayoutZoneadapterBindingImpl supplies them from
   * its mapped slots.
   */
  protected LayoutZoneadapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChose = ivChose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutZoneadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter, pass the parent with attachToRoot false. The row root then takes the
    // parent's layout parameters while the list adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZoneadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutZoneadapterBinding>inflateInternal(inflater, R.layout.layout_zoneadapter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutZoneadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutZoneadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root leaves the row root without parent layout parameters and unattached.
    return ViewDataBinding.<LayoutZoneadapterBinding>inflateInternal(inflater, R.layout.layout_zoneadapter, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_zoneadapter.
   */
  public static LayoutZoneadapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutZoneadapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutZoneadapterBinding)bind(component, view, R.layout.layout_zoneadapter);
  }
}
