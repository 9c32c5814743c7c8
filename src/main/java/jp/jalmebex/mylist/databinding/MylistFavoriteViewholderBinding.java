/*
 * Base class for one row of the favorite list. It holds the row's views (barrier, delete button,
 * divider, tag, thumbnail, tips text and title text) and a bindable FavoriteContent item. The
 * concrete subclass supplies setItem and fills the views from the item. The static inflate and
 * bind overloads resolve to R.layout.mylist_favorite_viewholder, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.favorite.FavoriteContent;

/**
 * The view fields are final and set once in the constructor, so a binding always refers to the
 * same row views.
 */
public abstract class MylistFavoriteViewholderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView deleteButton;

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
   * Written by the subclass setter and read by getItem. It is null until an item is set.
   */
  @Bindable
  protected FavoriteContent mItem;

  /**
   * The views are stored in the order they are passed, and _localFieldCount is the concrete
   * binding's observed-field count.
   */
  protected MylistFavoriteViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, ImageView deleteButton, View divider, TextView tag,
      ImageView thumbnail, TextView tipsText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.tag = tag;
    this.thumbnail = thumbnail;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable FavoriteContent item);

  @Nullable
  public FavoriteContent getItem() {
    return mItem;
  }

  @NonNull
  public static MylistFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the row view is added to root. A list adapter usually passes false
    // and lets the list attach it.
    return ViewDataBinding.<MylistFavoriteViewholderBinding>inflateInternal(inflater, R.layout.mylist_favorite_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static MylistFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFavoriteViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params from a parent.
    return ViewDataBinding.<MylistFavoriteViewholderBinding>inflateInternal(inflater, R.layout.mylist_favorite_viewholder, null, false, component);
  }

  public static MylistFavoriteViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistFavoriteViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing row view. The cast fails if the view was inflated from another layout.
    return (MylistFavoriteViewholderBinding)bind(component, view, R.layout.mylist_favorite_viewholder);
  }
}
