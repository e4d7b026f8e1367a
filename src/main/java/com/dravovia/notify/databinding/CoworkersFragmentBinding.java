/*
 * Holds typed references to the views of the coworkers_fragment layout and offers static factories
 * that either inflate that layout or attach to a view that already exists. The three-argument and
 * one-argument inflate methods fetch DataBindingUtil's default component and pass it to their
 * component-taking overloads. Those overloads call ViewDataBinding.inflateInternal with
 * R.layout.coworkers_fragment. Both bind methods go through ViewDataBinding's shared bind with the
 * same layout id. A subclass passes the views it finds into the protected constructor, which
 * stores each one once in a final field.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class CoworkersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAllCall;

  @NonNull
  public final LinearLayout llCaregivers;

  @NonNull
  public final LinearLayout llChannels;

  @NonNull
  public final TextView userName;

  /**
   * Views arrive in the order llAllCall, llCaregivers, llChannels, userName. Three parameters
   * share the LinearLayout type, so a subclass that swaps two of them still compiles but points
   * the fields at the wrong views.
   */
  protected CoworkersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAllCall, LinearLayout llCaregivers, LinearLayout llChannels,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllCall = llAllCall;
    this.llCaregivers = llCaregivers;
    this.llChannels = llChannels;
    this.userName = userName;
  }

  @NonNull
  public static CoworkersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoworkersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoworkersFragmentBinding>inflateInternal(inflater, R.layout.coworkers_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CoworkersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoworkersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root view has no parent, and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<CoworkersFragmentBinding>inflateInternal(inflater, R.layout.coworkers_fragment, null, false, component);
  }

  public static CoworkersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoworkersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here. The views under the given view are bound as coworkers_fragment,
    // and the cast assumes the view really comes from that layout.
    return (CoworkersFragmentBinding)bind(component, view, R.layout.coworkers_fragment);
  }
}
