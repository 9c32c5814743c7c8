/*
 * Declares the binding class for the home_billboard_item layout, which exposes a ViewPager2 and a
 * RadioGroup and declares no bindable variables. The static inflate overloads build the layout
 * from R.layout.home_billboard_item, optionally into a parent, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component. Callers drive the pager and the indicator through the two public fields, since the
 * implementation sets no values on them.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.jalmebex.home.R;

public abstract class HomeBillboardItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup homeBillboardIndicator;

  @NonNull
  public final ViewPager2 homeBillboardViewpager;

  protected HomeBillboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup homeBillboardIndicator, ViewPager2 homeBillboardViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBillboardIndicator = homeBillboardIndicator;
    this.homeBillboardViewpager = homeBillboardViewpager;
  }

  @NonNull
  public static HomeBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static HomeBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding for the layout's root view.
    return ViewDataBinding.<HomeBillboardItemBinding>inflateInternal(inflater, R.layout.home_billboard_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBillboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HomeBillboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<HomeBillboardItemBinding>inflateInternal(inflater, R.layout.home_billboard_item, null, false, component);
  }

  public static HomeBillboardItemBinding bind(@NonNull View view) {
    // Uses the default component; the view must have been inflated from home_billboard_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HomeBillboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the view by layout id and cast to this class.
    return (HomeBillboardItemBinding)bind(component, view, R.layout.home_billboard_item);
  }
}
