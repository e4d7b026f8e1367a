/*
 * Holds typed, non-null references to the sixteen views of one alert row in
 * R.layout.layout_message, and offers static ways to inflate that row or bind an existing one.
 * Overloads without a component forward to deprecated twins with
 * DataBindingUtil.getDefaultComponent(). The twins ask the data binding runtime for the concrete
 * binding, which passes its mapped views into the protected constructor. Each field is assigned
 * once there and never changed.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed holder for one alert row, R.layout.layout_message.
 */
public abstract class LayoutMessageBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set only by the constructor from the slot mapped
   * to its id.
   */
  @NonNull
  public final Button btnEscort;

  @NonNull
  public final Button btnOperating;

  @NonNull
  public final ImageView ivFallRisk;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivPer;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final RelativeLayout rlShow;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeday;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of the field names, from btnEscort to tvTitle; a
   * subclass must pass its slots in this same order, not in slot order.
   */
  protected LayoutMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEscort, Button btnOperating, ImageView ivFallRisk, ImageView ivLoc, ImageView ivPer,
      ImageView ivTime, LinearLayout llColor, LinearLayout llShow, RelativeLayout rlShow,
      TextView tvDevice, TextView tvFrom, TextView tvPerson, TextView tvPosition, TextView tvTime,
      TextView tvTimeday, TextView tvTitle) {
    // The base class receives the component, the root and the observed-field count before any view
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter order one to one.
    this.btnEscort = btnEscort;
    this.btnOperating = btnOperating;
    this.ivFallRisk = ivFallRisk;
    this.ivLoc = ivLoc;
    this.ivPer = ivPer;
    this.ivTime = ivTime;
    this.llColor = llColor;
    this.llShow = llShow;
    this.rlShow = rlShow;
    this.tvDevice = tvDevice;
    this.tvFrom = tvFrom;
    this.tvPerson = tvPerson;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvTimeday = tvTimeday;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only provides layout
    // parameters, as a list adapter typically needs.
    return ViewDataBinding.<LayoutMessageBinding>inflateInternal(inflater, R.layout.layout_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no parent layout parameters and is not attached.
    return ViewDataBinding.<LayoutMessageBinding>inflateInternal(inflater, R.layout.layout_message, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_message.
   */
  public static LayoutMessageBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's binding for layout_message to this type.
    return (LayoutMessageBinding)bind(component, view, R.layout.layout_message);
  }
}
