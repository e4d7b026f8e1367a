/*
 * Exposes R.layout.fragment_location_webview's back button, web view and progress bar as final
 * fields, set once by the subclass constructor. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id. An absent component is filled with
 * DataBindingUtil.getDefaultComponent(), and an absent parent with null and attachToRoot false.
 * bind wraps a tree already inflated from this layout.
 */
package com.dravovia.notify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.fragment_location_webview.
 */
public abstract class FragmentLocationWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final WebView pccWebView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Protected, so only a subclass that has already found the three views builds one.
   */
  protected FragmentLocationWebviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton navBack, WebView pccWebView, ProgressBar progressBar) {
    // FragmentLocationWebviewBindingImpl passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBack = navBack;
    this.pccWebView = pccWebView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentLocationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true adds the new tree under it.
    return ViewDataBinding.<FragmentLocationWebviewBinding>inflateInternal(inflater, R.layout.fragment_location_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached; getRoot() must be added by the caller.
    return ViewDataBinding.<FragmentLocationWebviewBinding>inflateInternal(inflater, R.layout.fragment_location_webview, null, false, component);
  }

  /**
   * The view must be the root of R.layout.fragment_location_webview.
   */
  public static FragmentLocationWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the existing tree against this layout id and casts the result.
    return (FragmentLocationWebviewBinding)bind(component, view, R.layout.fragment_location_webview);
  }
}
