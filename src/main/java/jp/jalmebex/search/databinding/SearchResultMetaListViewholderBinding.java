/*
 * Inflate and bind entry points for the search result meta list row layout. All overloads reach
 * R.layout.search_result_meta_list_viewholder through ViewDataBinding.inflateInternal or bind.
 * Those without a component pass DataBindingUtil.getDefaultComponent(). With no views or variables
 * exposed, callers use getRoot() of the result.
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
 * Binding for the search_result_meta_list_viewholder layout, which binds no views or variables.
 */
public abstract class SearchResultMetaListViewholderBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes 0 for _localFieldCount, since nothing observable is watched.
   */
  protected SearchResultMetaListViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchResultMetaListViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false for a RecyclerView row: root then only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMetaListViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultMetaListViewholderBinding>inflateInternal(inflater, R.layout.search_result_meta_list_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultMetaListViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultMetaListViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attachment: the view is built without a parent's layout params.
    return ViewDataBinding.<SearchResultMetaListViewholderBinding>inflateInternal(inflater, R.layout.search_result_meta_list_viewholder, null, false, component);
  }

  public static SearchResultMetaListViewholderBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultMetaListViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultMetaListViewholderBinding)bind(component, view, R.layout.search_result_meta_list_viewholder);
  }
}
