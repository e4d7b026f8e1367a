/*
 * Gives typed access to four views of R.layout.remove_member_fragment: a Button btnDone, an
 * ImageButton navBack, a ListView recycleView and an EditText searchView. An instance is made
 * either by an inflate overload or by bind on an inflated root. Each path passes the layout id to
 * ViewDataBinding and casts the result. Overloads without a component use DataBindingUtil's
 * default one, and RemoveMemberFragmentBindingImpl supplies the views through the protected
 * constructor.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.remove_member_fragment.
 */
public abstract class RemoveMemberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final ListView recycleView;

  @NonNull
  public final EditText searchView;

  /**
   * The fields are final and set only here. The argument order is by field name, while the
   * subclass reads them from slots 4, 1, 3 and 2.
   */
  protected RemoveMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, ImageButton navBack, ListView recycleView, EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.navBack = navBack;
    this.recycleView = recycleView;
    this.searchView = searchView;
  }

  @NonNull
  public static RemoveMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a fragment view, the usual call passes the container with attachToRoot false, since the
    // fragment manager adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemoveMemberFragmentBinding>inflateInternal(inflater, R.layout.remove_member_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters and a detached root.
    return ViewDataBinding.<RemoveMemberFragmentBinding>inflateInternal(inflater, R.layout.remove_member_fragment, null, false, component);
  }

  /**
   * The view must be the root of R.layout.remove_member_fragment.
   */
  public static RemoveMemberFragmentBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveMemberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemoveMemberFragmentBinding)bind(component, view, R.layout.remove_member_fragment);
  }
}
