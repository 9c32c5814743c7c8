/*
 * Base class for the favorite toolbar layout binding. It holds the back button, the media route
 * button and a bindable controller. The concrete subclass supplies setController and the dirty
 * tracking. The static inflate and bind overloads all end at inflateInternal or bind with
 * R.layout.mylist_favorite_toolbar, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.favorite.FavoriteToolbarController;

public abstract class MylistFavoriteToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Protected so the subclass setter can write it. getController returns this field, which stays
   * null until a controller is set.
   */
  @Bindable
  protected FavoriteToolbarController mController;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks, and the
   * constructor stores the two views as given.
   */
  protected MylistFavoriteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBack, MediaRouteButton mediaRouteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.mediaRouteButton = mediaRouteButton;
  }

  public abstract void setController(@Nullable FavoriteToolbarController controller);

  @Nullable
  public FavoriteToolbarController getController() {
    return mController;
  }

  @NonNull
  public static MylistFavoriteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFavoriteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Root may be null when only the
    // view is needed.
    return ViewDataBinding.<MylistFavoriteToolbarBinding>inflateInternal(inflater, R.layout.mylist_favorite_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static MylistFavoriteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFavoriteToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<MylistFavoriteToolbarBinding>inflateInternal(inflater, R.layout.mylist_favorite_toolbar, null, false, component);
  }

  public static MylistFavoriteToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistFavoriteToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast fails if the view belongs
    // to another layout.
    return (MylistFavoriteToolbarBinding)bind(component, view, R.layout.mylist_favorite_toolbar);
  }
}
