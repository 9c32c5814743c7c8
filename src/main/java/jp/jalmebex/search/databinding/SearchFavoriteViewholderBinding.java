/*
 * Abstract binding for the favorites section layout: it exposes the section's title text view, its
 * divider view and the RecyclerView holding the favorite entries. It declares no bindable
 * variables, so callers use it only to reach these views. inflate overloads inflate
 * R.layout.search_favorite_viewholder through inflateInternal, bind wraps an already inflated
 * view, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jalmebex.search.R;

public abstract class SearchFavoriteViewholderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchFavoriteRecyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBottomDividerView;

  /**
   * Receives the three views from the subclass, which finds them by ID.
   */
  protected SearchFavoriteViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView searchFavoriteRecyclerview, TextView title,
      View titleBottomDividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFavoriteRecyclerview = searchFavoriteRecyclerview;
    this.title = title;
    this.titleBottomDividerView = titleBottomDividerView;
  }

  @NonNull
  public static SearchFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated section to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFavoriteViewholderBinding>inflateInternal(inflater, R.layout.search_favorite_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the view.
    return ViewDataBinding.<SearchFavoriteViewholderBinding>inflateInternal(inflater, R.layout.search_favorite_viewholder, null, false, component);
  }

  public static SearchFavoriteViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFavoriteViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or builds the binding for this layout on a view that is already inflated.
    return (SearchFavoriteViewholderBinding)bind(component, view, R.layout.search_favorite_viewholder);
  }
}
