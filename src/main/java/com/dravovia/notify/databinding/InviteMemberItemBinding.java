/*
 * Declares the public view fields and static factories for the invite_member_item layout: eight
 * views, counting the root itself. The convenience inflate and bind overloads add
 * DataBindingUtil.getDefaultComponent() and call the deprecated versions. Those pass
 * R.layout.invite_member_item to ViewDataBinding.inflateInternal or bind and cast the result to
 * this type. The rlLayout field receives the layout's root view from the concrete subclass, so it
 * is both a field and the binding's root.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class InviteMemberItemBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView major;

  @NonNull
  public final TextView name;

  /**
   * Holds the layout's root view; the subclass fills it from bindings[0].
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout setLy;

  /**
   * Parameters arrive in field-name order as already cast views, while _root is kept by the base
   * class as the binding root.
   */
  protected InviteMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, RelativeLayout content, ImageView imageView, CircleImageView img,
      TextView major, TextView name, RelativeLayout rlLayout, RelativeLayout setLy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.content = content;
    this.imageView = imageView;
    this.img = img;
    this.major = major;
    this.name = name;
    this.rlLayout = rlLayout;
    this.setLy = setLy;
  }

  @NonNull
  public static InviteMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates its binding, attaching the result to
    // root only when attachToRoot is true.
    return ViewDataBinding.<InviteMemberItemBinding>inflateInternal(inflater, R.layout.invite_member_item, root, attachToRoot, component);
  }

  @NonNull
  public static InviteMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteMemberItemBinding>inflateInternal(inflater, R.layout.invite_member_item, null, false, component);
  }

  public static InviteMemberItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteMemberItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view using this layout's id and casts the result to this type.
    return (InviteMemberItemBinding)bind(component, view, R.layout.invite_member_item);
  }
}
