/*
 * Holds typed, non-null references to eleven views of R.layout.layout_my, among them a
 * CircleImageView from the hdodenhof library and a SlideButton from this app's util package. It
 * offers static ways to inflate the layout or bind an existing root. Overloads without a component
 * forward to deprecated twins with DataBindingUtil.getDefaultComponent(), and those ask the data
 * binding runtime for the concrete binding. The fields are final and set once by the protected
 * constructor.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;
import com.dravovia.notify.util.SlideButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for the views of R.layout.layout_my, the profile tab.
 */
public abstract class LayoutMyBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor.
   */
  @NonNull
  public final CircleImageView headerImg;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlZone;

  @NonNull
  public final SlideButton slShow;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView userName;

  /**
   * Parameters come in alphabetical field-name order, headerImg first and userName last; a
   * subclass must pass its slots in this order.
   */
  protected LayoutMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headerImg, RelativeLayout rlAbout, RelativeLayout rlClear,
      RelativeLayout rlLanguage, RelativeLayout rlPrivacyPolicy, RelativeLayout rlZone,
      SlideButton slShow, TextView tvDeviceName, TextView tvLogout, TextView tvVersion,
      TextView userName) {
    // The base is set up with component, root and observed-field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImg = headerImg;
    this.rlAbout = rlAbout;
    this.rlClear = rlClear;
    this.rlLanguage = rlLanguage;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlZone = rlZone;
    this.slShow = slShow;
    this.tvDeviceName = tvDeviceName;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
    this.userName = userName;
  }

  @NonNull
  public static LayoutMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutMyBinding>inflateInternal(inflater, R.layout.layout_my, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<LayoutMyBinding>inflateInternal(inflater, R.layout.layout_my, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_my.
   */
  public static LayoutMyBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's binding for layout_my to this type.
    return (LayoutMyBinding)bind(component, view, R.layout.layout_my);
  }
}
