/*
 * Declares the typed handle for one cell of the favorites grid. It holds the cell's text views and
 * thumbnail, plus a single SearchContent item that the concrete subclass maps onto them. Instances
 * come from inflate, built from R.layout.search_favorite_grid_item_viewholder, or from bind on an
 * existing cell view. setItem is abstract, and getItem only returns the last stored item.
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.R;
import jp.jalmebex.search.SearchContent;

public abstract class SearchFavoriteGridItemViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeTextview;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView tipsTextview;

  @NonNull
  public final TextView titleTextview;

  /**
   * This is the layout's one bindable variable, so pointing a reused cell at new content goes
   * through setItem.
   */
  @Bindable
  protected SearchContent mItem;

  /**
   * Stores the five views found in the inflated cell; _localFieldCount counts the slots the
   * subclass observes.
   */
  protected SearchFavoriteGridItemViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgeTextview, TextView descriptionTextview,
      AppCompatImageView thumbnail, TextView tipsTextview, TextView titleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTextview = badgeTextview;
    this.descriptionTextview = descriptionTextview;
    this.thumbnail = thumbnail;
    this.tipsTextview = tipsTextview;
    this.titleTextview = titleTextview;
  }

  public abstract void setItem(@Nullable SearchContent item);

  @Nullable
  public SearchContent getItem() {
    return mItem;
  }

  /**
   * Inflates a cell under root and attaches only when attachToRoot is true; a RecyclerView adapter
   * passes the parent with false so that the parent's layout params apply.
   */
  @NonNull
  public static SearchFavoriteGridItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFavoriteGridItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFavoriteGridItemViewholderBinding>inflateInternal(inflater, R.layout.search_favorite_grid_item_viewholder, root, attachToRoot, component);
  }

  /**
   * Builds a detached cell with no parent and the default component.
   */
  @NonNull
  public static SearchFavoriteGridItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFavoriteGridItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFavoriteGridItemViewholderBinding>inflateInternal(inflater, R.layout.search_favorite_grid_item_viewholder, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static SearchFavoriteGridItemViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFavoriteGridItemViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchFavoriteGridItemViewholderBinding)bind(component, view, R.layout.search_favorite_grid_item_viewholder);
  }
}
