/*
 * Entry points for the no-result row layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.search_no_result_view_holder; those
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The object returned is
 * the concrete binding the data binding library maps to that layout, such as
 * SearchNoResultViewHolderBindingImpl.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.R;

/**
 * Binding for the search_no_result_view_holder layout: a static message row with no views or variables bound.
 */
public abstract class SearchNoResultViewHolderBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected SearchNoResultViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchNoResultViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, as a RecyclerView holder needs;
    // true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNoResultViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchNoResultViewHolderBinding>inflateInternal(inflater, R.layout.search_no_result_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchNoResultViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNoResultViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent here, so the root view gets no layout params from a container.
    return ViewDataBinding.<SearchNoResultViewHolderBinding>inflateInternal(inflater, R.layout.search_no_result_view_holder, null, false, component);
  }

  public static SearchNoResultViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchNoResultViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchNoResultViewHolderBinding)bind(component, view, R.layout.search_no_result_view_holder);
  }
}
