/*
 * Abstract binding for the view_device_free_space layout, exposing three plain Views, three
 * TextViews and a ProgressBar as final fields. It declares no bindable variables, so callers fill
 * in text and progress directly on the views. Static inflate and bind overloads lead to the data
 * binding library with this layout id and either a given component or the default one.
 */
package jp.jalmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jalmebex.android.R;

public abstract class ViewDeviceFreeSpaceBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and fixed once the constructor assigns it.
   */
  @NonNull
  public final View deviceFreeSpaceBoxView;

  @NonNull
  public final View deviceFreeSpaceJalmebexBoxView;

  @NonNull
  public final TextView deviceFreeSpaceJalmebexText;

  @NonNull
  public final ProgressBar deviceFreeSpaceProgressbar;

  @NonNull
  public final TextView deviceFreeSpaceTitle;

  @NonNull
  public final View deviceFreeSpaceUseBoxView;

  @NonNull
  public final TextView deviceFreeSpaceUseText;

  /**
   * Receives the views in parameter order; a subclass must pass them in exactly this order or
   * fields point at the wrong views.
   */
  protected ViewDeviceFreeSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View deviceFreeSpaceBoxView, View deviceFreeSpaceJalmebexBoxView,
      TextView deviceFreeSpaceJalmebexText, ProgressBar deviceFreeSpaceProgressbar,
      TextView deviceFreeSpaceTitle, View deviceFreeSpaceUseBoxView,
      TextView deviceFreeSpaceUseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceFreeSpaceBoxView = deviceFreeSpaceBoxView;
    this.deviceFreeSpaceJalmebexBoxView = deviceFreeSpaceJalmebexBoxView;
    this.deviceFreeSpaceJalmebexText = deviceFreeSpaceJalmebexText;
    this.deviceFreeSpaceProgressbar = deviceFreeSpaceProgressbar;
    this.deviceFreeSpaceTitle = deviceFreeSpaceTitle;
    this.deviceFreeSpaceUseBoxView = deviceFreeSpaceUseBoxView;
    this.deviceFreeSpaceUseText = deviceFreeSpaceUseText;
  }

  @NonNull
  public static ViewDeviceFreeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceFreeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ViewDeviceFreeSpaceBinding>inflateInternal(inflater, R.layout.view_device_free_space, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeviceFreeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeviceFreeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view.
    return ViewDataBinding.<ViewDeviceFreeSpaceBinding>inflateInternal(inflater, R.layout.view_device_free_space, null, false, component);
  }

  public static ViewDeviceFreeSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeviceFreeSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_device_free_space layout for the cast to succeed.
    return (ViewDeviceFreeSpaceBinding)bind(component, view, R.layout.view_device_free_space);
  }
}
