/*
 * Abstract binding for the favorite list row layout: it exposes that row's six views as final
 * fields and keeps the bindable SearchContent item, and a subclass supplies setItem. The static
 * inflate methods inflate R.layout.search_favorite_list_item_viewholder through inflateInternal,
 * and the bind methods wrap a view that is already inflated. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.search.R;
import jp.jalmebex.search.SearchContent;

public abstract class SearchFavoriteListItemViewholderBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the item from the last setItem call; getItem returns it, and it is null until one is
   * set.
   */
  @Bindable
  protected SearchContent mItem;

  /**
   * The subclass passes the views it mapped from the layout. divider is a plain View that receives
   * no data.
   */
  protected SearchFavoriteListItemViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, View divider, TextView tag, ImageView thumbnail,
      TextView tipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable SearchContent item);

  @Nullable
  public SearchContent getItem() {
    return mItem;
  }

  @NonNull
  public static SearchFavoriteListItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated row to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteListItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFavoriteListItemViewholderBinding>inflateInternal(inflater, R.layout.search_favorite_list_item_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFavoriteListItemViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteListItemViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is neither attached nor given parent layout parameters.
    return ViewDataBinding.<SearchFavoriteListItemViewholderBinding>inflateInternal(inflater, R.layout.search_favorite_list_item_viewholder, null, false, component);
  }

  public static SearchFavoriteListItemViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFavoriteListItemViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the binding lookup which concrete binding to build for this view.
    return (SearchFavoriteListItemViewholderBinding)bind(component, view, R.layout.search_favorite_list_item_viewholder);
  }
}
