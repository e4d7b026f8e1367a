/*
 * Holds the views of the change_group_name_fragment layout, including the name EditText, and
 * offers static ways to obtain them. Each inflate overload ends in inflateInternal with
 * R.layout.change_group_name_fragment. bind wraps a view of that layout that is already inflated.
 * Callers that pass no component get DataBindingUtil.getDefaultComponent().
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

public abstract class ChangeGroupNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final TextView navLine;

  @NonNull
  public final TextView navTitle;

  /**
   * Only subclasses construct this; views are assigned once from the arguments, in this parameter
   * order.
   */
  protected ChangeGroupNameFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDone, EditText etName, ImageButton navBack, TextView navLine,
      TextView navTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.etName = etName;
    this.navBack = navBack;
    this.navLine = navLine;
    this.navTitle = navTitle;
  }

  @NonNull
  public static ChangeGroupNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the tree is added to root
    // or root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeGroupNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeGroupNameFragmentBinding>inflateInternal(inflater, R.layout.change_group_name_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeGroupNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeGroupNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<ChangeGroupNameFragmentBinding>inflateInternal(inflater, R.layout.change_group_name_fragment, null, false, component);
  }

  public static ChangeGroupNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeGroupNameFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of change_group_name_fragment for the cast to hold.
    return (ChangeGroupNameFragmentBinding)bind(component, view, R.layout.change_group_name_fragment);
  }
}
