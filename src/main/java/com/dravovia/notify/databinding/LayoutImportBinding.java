/*
 * Holds typed, non-null references to four views of R.layout.layout_import, and gives static ways
 * to get them by inflating the layout or by binding an already-inflated root. Each overload
 * without a component forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). That twin calls the data binding runtime, which builds
 * the concrete binding for this layout and passes the views into the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravovia.notify.R;

/**
 * Typed holder for the views of R.layout.layout_import, the alerts tab.
 */
public abstract class LayoutImportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvNoalerts;

  @NonNull
  public final TextView userName;

  /**
   * Only subclasses call this; _localFieldCount is the number of observed fields the subclass
   * tracks, and LayoutImportBindingImpl passes 0.
   */
  protected LayoutImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swRefresh, TextView tvNoalerts,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swRefresh = swRefresh;
    this.tvNoalerts = tvNoalerts;
    this.userName = userName;
  }

  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; when false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<LayoutImportBinding>inflateInternal(inflater, R.layout.layout_import, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<LayoutImportBinding>inflateInternal(inflater, R.layout.layout_import, null, false, component);
  }

  /**
   * The view must be the root of R.layout.layout_import.
   */
  public static LayoutImportBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the runtime's ViewDataBinding to this type for the given layout id.
    return (LayoutImportBinding)bind(component, view, R.layout.layout_import);
  }
}
