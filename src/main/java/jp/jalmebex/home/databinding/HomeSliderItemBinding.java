package jp.jalmebex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.home.R;

/**
 * Holds the root ConstraintLayout and the binding of an included horizontal scroll palette layout.
 */
public abstract class HomeSliderItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homePalette;

  /**
   * This is a binding of the included layout, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding sliderPalette;

  protected HomeSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout homePalette,
      jp.jalmebex.resource.databinding.HorizontalScrollPaletteBinding sliderPalette) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePalette = homePalette;
    this.sliderPalette = sliderPalette;
  }

  @NonNull
  public static HomeSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil, which may be null.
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
  public static HomeSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates home_slider_item. When attachToParent is false, parent only supplies layout params.
    return ViewDataBinding.<HomeSliderItemBinding>inflateInternal(inflater, R.layout.home_slider_item, parent, attachToParent, component);
  }

  @NonNull
  public static HomeSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied.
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
  public static HomeSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make this match the single-argument inflate above.
    return ViewDataBinding.<HomeSliderItemBinding>inflateInternal(inflater, R.layout.home_slider_item, null, false, component);
  }

  public static HomeSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)} instead
   */
  @Deprecated
  public static HomeSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_slider_item layout for the lookup and cast to succeed.
    return (HomeSliderItemBinding)bind(component, view, R.layout.home_slider_item);
  }
}
