/*
 * Holds typed references to the six views of pdf_detail_fragment: a LinearLayout root, a
 * RelativeLayout, an ImageButton, two TextViews and a PDFView from the barteksc pdfviewer library.
 * Every static inflate and bind method passes R.layout.pdf_detail_fragment to ViewDataBinding. The
 * subclass PdfDetailFragmentBindingImpl locates the views and hands them to the protected
 * constructor.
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

public abstract class PdfDetailFragmentBinding extends ViewDataBinding {
  /**
   * This is the root view; the subclass passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final RelativeLayout navLayout1;

  @NonNull
  public final TextView navLine;

  @NonNull
  public final TextView navTitle;

  /**
   * Only the reference is held; this binding never loads a document into it.
   */
  @NonNull
  public final PDFView pdf;

  /**
   * Stores each view as given. _localFieldCount sizes ViewDataBinding's observed-field tracking.
   */
  protected PdfDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, ImageButton navBack, RelativeLayout navLayout1, TextView navLine,
      TextView navTitle, PDFView pdf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.navBack = navBack;
    this.navLayout1 = navLayout1;
    this.navLine = navLine;
    this.navTitle = navTitle;
    this.pdf = pdf;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PdfDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pdf_detail_fragment and returns its binding cast to this
    // type.
    return ViewDataBinding.<PdfDetailFragmentBinding>inflateInternal(inflater, R.layout.pdf_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static PdfDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated view detached.
    return ViewDataBinding.<PdfDetailFragmentBinding>inflateInternal(inflater, R.layout.pdf_detail_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout.
   */
  public static PdfDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdfDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding.bind's base-typed result; the layout id picks the binding to build.
    return (PdfDetailFragmentBinding)bind(component, view, R.layout.pdf_detail_fragment);
  }
}
