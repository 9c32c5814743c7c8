/*
 * Base type for the home_more_item layout binding, exposing its image view, container and text
 * view as public final fields. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.home_more_item, using
 * DataBindingUtil.getDefaultComponent() when no component is given. Callers obtain a concrete
 * subclass through these factories rather than through the protected constructor.
 */
package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;

public abstract class HomeMoreItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final jp.jalmebex.android.ArrangedImageView homeMetaImageview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homeMoreContainer;

  @NonNull
  public final android.widget.TextView homeMoreText;

  /**
   * The view arguments must arrive in this order, matching the casts the subclass makes from its
   * bindings array.
   */
  protected HomeMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      jp.jalmebex.android.ArrangedImageView homeMetaImageview,
      androidx.constraintlayout.widget.ConstraintLayout homeMoreContainer,
      android.widget.TextView homeMoreText) {
    // The local field count tells the base class how many observable fields to track;
    // HomeMoreItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMetaImageview = homeMetaImageview;
    this.homeMoreContainer = homeMoreContainer;
    this.homeMoreText = homeMoreText;
  }

  @NonNull
  public static HomeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the root comes back
    // unattached for the caller to add.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
   */
  @NonNull
  @Deprecated
  public static HomeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeMoreItemBinding>inflateInternal(inflater, R.layout.home_more_item, parent, attachToParent, component);
  }

  @NonNull
  public static HomeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)} instead
   */
  @NonNull
  @Deprecated
  public static HomeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMoreItemBinding>inflateInternal(inflater, R.layout.home_more_item, null, false, component);
  }

  public static HomeMoreItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from home_more_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)} instead
   */
  @Deprecated
  public static HomeMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for this layout id is cast back to this type.
    return (HomeMoreItemBinding)bind(component, view, R.layout.home_more_item);
  }
}
