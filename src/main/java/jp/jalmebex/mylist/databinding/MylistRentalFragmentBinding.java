/*
 * Declares the rental screen's binding over the mylist_rental_fragment layout. It exposes the
 * included cast-button binding, login button, list, sort toolbar, swipe-refresh container and
 * spinner as final fields, plus three bindable inputs: a no-content flag, a logged-in flag and an
 * error controller. The setters are abstract and left to the implementing subclass, while the
 * getters return the protected fields. The static inflate and bind overloads build or attach an
 * instance for this layout, using the default binding component unless one is passed.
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

public abstract class MylistRentalFragmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of an included layout rather than a plain view, so the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutCastButtonBinding layoutCastButton;

  @NonNull
  public final MaterialButton mylistLoginButton;

  @NonNull
  public final RecyclerView rentalRecyclerview;

  @NonNull
  public final LinearLayout rentalSortToolbar;

  @NonNull
  public final SwipeRefreshLayout rentalSwipeRefresh;

  @NonNull
  public final Spinner sortSpinner;

  /**
   * Each input stays null until its setter runs, and the subclass unboxes a null Boolean as false.
   */
  @Bindable
  protected Boolean mShouldShowNoContent;

  @Bindable
  protected Boolean mIsLoggedIn;

  @Bindable
  protected MyListErrorController mController;

  /**
   * The view arguments arrive already cast from the array filled when the layout was mapped.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected MylistRentalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCastButtonBinding layoutCastButton, MaterialButton mylistLoginButton,
      RecyclerView rentalRecyclerview, LinearLayout rentalSortToolbar,
      SwipeRefreshLayout rentalSwipeRefresh, Spinner sortSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCastButton = layoutCastButton;
    this.mylistLoginButton = mylistLoginButton;
    this.rentalRecyclerview = rentalRecyclerview;
    this.rentalSortToolbar = rentalSortToolbar;
    this.rentalSwipeRefresh = rentalSwipeRefresh;
    this.sortSpinner = sortSpinner;
  }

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

  @NonNull
  public static MylistRentalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent on, so that with attachToRoot false the parent still supplies layout
    // parameters without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistRentalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MylistRentalFragmentBinding>inflateInternal(inflater, R.layout.mylist_rental_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MylistRentalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistRentalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<MylistRentalFragmentBinding>inflateInternal(inflater, R.layout.mylist_rental_fragment, null, false, component);
  }

  public static MylistRentalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistRentalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast assumes the layout's binding
    // type matches.
    return (MylistRentalFragmentBinding)bind(component, view, R.layout.mylist_rental_fragment);
  }
}
