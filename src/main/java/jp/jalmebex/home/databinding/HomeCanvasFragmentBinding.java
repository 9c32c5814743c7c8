/*
 * Declares the binding class for the home_canvas_fragment layout. It exposes the toolbar and
 * cast-button sub-bindings of included layouts, the home RecyclerView and the SwipeRefreshLayout.
 * It also holds three bindable variables for the toolbar's visibility, controller and title. Each
 * variable has a getter here and an abstract setter implemented in HomeCanvasFragmentBindingImpl,
 * which forwards the values to the toolbar binding on rebind. The static inflate and bind
 * overloads create or wrap the binding for R.layout.home_canvas_fragment, using DataBindingUtil's
 * default component when none is given.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jalmebex.android.databinding.LayoutCastButtonBinding;
import jp.jalmebex.home.CanvasToolbarController;
import jp.jalmebex.home.R;

public abstract class HomeCanvasFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HomeCanvasFragmentToolbarBinding canvasToolbar;

  @NonNull
  public final RecyclerView homeRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeSwipeRefresh;

  @NonNull
  public final LayoutCastButtonBinding layoutCastButton;

  @Bindable
  protected Boolean mIsToolbarVisible;

  @Bindable
  protected CanvasToolbarController mToolbarController;

  @Bindable
  protected String mToolbarTitle;

  protected HomeCanvasFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCanvasFragmentToolbarBinding canvasToolbar, RecyclerView homeRecyclerview,
      SwipeRefreshLayout homeSwipeRefresh, LayoutCastButtonBinding layoutCastButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canvasToolbar = canvasToolbar;
    this.homeRecyclerview = homeRecyclerview;
    this.homeSwipeRefresh = homeSwipeRefresh;
    this.layoutCastButton = layoutCastButton;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; the toolbar changes only
   * when bindings execute.
   */
  public abstract void setIsToolbarVisible(@Nullable Boolean isToolbarVisible);

  @Nullable
  public Boolean getIsToolbarVisible() {
    return mIsToolbarVisible;
  }

  /**
   * A new controller reaches the toolbar binding on the next rebind, not at once.
   */
  public abstract void setToolbarController(@Nullable CanvasToolbarController toolbarController);

  @Nullable
  public CanvasToolbarController getToolbarController() {
    return mToolbarController;
  }

  public abstract void setToolbarTitle(@Nullable String toolbarTitle);

  @Nullable
  public String getToolbarTitle() {
    return mToolbarTitle;
  }

  @NonNull
  public static HomeCanvasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeCanvasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, adding it to root only when attachToRoot is true, and returns the
    // binding for the layout's root view.
    return ViewDataBinding.<HomeCanvasFragmentBinding>inflateInternal(inflater, R.layout.home_canvas_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCanvasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeCanvasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<HomeCanvasFragmentBinding>inflateInternal(inflater, R.layout.home_canvas_fragment, null, false, component);
  }

  public static HomeCanvasFragmentBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from home_canvas_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomeCanvasFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the view by layout id and cast to this class.
    return (HomeCanvasFragmentBinding)bind(component, view, R.layout.home_canvas_fragment);
  }
}
