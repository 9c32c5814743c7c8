/*
 * Declares what the mylist_watching_fragment layout exposes: public final references to its views,
 * two nested bindings for the included toolbar and cast-button layouts, and five bindable
 * variables. A subclass stores these variables and turns them into view updates. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.mylist_watching_fragment, so the framework chooses the concrete instance, not the
 * caller. Callers inflate or bind first and then set variables. Each getter returns only what the
 * last setter stored, which is null before any set.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import jp.jalmebex.mylist.watching.WatchingController;
import jp.jalmebex.mylist.watching.WatchingToolbarController;

public abstract class MylistWatchingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyButton;

  @NonNull
  public final LayoutCastButtonBinding layoutCastButton;

  @NonNull
  public final MaterialButton mylistLoginButton;

  @NonNull
  public final LinearLayout watchingEditToolbar;

  @NonNull
  public final RecyclerView watchingRecyclerview;

  @NonNull
  public final SwipeRefreshLayout watchingSwipeRefresh;

  /**
   * Also a nested binding; the subclass passes the toolbar controller down to it rather than
   * binding the toolbar views here.
   */
  @NonNull
  public final MylistWatchingToolbarBinding watchingToolbar;

  /**
   * Boxed Boolean, so null is a possible state; the subclass unboxes null as false when it
   * computes visibility.
   */
  @Bindable
  protected Boolean mShouldShowNoContent;

  @Bindable
  protected Boolean mIsLoggedIn;

  @Bindable
  protected MyListErrorController mErrorController;

  @Bindable
  protected WatchingController mController;

  @Bindable
  protected WatchingToolbarController mToolbarController;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks for this binding;
   * the subclass passes 2, one for each nested binding.
   */
  protected MylistWatchingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyButton, LayoutCastButtonBinding layoutCastButton,
      MaterialButton mylistLoginButton, LinearLayout watchingEditToolbar,
      RecyclerView watchingRecyclerview, SwipeRefreshLayout watchingSwipeRefresh,
      MylistWatchingToolbarBinding watchingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyButton = historyButton;
    this.layoutCastButton = layoutCastButton;
    this.mylistLoginButton = mylistLoginButton;
    this.watchingEditToolbar = watchingEditToolbar;
    this.watchingRecyclerview = watchingRecyclerview;
    this.watchingSwipeRefresh = watchingSwipeRefresh;
    this.watchingToolbar = watchingToolbar;
  }

  /**
   * Abstract because storing the value, marking it dirty and scheduling a rebind is left to the
   * subclass.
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

  public abstract void setErrorController(@Nullable MyListErrorController errorController);

  @Nullable
  public MyListErrorController getErrorController() {
    return mErrorController;
  }

  public abstract void setController(@Nullable WatchingController controller);

  @Nullable
  public WatchingController getController() {
    return mController;
  }

  public abstract void setToolbarController(@Nullable WatchingToolbarController toolbarController);

  @Nullable
  public WatchingToolbarController getToolbarController() {
    return mToolbarController;
  }

  @NonNull
  public static MylistWatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistWatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MylistWatchingFragmentBinding>inflateInternal(inflater, R.layout.mylist_watching_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MylistWatchingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MylistWatchingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MylistWatchingFragmentBinding>inflateInternal(inflater, R.layout.mylist_watching_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static MylistWatchingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistWatchingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MylistWatchingFragmentBinding)bind(component, view, R.layout.mylist_watching_fragment);
  }
}
