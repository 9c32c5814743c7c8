/*
 * Binds the activity_top layout, exposing four views as final fields: the download snack bar, an
 * overlay FrameLayout, the bottom navigation view and the ViewPager2. It also declares two
 * bindable variables, a boxed full-screen flag and the snack bar state. Their setters are left to
 * the concrete subclass, while the getters read the stored fields. Every static inflate and bind
 * overload ends in ViewDataBinding with the activity_top layout id, and the shorter ones supply
 * DataBindingUtil's default component.
 */
package jp.jalmebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.jalmebex.R;
import jp.jalmebex.downloadsnackbar.DownloadSnackBar;
import jp.jalmebex.downloadsnackbar.DownloadSnackbarState;

public abstract class ActivityTopBinding extends ViewDataBinding {
  @NonNull
  public final DownloadSnackBar downloadSnackBar;

  @NonNull
  public final FrameLayout topNavOverlayView;

  @NonNull
  public final BottomNavigationView topNavView;

  @NonNull
  public final ViewPager2 topViewPager;

  /**
   * Nullable Boolean, so null stays a separate state from false until some code unboxes it.
   */
  @Bindable
  protected Boolean mIsFullScreen;

  /**
   * Holds the value stored by the last setDownloadSnackbarState call, and is null before any call.
   */
  @Bindable
  protected DownloadSnackbarState mDownloadSnackbarState;

  /**
   * Parameter order matters here: BottomNavigationView is itself a FrameLayout, so swapping the
   * overlay and navigation arguments would still compile but fill the wrong fields.
   */
  protected ActivityTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadSnackBar downloadSnackBar, FrameLayout topNavOverlayView,
      BottomNavigationView topNavView, ViewPager2 topViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadSnackBar = downloadSnackBar;
    this.topNavOverlayView = topNavOverlayView;
    this.topNavView = topNavView;
    this.topViewPager = topViewPager;
  }

  public abstract void setIsFullScreen(@Nullable Boolean isFullScreen);

  @Nullable
  public Boolean getIsFullScreen() {
    return mIsFullScreen;
  }

  public abstract void setDownloadSnackbarState(@Nullable DownloadSnackbarState downloadSnackbarState);

  @Nullable
  public DownloadSnackbarState getDownloadSnackbarState() {
    return mDownloadSnackbarState;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component; the deprecated four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_top, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_top into root and returns the binding built for it, and
    // attaches the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityTopBinding>inflateInternal(inflater, R.layout.activity_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTopBinding>inflateInternal(inflater, R.layout.activity_top, null, false, component);
  }

  public static ActivityTopBinding bind(@NonNull View view) {
    // For a view already inflated from activity_top, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_top.
    return (ActivityTopBinding)bind(component, view, R.layout.activity_top);
  }
}
