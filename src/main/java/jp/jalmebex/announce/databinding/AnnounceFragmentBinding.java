/*
 * An abstract binding for the announce_fragment layout that exposes its tab layout and pager
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.announce_fragment. bind goes through the binding mapper, which for this module checks
 * the root tag and builds AnnounceFragmentBindingImpl. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.jalmebex.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.jalmebex.announce.R;

public abstract class AnnounceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout announceTabLayout;

  @NonNull
  public final ViewPager2 announceViewpager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * AnnounceFragmentBindingImpl passes 0.
   */
  protected AnnounceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout announceTabLayout, ViewPager2 announceViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announceTabLayout = announceTabLayout;
    this.announceViewpager = announceViewpager;
  }

  @NonNull
  public static AnnounceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnounceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnounceFragmentBinding>inflateInternal(inflater, R.layout.announce_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AnnounceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnounceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so the parent's layout parameters are not
    // applied and the caller must attach the root itself.
    return ViewDataBinding.<AnnounceFragmentBinding>inflateInternal(inflater, R.layout.announce_fragment, null, false, component);
  }

  public static AnnounceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnounceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding; for a view whose tag does not
    // match, the mapper throws IllegalArgumentException instead.
    return (AnnounceFragmentBinding)bind(component, view, R.layout.announce_fragment);
  }
}
