/*
 * Exposes the seven views of the home_search_doctor_item layout as public final fields and offers
 * static factories that inflate the layout or bind an existing view to it. Overloads lacking a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking
 * versions. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.home_search_doctor_item and cast the result. The protected constructor is the only
 * writer of the view fields, so they are fixed once a binding exists.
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

public abstract class HomeSearchDoctorItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView searchDes;

  @NonNull
  public final CircleImageView searchImg;

  @NonNull
  public final ImageView searchImgTwo;

  @NonNull
  public final TextView searchTitle;

  /**
   * The subclass supplies the views in this parameter order, which is alphabetical by field name
   * rather than by slot index.
   */
  protected HomeSearchDoctorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cover, RelativeLayout imgLayout, View onlineView, TextView searchDes,
      CircleImageView searchImg, ImageView searchImgTwo, TextView searchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.imgLayout = imgLayout;
    this.onlineView = onlineView;
    this.searchDes = searchDes;
    this.searchImg = searchImg;
    this.searchImgTwo = searchImgTwo;
    this.searchTitle = searchTitle;
  }

  @NonNull
  public static HomeSearchDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_search_doctor_item under root when attachToRoot is true; otherwise
    // root is used only for layout parameters.
    return ViewDataBinding.<HomeSearchDoctorItemBinding>inflateInternal(inflater, R.layout.home_search_doctor_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSearchDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSearchDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSearchDoctorItemBinding>inflateInternal(inflater, R.layout.home_search_doctor_item, null, false, component);
  }

  public static HomeSearchDoctorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSearchDoctorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (HomeSearchDoctorItemBinding)bind(component, view, R.layout.home_search_doctor_item);
  }
}
