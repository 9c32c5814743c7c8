/*
 * Declares the favorites screen's view handles, four bindable inputs, and static factories that
 * inflate mylist_favorite_fragment or attach to a view already made from it. The download screen
 * passes a single State object; here the no-content and login flags are separate nullable
 * Booleans. A MyListErrorController and a FavoriteToolbarController are supplied alongside those
 * flags. The four setters are abstract, and the getters only return the stored fields.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import jp.jalmebex.android.databinding.LayoutCastButtonBinding;
import jp.jalmebex.mylist.MyListErrorController;
import jp.jalmebex.mylist.R;
import jp.jalmebex.mylist.favorite.FavoriteToolbarController;

public abstract class MylistFavoriteFragmentBinding extends ViewDataBinding {
  /**
   * favoriteEditToolbar is a plain LinearLayout, separate from the favoriteToolbar field below.
   */
  @NonNull
  public final LinearLayout favoriteEditToolbar;

  @NonNull
  public final RecyclerView favoriteRecyclerview;

  /**
   * The swipe layout, the list and sortSpinner are public finals, so callers can attach adapters
   * and listeners after inflation.
   */
  @NonNull
  public final SwipeRefreshLayout favoriteSwipeRefresh;

  /**
   * favoriteToolbar is held as a MylistFavoriteToolbarBinding object rather than as a view type.
   */
  @NonNull
  public final MylistFavoriteToolbarBinding favoriteToolbar;

  /**
   * layoutCastButton is the same LayoutCastButtonBinding type that the download screen includes.
   */
  @NonNull
  public final LayoutCastButtonBinding layoutCastButton;

  @NonNull
  public final MaterialButton mylistLoginButton;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * Both flags are nullable Booleans and stay null until set; any rule for reading null belongs to
   * the implementing subclass.
   */
  @Bindable
  protected Boolean mShouldShowNoContent;

  @Bindable
  protected Boolean mIsLoggedIn;

  /**
   * mController and mToolbarController are held as references and returned unchanged by their
   * getters.
   */
  @Bindable
  protected MyListErrorController mController;

  @Bindable
  protected FavoriteToolbarController mToolbarController;

  /**
   * The views arrive already found in the inflated tree, in field order; _localFieldCount is the
   * number of observed fields the subclass declares.
   */
  protected MylistFavoriteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout favoriteEditToolbar, RecyclerView favoriteRecyclerview,
      SwipeRefreshLayout favoriteSwipeRefresh, MylistFavoriteToolbarBinding favoriteToolbar,
      LayoutCastButtonBinding layoutCastButton, MaterialButton mylistLoginButton,
      Spinner sortSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteEditToolbar = favoriteEditToolbar;
    this.favoriteRecyclerview = favoriteRecyclerview;
    this.favoriteSwipeRefresh = favoriteSwipeRefresh;
    this.favoriteToolbar = favoriteToolbar;
    this.layoutCastButton = layoutCastButton;
    this.mylistLoginButton = mylistLoginButton;
    this.sortSpinner = sortSpinner;
  }

  /**
   * The getters read the protected fields, so they reflect only what a subclass's setter stored
   * there, and null before any call.
   */
  public abstract void setShouldShowNoContent(@Nullable Boolean shouldShowNoContent);

  @Nullable
  public Boolean getShouldShowNoContent() {
    return mShouldShowNoContent;
  }

  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public abstract void setController(@Nullable MyListErrorController controller);

  @Nullable
  public MyListErrorController getController() {
    return mController;
  }

  public abstract void setToolbarController(
      @Nullable FavoriteToolbarController toolbarController);

  @Nullable
  public FavoriteToolbarController getToolbarController() {
    return mToolbarController;
  }

  @NonNull
  public static MylistFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<MylistFavoriteFragmentBinding>inflateInternal(inflater, R.layout.mylist_favorite_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MylistFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<MylistFavoriteFragmentBinding>inflateInternal(inflater, R.layout.mylist_favorite_fragment, null, false, component);
  }

  public static MylistFavoriteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistFavoriteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mylist_favorite_fragment; the returned binding is cast to this type.
    return (MylistFavoriteFragmentBinding)bind(component, view, R.layout.mylist_favorite_fragment);
  }
}
