/*
 * Holds typed references to the seven identified views of the invite_member_fragment layout and
 * supplies the static inflate and bind factories for it. Each convenience overload forwards with
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes an explicit component.
 * Those overloads reach ViewDataBinding with R.layout.invite_member_fragment. The fields are
 * assigned once, in the protected constructor, which the concrete subclass calls after it has
 * located and cast every view.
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

public abstract class InviteMemberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final TextView navLine;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ListView recycleView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchView;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields to track;
   * the subclass passes 0.
   */
  protected InviteMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, ImageButton navBack, TextView navLine, TextView navTitle, ListView recycleView,
      ImageView searchIcon, EditText searchView) {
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
  public static InviteMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. If root is null, nothing is attached and no parent
    // layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteMemberFragmentBinding>inflateInternal(inflater, R.layout.invite_member_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InviteMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<InviteMemberFragmentBinding>inflateInternal(inflater, R.layout.invite_member_fragment, null, false, component);
  }

  public static InviteMemberFragmentBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteMemberFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (InviteMemberFragmentBinding)bind(component, view, R.layout.invite_member_fragment);
  }
}
