/*
 * Exposes nine views of layout_groupsetting as final fields, with static inflate and bind
 * factories: a back button, six RelativeLayout rows, a SlideButton and a name label. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_groupsetting. The constructor stores the views a subclass located and does
 * nothing else.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;
import com.dravovia.notify.util.SlideButton;

/**
 * Typed holder for the views of R.layout.layout_groupsetting.
 */
public abstract class LayoutGroupsettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final RelativeLayout rlAssignAdmin;

  @NonNull
  public final RelativeLayout rlExitGroup;

  @NonNull
  public final RelativeLayout rlGroupName;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final RelativeLayout rlRemove;

  @NonNull
  public final SlideButton slShow;

  @NonNull
  public final TextView tvName;

  /**
   * Six consecutive parameters are RelativeLayout, in field-name order from rlAssignAdmin to
   * rlRemove. A caller that passes two of them in the wrong order still compiles and wires each
   * row field to the wrong row.
   */
  protected LayoutGroupsettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton navBack, RelativeLayout rlAssignAdmin, RelativeLayout rlExitGroup,
      RelativeLayout rlGroupName, RelativeLayout rlInvite, RelativeLayout rlMember,
      RelativeLayout rlRemove, SlideButton slShow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBack = navBack;
    this.rlAssignAdmin = rlAssignAdmin;
    this.rlExitGroup = rlExitGroup;
    this.rlGroupName = rlGroupName;
    this.rlInvite = rlInvite;
    this.rlMember = rlMember;
    this.rlRemove = rlRemove;
    this.slShow = slShow;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutGroupsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LayoutGroupsettingBinding>inflateInternal(inflater, R.layout.layout_groupsetting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGroupsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGroupsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params stay unresolved until the caller adds the view to a
    // container.
    return ViewDataBinding.<LayoutGroupsettingBinding>inflateInternal(inflater, R.layout.layout_groupsetting, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_groupsetting.
   */
  public static LayoutGroupsettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGroupsettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated layout_groupsetting tree rather than creating a new one.
    return (LayoutGroupsettingBinding)bind(component, view, R.layout.layout_groupsetting);
  }
}
