/*
 * Binding for the my-list screen. It exposes only a TabLayout and a ViewPager2 and has no bindable
 * variables or expressions. The static inflate and bind overloads all resolve to
 * R.layout.mylist_fragment, and the ones without a component use DataBindingUtil's default
 * component. The overloads that take a component are marked deprecated.
 */
package jp.jalmebex.mylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.jalmebex.mylist.R;

/**
 * With no variables, this class only gives typed access to the two views after inflation.
 */
public abstract class MylistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mylistTabLayout;

  @NonNull
  public final ViewPager2 mylistViewpager;

  /**
   * The two views are stored as given, and _localFieldCount is passed through to ViewDataBinding.
   */
  protected MylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mylistTabLayout, ViewPager2 mylistViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mylistTabLayout = mylistTabLayout;
    this.mylistViewpager = mylistViewpager;
  }

  @NonNull
  public static MylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<MylistFragmentBinding>inflateInternal(inflater, R.layout.mylist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned view.
    return ViewDataBinding.<MylistFragmentBinding>inflateInternal(inflater, R.layout.mylist_fragment, null, false, component);
  }

  public static MylistFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast fails if it came from another layout.
    return (MylistFragmentBinding)bind(component, view, R.layout.mylist_fragment);
  }
}
