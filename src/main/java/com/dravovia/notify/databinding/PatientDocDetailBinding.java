/*
 * Exposes typed references to the ten views of the patient_doc_detail layout: three
 * RelativeLayouts, a LinearLayout root, two ImageButtons, two TextViews, a PinchImageView and a
 * PDFView from the barteksc pdfviewer library. Instances come from the static inflate and bind
 * methods, which pass R.layout.patient_doc_detail to ViewDataBinding. The subclass
 * PatientDocDetailBindingImpl collects the views and hands them to the protected constructor in
 * one call. Both pic and pdf are present in every instance; this class changes neither of them.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.dravovia.notify.R;
import com.dravovia.notify.ui.common.view.PinchImageView;

public abstract class PatientDocDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout imgLayout;

  /**
   * This is the root view, bindings[0] in the subclass, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final ImageButton navBack1;

  @NonNull
  public final RelativeLayout navLayout1;

  @NonNull
  public final RelativeLayout navLayout2;

  @NonNull
  public final TextView navLine;

  @NonNull
  public final TextView navTitle;

  /**
   * Only the reference is held here; this binding never loads a document into the PDFView.
   */
  @NonNull
  public final PDFView pdf;

  @NonNull
  public final PinchImageView pic;

  /**
   * Parameter order is fixed, and the subclass must pass its casts in exactly this order.
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking.
   */
  protected PatientDocDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout imgLayout, LinearLayout layout, ImageButton navBack, ImageButton navBack1,
      RelativeLayout navLayout1, RelativeLayout navLayout2, TextView navLine, TextView navTitle,
      PDFView pdf, PinchImageView pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLayout = imgLayout;
    this.layout = layout;
    this.navBack = navBack;
    this.navBack1 = navBack1;
    this.navLayout1 = navLayout1;
    this.navLayout2 = navLayout2;
    this.navLine = navLine;
    this.navTitle = navTitle;
    this.pdf = pdf;
    this.pic = pic;
  }

  /**
   * Falls back to the default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PatientDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.patient_doc_detail through inflateInternal and returns the resulting binding
   * cast to this type.
   */
  @Deprecated
  @NonNull
  public static PatientDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PatientDocDetailBinding>inflateInternal(inflater, R.layout.patient_doc_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller adds the returned root to a hierarchy itself.
   */
  @NonNull
  public static PatientDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatientDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is left detached.
    return ViewDataBinding.<PatientDocDetailBinding>inflateInternal(inflater, R.layout.patient_doc_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than creating a new one.
   */
  public static PatientDocDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PatientDocDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast narrows its base-typed
    // result.
    return (PatientDocDetailBinding)bind(component, view, R.layout.patient_doc_detail);
  }
}
