/*
 * Gives typed access to four TextViews of R.layout.member_detail_bottom_dialog: cancel, pdf,
 * photogallery and photograph. Callers either inflate the layout through an inflate overload or
 * wrap an inflated root with bind. Each path ends in ViewDataBinding with this layout's id, and
 * the result is cast to this type. The overloads without a component fill in DataBindingUtil's
 * default one, and MemberDetailBottomDialogBindingImpl supplies the four views through the
 * protected constructor.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.member_detail_bottom_dialog, the attachment choice sheet.
 */
public abstract class MemberDetailBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final TextView photogallery;

  @NonNull
  public final TextView photograph;

  /**
   * The parameters run in field-name order. The subclass passes slots 4, 3, 2 and 1 to them, so
   * the cancel text is the last id in its table.
   */
  protected MemberDetailBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView pdf, TextView photogallery,
      TextView photograph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.pdf = pdf;
    this.photogallery = photogallery;
    this.photograph = photograph;
  }

  @NonNull
  public static MemberDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet's tree to root at once. With false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberDetailBottomDialogBinding>inflateInternal(inflater, R.layout.member_detail_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MemberDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberDetailBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the sheet root is returned unattached and without parent layout parameters.
    return ViewDataBinding.<MemberDetailBottomDialogBinding>inflateInternal(inflater, R.layout.member_detail_bottom_dialog, null, false, component);
  }

  /**
   * The view must be the root of R.layout.member_detail_bottom_dialog.
   */
  public static MemberDetailBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberDetailBottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id restricts the lookup to this sheet's layout, and the result is cast to this
    // type.
    return (MemberDetailBottomDialogBinding)bind(component, view, R.layout.member_detail_bottom_dialog);
  }
}
