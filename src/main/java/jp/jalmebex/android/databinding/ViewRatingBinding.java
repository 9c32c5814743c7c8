/*
 * Exposes the single ratingIcon view of the view_rating layout, with static helpers that inflate
 * or bind that layout. Every inflate overload reaches inflateInternal with R.layout.view_rating,
 * and the overloads without a component pass the default one from DataBindingUtil.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public abstract class ViewRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ratingIcon;

  protected ViewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ratingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingIcon = ratingIcon;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRatingBinding>inflateInternal(inflater, R.layout.view_rating, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new view is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRatingBinding>inflateInternal(inflater, R.layout.view_rating, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from view_rating, using the default component.
   */
  @NonNull
  public static ViewRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast, so it must be a ViewRatingBinding or the cast throws
   * ClassCastException.
   */
  @Deprecated
  public static ViewRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRatingBinding)bind(component, view, R.layout.view_rating);
  }
}
