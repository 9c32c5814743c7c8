/*
 * Abstract binding for the list_sort_header layout that exposes only its sort button. Its static
 * inflate and bind overloads each lead to the data binding library with the layout id and either a
 * given component or the default one.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public abstract class ListSortHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortButton;

  /**
   * Holds the sort button looked up by the subclass; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected ListSortHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortButton = sortButton;
  }

  @NonNull
  public static ListSortHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSortHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ListSortHeaderBinding>inflateInternal(inflater, R.layout.list_sort_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListSortHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSortHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ListSortHeaderBinding>inflateInternal(inflater, R.layout.list_sort_header, null, false, component);
  }

  public static ListSortHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSortHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_sort_header layout for the cast to succeed.
    return (ListSortHeaderBinding)bind(component, view, R.layout.list_sort_header);
  }
}
