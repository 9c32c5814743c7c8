/*
 * Declares typed handles for the favorite toast layout, a header view and a message text, plus
 * static entry points that inflate that layout or bind an existing view to it. Every overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.favorite_custom_toast_layout, and the
 * default binding component is used when none is given.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public abstract class FavoriteCustomToastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View headLine;

  @NonNull
  public final TextView message;

  protected FavoriteCustomToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headLine, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLine = headLine;
    this.message = message;
  }

  @NonNull
  public static FavoriteCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut with the default component; with attachToRoot false, the root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteCustomToastLayoutBinding>inflateInternal(inflater, R.layout.favorite_custom_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is built detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FavoriteCustomToastLayoutBinding>inflateInternal(inflater, R.layout.favorite_custom_toast_layout, null, false, component);
  }

  public static FavoriteCustomToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteCustomToastLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of favorite_custom_toast_layout; the cast relies on the base bind
    // returning the binding type for that layout id.
    return (FavoriteCustomToastLayoutBinding)bind(component, view, R.layout.favorite_custom_toast_layout);
  }
}
