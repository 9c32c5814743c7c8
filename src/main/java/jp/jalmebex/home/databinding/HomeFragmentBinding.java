/*
 * Declares the binding for the home_fragment layout. It holds a tab layout, a ViewPager2, a
 * fragment container view, two overlay FrameLayouts, and three nested bindings for the
 * communication area and two onboarding layouts. Its only bindable input is a
 * HomeCommunicationValues object, the same type that the nested communication area binding
 * renders. The static inflate and bind overloads pass R.layout.home_fragment to ViewDataBinding,
 * and a subclass implements setHomeCommunicationValues.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.jalmebex.home.R;
import jp.jalmebex.java.HomeCommunicationValues;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  /**
   * A separate HomeCommunicationAreaBinding whose own visibility and values inputs are set on that
   * object, not on this one.
   */
  @NonNull
  public final HomeCommunicationAreaBinding homeCommunicationArea;

  @NonNull
  public final FragmentContainerView homeFragmentContainerView;

  /**
   * Nested binding type for one onboarding layout. Its views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final HomeOnboardingGlobalNavigationBinding homeOnboardingGlobalNavigation;

  @NonNull
  public final HomeOnboardingMyListBinding homeOnboardingMyList;

  @NonNull
  public final TabLayout homeTablayout;

  /**
   * One of two overlay FrameLayouts, one beside the tab layout and one beside the pager.
   */
  @NonNull
  public final FrameLayout homeTablayoutOverlayView;

  @NonNull
  public final ViewPager2 homeViewpager;

  @NonNull
  public final FrameLayout homeViewpagerOverlayView;

  /**
   * Stored by the subclass setter and returned as-is by getHomeCommunicationValues. It is null
   * until set.
   */
  @Bindable
  protected HomeCommunicationValues mHomeCommunicationValues;

  /**
   * Views and nested bindings arrive already resolved by the subclass. The local field count tells
   * ViewDataBinding how many observable fields to watch.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCommunicationAreaBinding homeCommunicationArea,
      FragmentContainerView homeFragmentContainerView,
      HomeOnboardingGlobalNavigationBinding homeOnboardingGlobalNavigation,
      HomeOnboardingMyListBinding homeOnboardingMyList, TabLayout homeTablayout,
      FrameLayout homeTablayoutOverlayView, ViewPager2 homeViewpager,
      FrameLayout homeViewpagerOverlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCommunicationArea = homeCommunicationArea;
    this.homeFragmentContainerView = homeFragmentContainerView;
    this.homeOnboardingGlobalNavigation = homeOnboardingGlobalNavigation;
    this.homeOnboardingMyList = homeOnboardingMyList;
    this.homeTablayout = homeTablayout;
    this.homeTablayoutOverlayView = homeTablayoutOverlayView;
    this.homeViewpager = homeViewpager;
    this.homeViewpagerOverlayView = homeViewpagerOverlayView;
  }

  /**
   * Implementations store the value and schedule a rebind, so views update only when pending
   * bindings execute.
   */
  public abstract void setHomeCommunicationValues(@Nullable HomeCommunicationValues homeCommunicationValues);

  @Nullable
  public HomeCommunicationValues getHomeCommunicationValues() {
    return mHomeCommunicationValues;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the view is returned unattached.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the root tag are not resolved against any
   * container.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_fragment. The cast in the overload below assumes the
   * view came from that layout.
   */
  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
